/*
 * An answer holding a code, a message and a PKDataBean with the photo and print-layout URLs.
 */
package com.melvozo.tool.entitys;

public class IdPhotoResult {
    private int code;
    private String msg;
    private PKDataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PKDataBean getData() {
        return data;
    }
}

/*
 * A response code with an untyped payload; nothing here assigns either.
 */
package com.melvozo.tool.entitys;

public class BaseCodeRespone {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}

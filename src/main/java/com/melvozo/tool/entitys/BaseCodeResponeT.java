/*
 * The same code-and-payload shape, with the payload read as a String.
 */
package com.melvozo.tool.entitys;

public class BaseCodeResponeT {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

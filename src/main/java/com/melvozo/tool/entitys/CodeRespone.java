/*
 * A response code whose data nests one string in ValBean. getData().getVal() reaches it, and data
 * stays null unless something fills it.
 */
package com.melvozo.tool.entitys;

public class CodeRespone {
    private int code;
    private ValBean data;

    public int getCode() {
        return code;
    }

    public ValBean getData() {
        return data;
    }

    public static class ValBean {
        private String val;

        public String getVal() {
            return val;
        }
    }
}

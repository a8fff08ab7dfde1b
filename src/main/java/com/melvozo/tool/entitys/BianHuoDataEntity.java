/*
 * A read-only status code and result URL; no code here assigns them.
 */
package com.melvozo.tool.entitys;

public class BianHuoDataEntity {
    private int status;
    private String resultUrl;

    public int getStatus() {
        return status;
    }

    public String getResultUrl() {
        return resultUrl;
    }
}

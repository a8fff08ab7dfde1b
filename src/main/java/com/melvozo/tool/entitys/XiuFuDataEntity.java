/*
 * A read-only holder of an image URL and a base64 image string.
 */
package com.melvozo.tool.entitys;

public class XiuFuDataEntity {
    private String imageUrl;
    private String imageBase64;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageBase64() {
        return imageBase64;
    }
}

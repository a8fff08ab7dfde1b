package com.melvozo.tool.entitys;

/**
 * A list entry with a picture: imageId is a drawable, key what the request takes for it.
 */
public class ImageEntity {
    private int imageId;
    private String name;
    private String key;

    public ImageEntity(int imageId, String name, String key) {
        this.imageId = imageId;
        this.name = name;
        this.key = key;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}

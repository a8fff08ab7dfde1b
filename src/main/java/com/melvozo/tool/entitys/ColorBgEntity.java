package com.melvozo.tool.entitys;

/**
 * A background colour choice; colorId is a colour resource.
 */
public class ColorBgEntity {
    private int colorId;

    public ColorBgEntity(int colorId) {
        this.colorId = colorId;
    }

    public int getColorId() {
        return colorId;
    }
}

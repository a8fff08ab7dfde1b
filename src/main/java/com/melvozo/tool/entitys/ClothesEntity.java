package com.melvozo.tool.entitys;

/**
 * A dress: srcId is its picture under the app's assets, bg a bundled thumbnail, type the dress
 * name that the ID photo request sends.
 */
public class ClothesEntity {
    private String name;
    private String srcId;
    private int bg;
    private String type;

    public ClothesEntity(String name, String srcId, int bg, String type) {
        this.name = name;
        this.srcId = srcId;
        this.bg = bg;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getSrcId() {
        return srcId;
    }

    public int getBg() {
        return bg;
    }

    public String getType() {
        return type;
    }
}

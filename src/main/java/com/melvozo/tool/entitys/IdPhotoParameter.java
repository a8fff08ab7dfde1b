package com.melvozo.tool.entitys;

/**
 * Body of the ID photo request, sent as JSON by Gson: the photo as base64, its size in mm at dpi
 * on bgColor ("RRGGBB"), the print sheet's size and colour, and the dress type if any.
 */
public class IdPhotoParameter {
    private String base64;
    private String bgColor;
    private int dpi;
    private int mmWidth;
    private int mmHeight;
    private String printBgColor;
    private int printMmWidth;
    private int printMmHeight;
    private String dress;

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setMmWidth(int mmWidth) {
        this.mmWidth = mmWidth;
    }

    public void setMmHeight(int mmHeight) {
        this.mmHeight = mmHeight;
    }

    public void setPrintBgColor(String printBgColor) {
        this.printBgColor = printBgColor;
    }

    public void setPrintMmWidth(int printMmWidth) {
        this.printMmWidth = printMmWidth;
    }

    public void setPrintMmHeight(int printMmHeight) {
        this.printMmHeight = printMmHeight;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }
}

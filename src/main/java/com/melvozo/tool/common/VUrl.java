package com.melvozo.tool.common;

public class VUrl {
    private static final String HOST = "https://api.example/api/v1/";

    public static String getMeiHua() {
        return HOST + "image/beautify";
    }

    public static String getDongMan() {
        return HOST + "image/anime";
    }

    public static String getRenLian() {
        return HOST + "image/face";
    }

    public static String getShangSe() {
        return HOST + "image/colorize";
    }

    public static String getKouTu() {
        return HOST + "image/cutout";
    }

    /** The caller appends the style key. */
    public static String getKaTong() {
        return HOST + "image/cartoon?style=";
    }

    public static String getFengGe() {
        return HOST + "image/style";
    }

    public static String getXiuFu() {
        return HOST + "image/repair";
    }

    /** The caller appends the image URL, then "&templateId=" and the template. */
    public static String getBianHuo() {
        return HOST + "video/submit?url=";
    }

    /** The caller appends the result id. */
    public static String getBianHuoVideo() {
        return HOST + "video/query?id=";
    }

    public static String getCardBgUrl() {
        return HOST + "idphoto/make";
    }
}

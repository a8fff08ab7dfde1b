package com.melvozo.tool.entitys;

import com.melvozo.tool.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A background colour of the ID photo: color is "#RRGGBB", bg the swatch shown in the list.
 */
public class ColorEntity implements Serializable {
    private String color;
    private int bg;

    public ColorEntity(String color, int bg) {
        this.color = color;
        this.bg = bg;
    }

    /**
     * The colours MakeBottom offers. White stays at index 2: ColorBgAdapter gives that row the
     * dark check mark.
     */
    public static List<ColorEntity> getColorList() {
        List<ColorEntity> list = new ArrayList<>();
        list.add(new ColorEntity("#438EDB", R.drawable.idp_color_blue));
        list.add(new ColorEntity("#D9001B", R.drawable.idp_color_red));
        list.add(new ColorEntity("#FFFFFF", R.drawable.idp_color_white));
        list.add(new ColorEntity("#8EC5F2", R.drawable.idp_color_light_blue));
        list.add(new ColorEntity("#C8C8C8", R.drawable.idp_color_grey));
        return list;
    }

    /**
     * The first colour of the list, the one checked before any choice.
     */
    public static ColorEntity getDefault() {
        return getColorList().get(0);
    }

    public String getColor() {
        return color;
    }

    public int getBg() {
        return bg;
    }
}

/*
 * Builds the fixed choices the tool screens offer: cartoon styles, image styles, background
 * colours, video templates and ID-photo sizes. Each call returns a new mutable list, so a caller
 * can change its copy without affecting the next caller. The order of each list is the order in
 * which items are added. ImageEntity pairs a drawable, a label and a key, and ColorBgEntity wraps
 * only a colour resource id.
 */
package com.melvozo.tool.common;

import com.melvozo.tool.R;
import com.melvozo.tool.entitys.Card;
import com.melvozo.tool.entitys.ColorBgEntity;
import com.melvozo.tool.entitys.ImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed lists that the screens show.
 */
public class CardDataProvider {

    /**
     * Cartoon styles; the key is appended to VUrl.getKaTong().
     */
    public static List<ImageEntity> getKaTongData() {
        // The keys are lower-case tokens placed straight after "style=" in the URL, so they must
        // stay URL-safe. For example, Hand-drawn gives a URL ending in
        // image/cartoon?style=handdrawn.
        List<ImageEntity> list = new ArrayList<>();
        list.add(new ImageEntity(R.drawable.katong_1, "Anime", "anime"));
        list.add(new ImageEntity(R.drawable.katong_2, "3D", "3d"));
        list.add(new ImageEntity(R.drawable.katong_3, "Hand-drawn", "handdrawn"));
        list.add(new ImageEntity(R.drawable.katong_4, "Sketch", "sketch"));
        list.add(new ImageEntity(R.drawable.katong_5, "Art", "artstyle"));
        return list;
    }

    /**
     * Styles; the image itself is sent as the style.
     */
    public static List<ImageEntity> getFengGeData() {
        List<ImageEntity> list = new ArrayList<>();
        list.add(new ImageEntity(R.drawable.fengge_1, "Sunset", "sunset"));
        list.add(new ImageEntity(R.drawable.fengge_2, "Ocean", "ocean"));
        list.add(new ImageEntity(R.drawable.fengge_3, "Forest", "forest"));
        list.add(new ImageEntity(R.drawable.fengge_4, "Violet", "violet"));
        return list;
    }

    /**
     * Cut-out backgrounds; "none" is not in the list (MattingActivity's clear button).
     */
    public static List<ColorBgEntity> getColorBgData() {
        // These entries hold colour resource ids, not colour values, so they must be resolved
        // through a Context before they are drawn. White is added first.
        List<ColorBgEntity> list = new ArrayList<>();
        list.add(new ColorBgEntity(R.color.tool_bg_white));
        list.add(new ColorBgEntity(R.color.tool_bg_red));
        list.add(new ColorBgEntity(R.color.tool_bg_blue));
        list.add(new ColorBgEntity(R.color.tool_bg_light_blue));
        list.add(new ColorBgEntity(R.color.tool_bg_green));
        list.add(new ColorBgEntity(R.color.tool_bg_yellow));
        list.add(new ColorBgEntity(R.color.tool_bg_grey));
        list.add(new ColorBgEntity(R.color.tool_bg_black));
        return list;
    }

    /**
     * Photo to video templates; the key is the templateId.
     */
    public static List<ImageEntity> getBianHuoData() {
        // The template ids are strings because they are concatenated after "&templateId=" in the
        // submit URL. For example, Pan gives "&templateId=2".
        List<ImageEntity> list = new ArrayList<>();
        list.add(new ImageEntity(R.drawable.bianhuo_1, "Zoom in", "1"));
        list.add(new ImageEntity(R.drawable.bianhuo_2, "Pan", "2"));
        list.add(new ImageEntity(R.drawable.bianhuo_3, "Sway", "3"));
        return list;
    }

    /**
     * Common ID photo sizes: name, width and height in mm, then in px (300 dpi).
     */
    public static List<Card> getListHomeSpec() {
        // The pixel sizes follow mm / 25.4 * 300. For example, 25 mm gives 295.3, so 295 px, and
        // 33 mm gives 389.8, so 390 px. US visa is given directly as 600 x 600 px. Different names
        // can share one size: Passport and Large 1-inch are both 390 x 567 px.
        List<Card> list = new ArrayList<>();
        list.add(new Card("1-inch", 25, 35, 295, 413));
        list.add(new Card("Small 1-inch", 22, 32, 260, 378));
        list.add(new Card("Large 1-inch", 33, 48, 390, 567));
        list.add(new Card("2-inch", 35, 49, 413, 579));
        list.add(new Card("Small 2-inch", 35, 45, 413, 531));
        list.add(new Card("Passport", 33, 48, 390, 567));
        list.add(new Card("Driving licence", 22, 32, 260, 378));
        list.add(new Card("US visa", 51, 51, 600, 600));
        return list;
    }
}

package com.melvozo.tool.utils;

import android.app.Activity;

import com.zhihu.matisse.Matisse;

public class ImagePicker {

    /**
     * The chosen paths reach activity.onActivityResult with this code, read by Matisse.obtainPathResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;

    public static void getImagesPath(Activity activity, int max, boolean capture) {
        Matisse.from(activity)
                .capture(capture)
                .maxSelectable(max)
                .forResult(REQUEST_CODE_CHOOSE);
    }
}

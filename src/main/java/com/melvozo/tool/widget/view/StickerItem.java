package com.melvozo.tool.widget.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A sticker: its bitmap and the matrix placing it in view coordinates.
 */
public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
}

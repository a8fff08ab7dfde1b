/*
 * Draws each StickerItem in the bank, its bitmap placed by its own matrix, in insertion order, so
 * later entries cover earlier ones.
 */
package com.melvozo.tool.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * Draws the stickers of its bank, each through its matrix, over the photo.
 */
public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
    }

    /**
     * Returns the live map. Callers edit stickers through it, and their changes appear only when
     * the view is next drawn.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }
}

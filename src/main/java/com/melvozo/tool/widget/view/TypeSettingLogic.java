package com.melvozo.tool.widget.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Lays copies of an ID photo out on a white 6-inch print (15.24 x 10.16 cm). Sizes are in cm;
 * ratio is pixels per cm.
 */
public class TypeSettingLogic {
    private static final float SHEET_WIDTH = 15.24f;
    private static final float SHEET_HEIGHT = 10.16f;
    private Bitmap cardBitmap;
    private float ratio;
    private float widthCard;
    private float heightCard;

    public void setCardBitmap(Bitmap cardBitmap) {
        this.cardBitmap = cardBitmap;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setWidthCard(float widthCard) {
        this.widthCard = widthCard;
    }

    public void setHeightCard(float heightCard) {
        this.heightCard = heightCard;
    }

    /**
     * The sheet with rows x columns copies, evenly spaced; null when they don't fit on it.
     */
    public Bitmap get(int rows, int columns) {
        float gapX = SHEET_WIDTH - columns * widthCard;
        float gapY = SHEET_HEIGHT - rows * heightCard;
        if (gapX < 0 || gapY < 0) {
            return null;
        }
        gapX /= columns + 1;
        gapY /= rows + 1;
        Bitmap sheet = Bitmap.createBitmap(Math.round(SHEET_WIDTH * ratio), Math.round(SHEET_HEIGHT * ratio),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sheet);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                float left = (gapX + c * (widthCard + gapX)) * ratio;
                float top = (gapY + r * (heightCard + gapY)) * ratio;
                canvas.drawBitmap(cardBitmap, null, new RectF(left, top, left + widthCard * ratio,
                        top + heightCard * ratio), paint);
            }
        }
        return sheet;
    }
}

/*
 * Repeats a block of text lines over a grid turned by degress about the centre of the bounds. Each
 * cell's width comes from the widest line and its height from the line count. Alpha and the colour
 * filter act on the one paint used for every line.
 */
package com.melvozo.tool.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Tiles its lines of text over its bounds, turned by degress, in fontSize sp.
 */
public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels;
    private final int degress;

    public WaterMarkBg(Context context, List<String> labels, int degress, int fontSize) {
        this.labels = labels;
        this.degress = degress;
        paint.setColor(0x80808080);
        // Converts the sp size to pixels with the display's scaled density, so 14 sp at density 2
        // gives 28 px.
        paint.setTextSize(fontSize * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float line = paint.getTextSize() * 1.2f;
        float textWidth = 0;
        for (String label : labels) {
            textWidth = Math.max(textWidth, paint.measureText(label));
        }
        // A cell is the widest line plus two line heights of gap. With 28 px text, line is 33.6
        // px, and three labels give stepY = 33.6 × 5 = 168 px.
        float stepX = textWidth + line * 2;
        float stepY = line * (labels.size() + 2);
        // Tiles a square of the bounds' diagonal, so the turned text still covers every corner.
        float half = (float) Math.hypot(bounds.width(), bounds.height()) / 2;
        float cx = bounds.exactCenterX(), cy = bounds.exactCenterY();
        canvas.save();
        // Clipping before rotating keeps the clip on the unturned bounds; the later restore undoes
        // both the clip and the rotation.
        canvas.clipRect(bounds);
        canvas.rotate(degress, cx, cy);
        for (float y = cy - half; y < cy + half; y += stepY) {
            for (float x = cx - half; x < cx + half; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    canvas.drawText(labels.get(i), x, y + line * (i + 1), paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

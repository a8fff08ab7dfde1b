// Stand-in for com.xinlan.imageeditlibrary (image editor library): its skin smoothing and whitening.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    /**
     * Levels run from 0 (no change) to this value (full strength); larger values count as it.
     */
    public static final float MAX_LEVEL = 10f;

    /**
     * Smooths (a box blur blended in by the smoothing level) and whitens (a brightening curve
     * by the whitening level) the bitmap in place; it must be mutable. Alpha is kept.
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, float smoothValue, float whiteValue) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        float smooth = amount(smoothValue);
        int[] blur = smooth > 0 ? boxBlur(px, w, h, Math.max(1, Math.min(w, h) / 50)) : px;
        // Whitening curve: v' = log(v * (beta - 1) + 1) / log(beta), v in 0..1.
        int[] lut = new int[256];
        double beta = 1 + 4 * amount(whiteValue);
        for (int v = 0; v < 256; v++) {
            lut[v] = beta > 1 ? (int) Math.round(255 * Math.log(v / 255.0 * (beta - 1) + 1) / Math.log(beta)) : v;
        }
        for (int i = 0; i < px.length; i++) {
            int p = px[i], b = blur[i];
            int r = lut[mix((p >> 16) & 0xff, (b >> 16) & 0xff, smooth)];
            int g = lut[mix((p >> 8) & 0xff, (b >> 8) & 0xff, smooth)];
            int bl = lut[mix(p & 0xff, b & 0xff, smooth)];
            px[i] = (p & 0xff000000) | (r << 16) | (g << 8) | bl;
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static float amount(float level) {
        return Math.max(0f, Math.min(level, MAX_LEVEL)) / MAX_LEVEL;
    }

    private static int mix(int a, int b, float t) {
        return Math.round(a + (b - a) * t);
    }

    private static int[] boxBlur(int[] px, int w, int h, int r) {
        int[] tmp = new int[px.length], out = new int[px.length];
        pass(px, tmp, w, h, r, true);
        pass(tmp, out, w, h, r, false);
        return out;
    }

    /**
     * One running-sum box pass along rows (horizontal) or columns, the edge pixels repeated.
     */
    private static void pass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h, d = 2 * r + 1;
        int step = horizontal ? 1 : w;
        for (int l = 0; l < lines; l++) {
            int start = horizontal ? l * w : l;
            int rs = 0, gs = 0, bs = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[start + Math.min(Math.max(i, 0), len - 1) * step];
                rs += (p >> 16) & 0xff;
                gs += (p >> 8) & 0xff;
                bs += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[start + i * step] = (in[start + i * step] & 0xff000000) | ((rs / d) << 16) | ((gs / d) << 8) | (bs / d);
                int add = in[start + Math.min(i + r + 1, len - 1) * step];
                int rem = in[start + Math.max(i - r, 0) * step];
                rs += ((add >> 16) & 0xff) - ((rem >> 16) & 0xff);
                gs += ((add >> 8) & 0xff) - ((rem >> 8) & 0xff);
                bs += (add & 0xff) - (rem & 0xff);
            }
        }
    }
}

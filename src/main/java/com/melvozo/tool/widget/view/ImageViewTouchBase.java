package com.melvozo.tool.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows a bitmap through a matrix: a base matrix fitting the bitmap, centred, into the view, and a
 * zoom about the view's centre on top of it (scale 1 = fitted).
 */
public class ImageViewTouchBase extends ImageView {
    public interface CallBack {
        void onSucc();
    }

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private Bitmap mBitmap;
    private CallBack mPending;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap fitted and unzoomed, then calls callBack once the view is laid out.
     */
    public void setImageBitmap(Bitmap bitmap, CallBack callBack) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        mSuppMatrix.reset();
        if (getWidth() > 0 && getHeight() > 0) {
            fit();
            callBack.onSucc();
        } else {
            mPending = callBack;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            fit();
            if (mPending != null) {
                final CallBack callBack = mPending;
                mPending = null;
                post(callBack::onSucc);
            }
        }
    }

    private void fit() {
        float w = getWidth(), h = getHeight(), bw = mBitmap.getWidth(), bh = mBitmap.getHeight();
        float scale = Math.min(w / bw, h / bh);
        mBaseMatrix.setScale(scale, scale);
        mBaseMatrix.postTranslate((w - bw * scale) / 2, (h - bh * scale) / 2);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * The matrix from bitmap pixels to view coordinates.
     */
    public Matrix getImageViewMatrix() {
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }

    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The smallest zoom: the whole bitmap fitted into the view.
     */
    public float getMinScale() {
        return 1f;
    }

    /**
     * Zooms about the view's centre to scale, animated over durationMs.
     */
    public void zoomTo(float scale, float durationMs) {
        final float cx = getWidth() / 2f, cy = getHeight() / 2f;
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration((long) durationMs);
        animator.addUpdateListener(a -> {
            float s = (float) a.getAnimatedValue();
            mSuppMatrix.setScale(s, s, cx, cy);
            setImageMatrix(getImageViewMatrix());
        });
        animator.start();
    }
}

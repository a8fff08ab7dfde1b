package com.melvozo.tool.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A frame with the photo's size written at its four edges (width at top and bottom, height at the
 * sides), drawn over the frame's own children.
 */
public class PhotoFrame extends FrameLayout {
    private static final int[] GRAVITY = {Gravity.TOP | Gravity.CENTER_HORIZONTAL,
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.START | Gravity.CENTER_VERTICAL,
            Gravity.END | Gravity.CENTER_VERTICAL};
    private final TextView[] labels = new TextView[4];

    public PhotoFrame(Context context) {
        this(context, null);
    }

    public PhotoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new TextView(context);
            labels[i].setTextColor(Color.parseColor("#333333"));
            labels[i].setTextSize(12);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated children, so the labels lie on top.
        for (int i = 0; i < labels.length; i++) {
            addView(labels[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, GRAVITY[i]));
        }
    }

    public void setText(String top, String bottom, String left, String right) {
        labels[0].setText(top);
        labels[1].setText(bottom);
        labels[2].setText(left);
        labels[3].setText(right);
    }
}

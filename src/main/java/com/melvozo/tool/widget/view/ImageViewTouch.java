package com.melvozo.tool.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ID photo view of the editing screen.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Exposes the activity_sizeexplain views as typed fields: a Banner from com.youth.banner, two
 * LinearLayouts, two TextViews and the nested toolbar binding. Static factories inflate or bind
 * the layout with the default binding component. The implementing subclass supplies every field
 * once through the protected constructor.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;
import com.viterbi.common.databinding.ViewToolbarBinding;
import com.youth.banner.Banner;

/**
 * Base type for the activity_sizeexplain layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySizeexplainBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerSize;
    /**
     * This is a binding, not a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ViewToolbarBinding include8;
    @NonNull
    public final LinearLayout llSizeAlbum;
    @NonNull
    public final LinearLayout llSizeCamera;
    @NonNull
    public final TextView tvSizeDescMm;
    @NonNull
    public final TextView tvSizeDescPx;

    protected ActivitySizeexplainBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner bannerSize,
                                         ViewToolbarBinding include8, LinearLayout llSizeAlbum,
                                         LinearLayout llSizeCamera, TextView tvSizeDescMm, TextView tvSizeDescPx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerSize = bannerSize;
        this.include8 = include8;
        this.llSizeAlbum = llSizeAlbum;
        this.llSizeCamera = llSizeCamera;
        this.tvSizeDescMm = tvSizeDescMm;
        this.tvSizeDescPx = tvSizeDescPx;
    }

    public static ActivitySizeexplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so with true the inflated root is added to root.
        return ViewDataBinding.<ActivitySizeexplainBinding>inflateInternal(inflater, R.layout.activity_sizeexplain, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySizeexplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without attaching, so the caller places the root view.
        return inflate(inflater, null, false);
    }

    public static ActivitySizeexplainBinding bind(@NonNull View view) {
        // The cast assumes view is the root of an inflated activity_sizeexplain layout.
        return (ActivitySizeexplainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_sizeexplain);
    }
}

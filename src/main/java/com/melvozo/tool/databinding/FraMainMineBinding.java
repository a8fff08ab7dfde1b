/*
 * Supplies typed fields for the fra_main_mine views (one FrameLayout container and four
 * LinearLayout rows), plus factories that inflate or bind that layout with the default binding
 * component. No included binding is held, so the subclass passes only plain views through the
 * protected constructor.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;

/**
 * Base type for the fra_main_mine layout.
 */
@SuppressWarnings("unchecked")
public abstract class FraMainMineBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout llMineAboutUs;
    @NonNull
    public final LinearLayout llMineMessage;
    @NonNull
    public final LinearLayout llMineTiaokuan;
    @NonNull
    public final LinearLayout llMineYinsi;

    /**
     * Each field is assigned once here, and _localFieldCount passes straight through to
     * ViewDataBinding.
     */
    protected FraMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
                                 LinearLayout llMineAboutUs, LinearLayout llMineMessage, LinearLayout llMineTiaokuan,
                                 LinearLayout llMineYinsi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.llMineAboutUs = llMineAboutUs;
        this.llMineMessage = llMineMessage;
        this.llMineTiaokuan = llMineTiaokuan;
        this.llMineYinsi = llMineYinsi;
    }

    public static FraMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the binding for R.layout.fra_main_mine with the default
        // component.
        return ViewDataBinding.<FraMainMineBinding>inflateInternal(inflater, R.layout.fra_main_mine, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FraMainMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root.
        return inflate(inflater, null, false);
    }

    public static FraMainMineBinding bind(@NonNull View view) {
        // The cast holds only for a fra_main_mine root view.
        return (FraMainMineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fra_main_mine);
    }
}

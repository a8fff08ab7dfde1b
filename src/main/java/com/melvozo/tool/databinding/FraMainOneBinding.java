/*
 * Holds, as public final fields, the views of the fra_main_one layout: one FrameLayout and ten
 * ImageViews, all handed in once by a subclass constructor. The static inflate methods inflate
 * R.layout.fra_main_one through the data binding library with its default component, and bind
 * wraps a view that is already inflated. Both routes return the subclass instance the library
 * makes for this layout, typed as this class. The class adds no variables or logic of its own;
 * callers reach the views only through these fields.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;

/**
 * Base type for the fra_main_one layout.
 */
@SuppressWarnings("unchecked")
public abstract class FraMainOneBinding extends ViewDataBinding {

    /**
     * Each field is assigned only in the constructor and holds one view that the subclass casts
     * out of its bindings array.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivBianhuo;
    @NonNull
    public final ImageView ivDongman;
    @NonNull
    public final ImageView ivFengge;
    @NonNull
    public final ImageView ivKatong;
    @NonNull
    public final ImageView ivKoutu;
    @NonNull
    public final ImageView ivMeihua;
    @NonNull
    public final ImageView ivRenlian;
    @NonNull
    public final ImageView ivShangse;
    @NonNull
    public final ImageView ivXiufu;
    @NonNull
    public final ImageView ivZhengjianzhao;

    protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
                                ImageView ivBianhuo, ImageView ivDongman, ImageView ivFengge, ImageView ivKatong,
                                ImageView ivKoutu, ImageView ivMeihua, ImageView ivRenlian, ImageView ivShangse,
                                ImageView ivXiufu, ImageView ivZhengjianzhao) {
        // _localFieldCount is the number of observed fields the base tracks; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBianhuo = ivBianhuo;
        this.ivDongman = ivDongman;
        this.ivFengge = ivFengge;
        this.ivKatong = ivKatong;
        this.ivKoutu = ivKoutu;
        this.ivMeihua = ivMeihua;
        this.ivRenlian = ivRenlian;
        this.ivShangse = ivShangse;
        this.ivXiufu = ivXiufu;
        this.ivZhengjianzhao = ivZhengjianzhao;
    }

    /**
     * Inflates the layout with the default component. With attachToRoot false, root only supplies
     * layout params and the view is not added to it.
     */
    public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FraMainOneBinding>inflateInternal(inflater, R.layout.fra_main_one, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and false, so the root view comes back unattached and without parent layout
     * params.
     */
    public static FraMainOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FraMainOneBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fra_main_one, using the default component. The cast
        // takes the library's result as this type.
        return (FraMainOneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fra_main_one);
    }
}

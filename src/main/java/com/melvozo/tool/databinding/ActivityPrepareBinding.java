/*
 * Declares typed references to the activity_prepare views, including the nested toolbar binding,
 * and static factories that inflate or bind that layout. The factories call
 * ViewDataBinding.inflateInternal or bind with the default binding component, and these produce
 * the concrete subclass for this layout. That subclass fills every field once through the
 * protected constructor here.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.melvozo.tool.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Base type for the activity_prepare layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPrepareBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buyVipContainer;
    @NonNull
    public final FrameLayout containerMulti;
    @NonNull
    public final FrameLayout containerPaiban;
    @NonNull
    public final FrameLayout containerSimple;
    /**
     * This holds a binding, not a view; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ViewToolbarBinding include4;
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final ImageView ivPaiban;
    @NonNull
    public final RecyclerView rvAll;
    @NonNull
    public final LinearLayout saveContainer;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvNoPaiban;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the implementation
     * passes 1, for the toolbar binding.
     */
    protected ActivityPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout buyVipContainer, FrameLayout containerMulti,
                                     FrameLayout containerPaiban, FrameLayout containerSimple,
                                     ViewToolbarBinding include4, ImageView ivMain, ImageView ivPaiban,
                                     RecyclerView rvAll, LinearLayout saveContainer, TabLayout tab,
                                     TextView tvNoPaiban) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyVipContainer = buyVipContainer;
        this.containerMulti = containerMulti;
        this.containerPaiban = containerPaiban;
        this.containerSimple = containerSimple;
        this.include4 = include4;
        this.ivMain = ivMain;
        this.ivPaiban = ivPaiban;
        this.rvAll = rvAll;
        this.saveContainer = saveContainer;
        this.tab = tab;
        this.tvNoPaiban = tvNoPaiban;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the returned binding's
     * root is not added to it.
     */
    public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPrepareBinding>inflateInternal(inflater, R.layout.activity_prepare, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view.
        return inflate(inflater, null, false);
    }

    public static ActivityPrepareBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast holds only when view is the root of an
        // activity_prepare layout.
        return (ActivityPrepareBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_prepare);
    }
}

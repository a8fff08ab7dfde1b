/*
 * Holds typed fields for the activity_repair views and the nested toolbar binding, and offers
 * factories that inflate or bind that layout. Each non-deprecated factory hands DataBindingUtil's
 * default component to a deprecated overload that takes an explicit component. Those overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.activity_repair.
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

import com.melvozo.tool.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Base type for the activity_repair layout: toolbar, the photo, start button, result buttons and
 * the banner container.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityRepairBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ViewToolbarBinding include2;
    @NonNull
    public final ImageView ivRepair;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvNext;

    /**
     * The fields are final and are set only here, once, by the implementing subclass after it has
     * mapped the views.
     */
    protected ActivityRepairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout container, ViewToolbarBinding include2, ImageView ivRepair,
                                    LinearLayout llButton, TextView tvBack, TextView tvEdit, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.include2 = include2;
        this.ivRepair = ivRepair;
        this.llButton = llButton;
        this.tvBack = tvBack;
        this.tvEdit = tvEdit;
        this.tvNext = tvNext;
    }

    public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shares one path with the deprecated overload, so both inflate with the same arguments
        // apart from the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null; it is passed unchanged to inflateInternal.
        return ViewDataBinding.<ActivityRepairBinding>inflateInternal(inflater, R.layout.activity_repair, root, attachToRoot, component);
    }

    public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ActivityRepairBinding>inflateInternal(inflater, R.layout.activity_repair, null, false, component);
    }

    public static ActivityRepairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRepairBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if view is the root of an activity_repair layout.
        return (ActivityRepairBinding)bind(component, view, R.layout.activity_repair);
    }
}

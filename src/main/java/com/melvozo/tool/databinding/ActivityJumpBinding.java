/*
 * Gives typed access to the views of the activity_jump layout: an image, a frame container, a
 * linear layout, a constraint layout, three text views and the binding of an included toolbar. The
 * static inflate and bind methods give the layout id to ViewDataBinding, which creates the
 * concrete binding and passes each resolved view into the protected constructor. The overloads
 * without a component use DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityJumpBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout conBottom;
    @NonNull
    public final FrameLayout container;
    /**
     * Holds the included toolbar's binding object rather than a view; reach its views through it.
     */
    @NonNull
    public final ViewToolbarBinding include2;
    @NonNull
    public final ImageView ivJump;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvNext;

    /**
     * Callable only by a subclass, which must supply every view from the inflated tree because the
     * fields are final and declared non-null.
     */
    protected ActivityJumpBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conBottom,
                                  FrameLayout container, ViewToolbarBinding include2, ImageView ivJump, LinearLayout llButton,
                                  TextView tvBack, TextView tvEdit, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conBottom = conBottom;
        this.container = container;
        this.include2 = include2;
        this.ivJump = ivJump;
        this.llButton = llButton;
        this.tvBack = tvBack;
        this.tvEdit = tvEdit;
        this.tvNext = tvNext;
    }

    //数据绑定

    public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same inflation with an explicit binding component, which may be null.
     */
    @Deprecated
    public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityJumpBinding>inflateInternal(inflater, R.layout.activity_jump, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and has no container layout parameters.
     */
    public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJumpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityJumpBinding>inflateInternal(inflater, R.layout.activity_jump, null, false, component);
    }

    /**
     * The view must already come from activity_jump; it is wrapped, not inflated again.
     */
    public static ActivityJumpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJumpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityJumpBinding)bind(component, view, R.layout.activity_jump);
    }
}

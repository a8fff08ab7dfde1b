/*
 * Gives typed access to the activity_matting layout: a recycler view, an image, a linear layout, a
 * constraint layout, three text views and the binding of an included toolbar. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which creates the concrete binding and
 * passes each resolved view into the protected constructor. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.tool.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityMattingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout conBottom;
    /**
     * The included toolbar's binding object rather than a view; the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final ViewToolbarBinding include7;
    @NonNull
    public final ImageView ivJump;
    @NonNull
    public final LinearLayout llButton;
    /**
     * Only the view reference is held here; nothing in this class sets an adapter or layout
     * manager on it.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvEdit;

    /**
     * Subclass-only; each view must already be resolved from the inflated tree because the fields
     * are final and declared non-null.
     */
    protected ActivityMattingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout conBottom,
                                     ViewToolbarBinding include7, ImageView ivJump, LinearLayout llButton,
                                     RecyclerView recycler, TextView tvBack, TextView tvClear, TextView tvEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conBottom = conBottom;
        this.include7 = include7;
        this.ivJump = ivJump;
        this.llButton = llButton;
        this.recycler = recycler;
        this.tvBack = tvBack;
        this.tvClear = tvClear;
        this.tvEdit = tvEdit;
    }

    //数据绑定

    public static ActivityMattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_matting with an explicit binding component, which may be null.
     */
    @Deprecated
    public static ActivityMattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMattingBinding>inflateInternal(inflater, R.layout.activity_matting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the tree stays detached.
     */
    public static ActivityMattingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMattingBinding>inflateInternal(inflater, R.layout.activity_matting, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_matting without inflating again.
     */
    public static ActivityMattingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMattingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMattingBinding)bind(component, view, R.layout.activity_matting);
    }
}

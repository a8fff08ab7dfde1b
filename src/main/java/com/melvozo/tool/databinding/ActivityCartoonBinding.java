/*
 * Declares the typed view references of activity_cartoon and the static ways to get a binding. You
 * can inflate a new view tree, or bind to a view tree already inflated from this layout. Both ways
 * use DataBindingUtil's default component. The concrete subclass fills the fields from its slot
 * array.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.tool.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Base type for the activity_cartoon layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityCartoonBinding extends ViewDataBinding {

    /**
     * This is the binding of the included toolbar layout. The concrete class forwards
     * invalidation, pending-work checks and the lifecycle owner to it.
     */
    @NonNull
    public final ViewToolbarBinding include3;
    @NonNull
    public final ImageView ivJump;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvNext;

    /**
     * _localFieldCount is 1 when the concrete class builds this binding, which accounts for the
     * observed toolbar include.
     */
    protected ActivityCartoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ViewToolbarBinding include3, ImageView ivJump, LinearLayout llButton,
                                     RecyclerView recycler, TextView tvBack, TextView tvEdit, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include3 = include3;
        this.ivJump = ivJump;
        this.llButton = llButton;
        this.recycler = recycler;
        this.tvBack = tvBack;
        this.tvEdit = tvEdit;
        this.tvNext = tvNext;
    }

    /**
     * As with LayoutInflater, root supplies layout params, and it also becomes the parent when
     * attachToRoot is true.
     */
    public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCartoonBinding>inflateInternal(inflater, R.layout.activity_cartoon, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCartoonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of a tree inflated from activity_cartoon, because the result is
     * cast to this type.
     */
    public static ActivityCartoonBinding bind(@NonNull View view) {
        return (ActivityCartoonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cartoon);
    }
}

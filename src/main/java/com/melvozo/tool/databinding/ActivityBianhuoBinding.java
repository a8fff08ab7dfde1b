/*
 * Declares the typed view references of activity_bianhuo and the static ways to get a binding. You
 * can inflate a new view tree, or bind to a view tree already inflated from this layout. Both ways
 * go through DataBindingUtil's default component. The concrete subclass for this layout fills the
 * fields from its slot array.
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
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base type for the activity_bianhuo layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityBianhuoBinding extends ViewDataBinding {

    /**
     * This is the binding of the included toolbar layout. It keeps its own dirty state, and the
     * concrete class forwards invalidation and the lifecycle owner to it.
     */
    @NonNull
    public final ViewToolbarBinding include1;
    @NonNull
    public final ImageView ivJump;
    @NonNull
    public final LinearLayout llButton;
    @NonNull
    public final VideoView player;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSearch;

    /**
     * _localFieldCount is the number of observed objects. The concrete class passes 1 for the
     * toolbar include.
     */
    protected ActivityBianhuoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ViewToolbarBinding include1, ImageView ivJump, LinearLayout llButton,
                                     VideoView player, RecyclerView recycler, TextView tvBack, TextView tvClear,
                                     TextView tvNext, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include1 = include1;
        this.ivJump = ivJump;
        this.llButton = llButton;
        this.player = player;
        this.recycler = recycler;
        this.tvBack = tvBack;
        this.tvClear = tvClear;
        this.tvNext = tvNext;
        this.tvSearch = tvSearch;
    }

    /**
     * As with LayoutInflater, root supplies layout params, and it also becomes the parent when
     * attachToRoot is true.
     */
    public static ActivityBianhuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityBianhuoBinding>inflateInternal(inflater, R.layout.activity_bianhuo, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBianhuoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root view are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of a tree inflated from activity_bianhuo, because the result is
     * cast to this type.
     */
    public static ActivityBianhuoBinding bind(@NonNull View view) {
        return (ActivityBianhuoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bianhuo);
    }
}

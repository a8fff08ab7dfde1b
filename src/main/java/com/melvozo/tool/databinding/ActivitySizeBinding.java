/*
 * Gives typed access to the activity_size views (a container, a RecyclerView and the nested
 * toolbar binding). It also provides factories that inflate or bind the layout with the default
 * binding component, through ViewDataBinding's inflateInternal and bind.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.tool.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Base type for the activity_size layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySizeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ViewToolbarBinding include6;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Called by the implementing subclass with views cast from its mapped slots; each field is
     * assigned once.
     */
    protected ActivitySizeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
                                  ViewToolbarBinding include6, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.include6 = include6;
        this.recycler = recycler;
    }

    public static ActivitySizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySizeBinding>inflateInternal(inflater, R.layout.activity_size, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySizeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    public static ActivitySizeBinding bind(@NonNull View view) {
        // The cast holds only for the root view of an activity_size layout.
        return (ActivitySizeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_size);
    }
}

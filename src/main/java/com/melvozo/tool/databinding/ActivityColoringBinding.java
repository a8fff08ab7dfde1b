/*
 * Gives typed access to the views of the activity_coloring layout: an image, three seek bars,
 * three text views, a constraint layout and the binding of an included toolbar. The static inflate
 * and bind methods pass the layout id to ViewDataBinding. ViewDataBinding builds the concrete
 * binding and hands each located view to the protected constructor. Callers then read the public
 * final fields instead of looking views up by id. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityColoringBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Not a view but the binding object of the included toolbar layout, so the toolbar's own views
     * are reached through this object.
     */
    @NonNull
    public final ViewToolbarBinding include;
    @NonNull
    public final ImageView ivColoring;
    @NonNull
    public final SeekBar sbBrightness;
    @NonNull
    public final SeekBar sbSaturation;
    @NonNull
    public final SeekBar sbTone;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;

    /**
     * Only a subclass can call this, and it must supply every view already resolved from the
     * inflated tree, since the fields are final and declared non-null.
     */
    protected ActivityColoringBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout,
                                      ViewToolbarBinding include, ImageView ivColoring, SeekBar sbBrightness, SeekBar sbSaturation,
                                      SeekBar sbTone, TextView textView1, TextView textView12, TextView textView13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.include = include;
        this.ivColoring = ivColoring;
        this.sbBrightness = sbBrightness;
        this.sbSaturation = sbSaturation;
        this.sbTone = sbTone;
        this.textView1 = textView1;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }

    //数据绑定

    public static ActivityColoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_coloring with an explicit binding component, which may be null.
     */
    @Deprecated
    public static ActivityColoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityColoringBinding>inflateInternal(inflater, R.layout.activity_coloring, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new tree is neither attached nor given a container's layout
     * parameters.
     */
    public static ActivityColoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityColoringBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityColoringBinding>inflateInternal(inflater, R.layout.activity_coloring, null, false, component);
    }

    /**
     * Expects a view already inflated from activity_coloring and wraps it without inflating again.
     */
    public static ActivityColoringBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityColoringBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityColoringBinding)bind(component, view, R.layout.activity_coloring);
    }
}

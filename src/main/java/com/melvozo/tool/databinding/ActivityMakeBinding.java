/*
 * Gives typed access to the activity_make layout: four views of custom types from the widget.view
 * package plus the binding of an included toolbar. The static inflate and bind methods give the
 * layout id to ViewDataBinding, which creates the concrete binding and passes the resolved views
 * into the protected constructor. Callers use the fields instead of casting findViewById results
 * to these custom types.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;
import com.melvozo.tool.widget.view.ImageViewTouch;
import com.melvozo.tool.widget.view.MakeBottom;
import com.melvozo.tool.widget.view.PhotoFrame;
import com.melvozo.tool.widget.view.StickerView;
import com.viterbi.common.databinding.ViewToolbarBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityMakeBinding extends ViewDataBinding {

    @NonNull
    public final MakeBottom bottomMake;
    /**
     * The included toolbar's binding object, not a view; its own views are reached through it.
     */
    @NonNull
    public final ViewToolbarBinding include5;
    @NonNull
    public final ImageViewTouch ivMain;
    @NonNull
    public final PhotoFrame photoFrame;
    @NonNull
    public final StickerView stickerPanel;

    /**
     * Subclass-only; every argument must already be resolved from the inflated tree, since the
     * fields are final and declared non-null.
     */
    protected ActivityMakeBinding(Object _bindingComponent, View _root, int _localFieldCount, MakeBottom bottomMake,
                                  ViewToolbarBinding include5, ImageViewTouch ivMain, PhotoFrame photoFrame,
                                  StickerView stickerPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMake = bottomMake;
        this.include5 = include5;
        this.ivMain = ivMain;
        this.photoFrame = photoFrame;
        this.stickerPanel = stickerPanel;
    }

    //数据绑定

    public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same inflation with an explicit binding component, which may be null.
     */
    @Deprecated
    public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMakeBinding>inflateInternal(inflater, R.layout.activity_make, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the result detached.
     */
    public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMakeBinding>inflateInternal(inflater, R.layout.activity_make, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_make without inflating it again.
     */
    public static ActivityMakeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMakeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMakeBinding)bind(component, view, R.layout.activity_make);
    }
}

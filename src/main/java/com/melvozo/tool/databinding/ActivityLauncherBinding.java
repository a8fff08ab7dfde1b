/*
 * Gives typed access to the two views of the activity_launcher layout, a frame container and an
 * image, with no toolbar include. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete binding and passes the resolved views to the
 * protected constructor. The overloads without a component use DataBindingUtil's default
 * component.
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

@SuppressWarnings("unchecked")
public abstract class ActivityLauncherBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivLauncherIcon;

    /**
     * Only a subclass calls this, and it must supply both views because the fields are final and
     * declared non-null.
     */
    protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container,
                                      ImageView ivLauncherIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivLauncherIcon = ivLauncherIcon;
    }

    //数据绑定

    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_launcher with an explicit binding component, which may be null.
     */
    @Deprecated
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the tree detached.
     */
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLauncherBinding>inflateInternal(inflater, R.layout.activity_launcher, null, false, component);
    }

    /**
     * The view must already be inflated from activity_launcher; it is wrapped, not inflated again.
     */
    public static ActivityLauncherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLauncherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLauncherBinding)bind(component, view, R.layout.activity_launcher);
    }
}

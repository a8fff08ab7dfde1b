/*
 * Declares the pager and the two radio buttons of activity_main, along with the static inflate and
 * bind entry points. These use DataBindingUtil's default component, and the concrete subclass
 * fills the fields.
 */
package com.melvozo.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvozo.tool.R;

/**
 * Base type for the activity_main layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager mainPage;
    @NonNull
    public final RadioButton rbMine;
    @NonNull
    public final RadioButton rbOne;

    /**
     * The views are stored as given. The concrete class chooses the slot that feeds each one.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager mainPage,
                                  RadioButton rbMine, RadioButton rbOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainPage = mainPage;
        this.rbMine = rbMine;
        this.rbOne = rbOne;
    }

    /**
     * As with LayoutInflater, root supplies layout params, and it also becomes the parent when
     * attachToRoot is true.
     */
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of a tree inflated from activity_main, because the result is cast
     * to this type.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}

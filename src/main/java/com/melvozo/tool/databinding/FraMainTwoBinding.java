/*
 * Gives the fra_main_two layout a binding type with no view fields; only the root is reachable,
 * through the base class. The inflate overloads and bind go through the data binding library's
 * default component with R.layout.fra_main_two, and they return the library-made subclass cast to
 * this type.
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

/**
 * Base type for the fra_main_two layout.
 */
@SuppressWarnings("unchecked")
public abstract class FraMainTwoBinding extends ViewDataBinding {

    protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only passes the component, root and observed-field count on to the base.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and false, so the view comes back unattached.
        return inflate(inflater, null, false);
    }

    public static FraMainTwoBinding bind(@NonNull View view) {
        return (FraMainTwoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fra_main_two);
    }
}

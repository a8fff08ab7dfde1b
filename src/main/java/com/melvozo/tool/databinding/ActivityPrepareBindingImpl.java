/*
 * Maps the activity_prepare view tree into the base binding's fields and forwards rebinds to the
 * included toolbar. mapBindings fills a 12-slot array from the static include and id tables. The
 * private constructor casts each slot to its field and then invalidates everything. Because the
 * layout binds no expressions, a rebind here does nothing but run executeBindingsOn for the
 * toolbar.
 */
package com.melvozo.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;

/**
 * Slot 0 is the root, slot 1 is the toolbar include, and the views with ids take the slots listed below.
 */
public class ActivityPrepareBindingImpl extends ActivityPrepareBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root, the toolbar, and ten id views at indices 2 to 11, matching the
        // size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        // Each id's slot decides which array index the constructor casts, so changing a slot here
        // means changing the matching cast as well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.container_simple, 3);
        sViewsWithIds.put(R.id.iv_main, 4);
        sViewsWithIds.put(R.id.container_multi, 5);
        sViewsWithIds.put(R.id.rv_all, 6);
        sViewsWithIds.put(R.id.container_paiban, 7);
        sViewsWithIds.put(R.id.iv_paiban, 8);
        sViewsWithIds.put(R.id.tv_no_paiban, 9);
        sViewsWithIds.put(R.id.save_container, 10);
        sViewsWithIds.put(R.id.buy_vip_container, 11);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivityPrepareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPrepareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor: buy_vip_container from slot 11 comes first,
        // then the three containers from slots 5, 7 and 3, and tv_no_paiban from slot 9 comes
        // last.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.setContainedBinding(this.include4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root keeps no layout tag of its own; setRootTag below tags it with this binding
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, because its bindings run only through
        // executeBindingsOn in this binding's pass.
        include4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding's rebind is what
        // runs it.
        if (include4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is the toolbar binding registered as local field 0, so the cast
                // relies on that id.
                return onChangeInclude4((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude4(com.viterbi.common.databinding.ViewToolbarBinding Include4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include4);
    }
    // flag 0: include4 changed; flag 1: invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so this returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}

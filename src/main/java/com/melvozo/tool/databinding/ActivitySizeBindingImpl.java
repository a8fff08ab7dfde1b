/*
 * Builds the activity_size binding from a 4-slot array filled by mapBindings: the root, the
 * toolbar include, the recycler and the container. The private constructor casts the slots into
 * the base fields, links the toolbar binding and asks for a first rebind. Each later rebind clears
 * the dirty bits and only refreshes the toolbar, because no expressions are bound here.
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
public class ActivitySizeBindingImpl extends ActivitySizeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four is the highest slot index, 3, plus one; adding another view with an id needs a
        // larger count.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivitySizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container comes first even though it is slot 3, because the base constructor lists
        // it before the toolbar (slot 1) and the recycler (slot 2).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // From here on, rebind requests raised by the toolbar binding go through this binding.
        this.setContainedBinding(this.include6);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 overwrites any earlier bits, so only the invalidation bit remains
                // until the rebind.
                mDirtyFlags = 0x2L;
        }
        include6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The toolbar also counts as pending, since its bindings run only from this binding's
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar binding does not keep a different or missing
        // lifecycle owner.
        include6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude6((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude6(com.viterbi.common.databinding.ViewToolbarBinding Include6, int fieldId) {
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
        executeBindingsOn(include6);
    }
    // flag 0: include6 changed; flag 1: invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is nothing to set, so any id returns true.
        boolean variableSet = true;
        return variableSet;
    }
}

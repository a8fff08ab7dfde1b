/*
 * Builds the concrete binding for activity_jump. A static table gives the included toolbar and
 * each id-bearing view a slot, mapBindings fills a nine-slot array from the inflated tree, and the
 * constructor casts slots into the parent's fields. One long of dirty bits tracks pending work:
 * invalidateAll and toolbar changes set it, hasPendingBindings reads it, and executeBindings
 * clears it and forwards the rebind to the toolbar binding.
 */
package com.melvozo.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;

public class ActivityJumpBindingImpl extends ActivityJumpBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 for the root layout, 1 for the toolbar include, 2 to 8 for the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The toolbar is included within the slot 0 view and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The index is the slot the constructor reads; for example container lands in slot 8 and
        // tv_next in slot 4, which is passed as tvNext.
        sViewsWithIds.put(R.id.iv_jump, 2);
        sViewsWithIds.put(R.id.con_bottom, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
        sViewsWithIds.put(R.id.ll_button, 5);
        sViewsWithIds.put(R.id.tv_back, 6);
        sViewsWithIds.put(R.id.tv_edit, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    /**
     * The root layout is not in the id table, so it comes from slot 0 and is kept privately here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityJumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array must exist before the private constructor runs, since every field is read
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityJumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved: id 0, the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of the toolbar binding so toolbar changes report to
        // onFieldChange.
        this.setContainedBinding(this.include2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root view once its slot has been read.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        // Ensures the first rebind runs by setting the dirty bits and scheduling it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits, such as 0x1, are replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        include2.invalidateAll();
        // Queues executeBindings so the new dirty bits are acted on.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock their writers use, so updates from other threads
            // are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the toolbar binding has pending work.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar observes under the same lifecycle.
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is known; anything else returns false.
                return onChangeInclude2((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(com.viterbi.common.databinding.ViewToolbarBinding Include2, int fieldId) {
        // Field id 0 marks this binding dirty; other toolbar field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps earlier bits, so 0x2 plus this bit gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the toolbar rebind so a change raised during it is kept.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings are the only work run here.
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): null
    */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

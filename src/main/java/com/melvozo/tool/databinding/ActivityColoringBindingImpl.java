/*
 * Builds the concrete binding for activity_coloring. A static table assigns the included toolbar
 * and each id-bearing view a slot, mapBindings fills a ten-slot array from the inflated tree, and
 * the constructor casts the slots into the parent's fields. A single long of dirty bits records
 * pending work: invalidateAll and toolbar changes set bits, hasPendingBindings reads them, and
 * executeBindings clears them and runs the toolbar's rebind. Lifecycle owners are passed down to
 * the toolbar as well.
 */
package com.melvozo.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;

public class ActivityColoringBindingImpl extends ActivityColoringBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 holds the root layout, 1 the toolbar include, and 2 to 9 the id-mapped
        // views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar layout is included inside the view in slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index the constructor reads; for example sb_saturation lands
        // in slot 9, which becomes sbSaturation.
        sViewsWithIds.put(R.id.iv_coloring, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.sb_brightness, 5);
        sViewsWithIds.put(R.id.textView12, 6);
        sViewsWithIds.put(R.id.sb_tone, 7);
        sViewsWithIds.put(R.id.textView13, 8);
        sViewsWithIds.put(R.id.sb_saturation, 9);
    }

    /**
     * The root layout has no entry in the id table, so it is taken from slot 0 and kept here.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityColoringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor because the slot array is the
        // constructor's only source of views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityColoringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed local field, id 0, which onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Registers this binding as the toolbar binding's container, so that changes there can
        // reach onFieldChange.
        this.setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root view while the tree was being mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the flags end at 0x2 whatever they held; for
                // example 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        // Schedules executeBindings; without it the dirty bits would be set but nothing would
        // clear them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the same lock as the writers makes a bit set on another thread visible
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, so the result is true if either binding still
        // has work.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both follow one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id falls through and returns false.
                return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
        // Only field id 0 marks this binding dirty; any other toolbar field id returns false and
        // sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps a pending 0x2 from invalidateAll, so starting from 0x2 the
                    // flags become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the toolbar runs means a change arriving during that rebind sets a
            // new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // The only work done here is running the toolbar's pending bindings.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

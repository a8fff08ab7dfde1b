/*
 * Builds the concrete binding for activity_make. A static table gives the toolbar include and four
 * id-bearing custom views their slots, mapBindings fills a six-slot array, and the constructor
 * casts each slot to its widget type. A single long of dirty bits tracks pending work.
 * invalidateAll and toolbar changes set it, hasPendingBindings reads it, and executeBindings
 * clears it and runs the toolbar's rebind.
 */
package com.melvozo.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;

public class ActivityMakeBindingImpl extends ActivityMakeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root layout, 1 toolbar include, 2 to 5 the custom views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar is included in the slot 0 view; its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide the constructor's casts; for example bottom_make in slot 5
        // becomes bottomMake, the first argument.
        sViewsWithIds.put(R.id.photo_frame, 2);
        sViewsWithIds.put(R.id.iv_main, 3);
        sViewsWithIds.put(R.id.sticker_panel, 4);
        sViewsWithIds.put(R.id.bottom_make, 5);
    }

    /**
     * The root layout, taken from slot 0 because it has no entry in the id table.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observed local field, id 0, for the toolbar binding.
        super(bindingComponent, root, 1
            , (com.melvozo.tool.widget.view.MakeBottom) bindings[5]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
            , (com.melvozo.tool.widget.view.ImageViewTouch) bindings[3]
            , (com.melvozo.tool.widget.view.PhotoFrame) bindings[2]
            , (com.melvozo.tool.widget.view.StickerView) bindings[4]
            );
        // Sets this binding as the toolbar binding's container so its changes arrive in
        // onFieldChange.
        this.setContainedBinding(this.include5);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root view during mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Forces the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping any earlier bits such as 0x1.
                mDirtyFlags = 0x2L;
        }
        include5.invalidateAll();
        // Schedules executeBindings to consume the bits just set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the writers' lock, so bits set on other threads are visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the toolbar has pending work.
        if (include5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner.
        include5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; other ids return false.
                return onChangeInclude5((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude5(com.viterbi.common.databinding.ViewToolbarBinding Include5, int fieldId) {
        // Only field id 0 sets a dirty bit here; other toolbar field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending 0x2, giving 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first keeps any change raised during the toolbar rebind.
            mDirtyFlags = 0;
        }
        // The only work here is running the toolbar's pending bindings.
        executeBindingsOn(include5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include5
        flag 1 (0x2L): null
    */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

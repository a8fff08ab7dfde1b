/*
 * Connects the matting screen's inflated views to its base binding's typed fields and keeps the
 * nested toolbar binding in step with it. The static tables drive mapBindings, which fills one
 * array slot per view. The private constructor casts those slots into fields and requests a first
 * rebind. No expressions are bound here, so the dirty bits only record invalidation or a toolbar
 * change, and each rebind just forwards to the toolbar.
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
public class ActivityMattingBindingImpl extends ActivityMattingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total; this count must equal the size passed to mapBindings and cover the
        // highest index used, 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 places the include under the root view, and the included view_toolbar layout is
        // bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_jump, 2);
        sViewsWithIds.put(R.id.con_bottom, 3);
        sViewsWithIds.put(R.id.tv_clear, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.ll_button, 6);
        sViewsWithIds.put(R.id.tv_back, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
    }

    private final android.widget.LinearLayout mboundView0;

    public ActivityMattingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMattingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which gives the toolbar binding local field id 0. The
        // casts follow the base constructor's parameter order, not slot order, so slot 3
        // (con_bottom) goes first and slot 8 (tv_edit) goes last.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Makes this binding the toolbar binding's container, so rebind requests raised by the
        // toolbar go through this binding.
        this.setContainedBinding(this.include7);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the layout left on the root; setRootTag then stores this binding on root
        // so the view maps back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        include7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude7((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude7(com.viterbi.common.databinding.ViewToolbarBinding Include7, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id reports no change and causes
        // no rebind.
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
            // The bits are cleared under the lock before the toolbar rebind, so a change arriving
            // meanwhile sets fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include7);
    }
    // flag 0: include7 changed; flag 1: invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

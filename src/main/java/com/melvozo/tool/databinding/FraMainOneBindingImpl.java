/*
 * Builds the fra_main_one binding from a ScrollView root and eleven views with ids, then stores
 * them in the base's fields. mapBindings fills a twelve-slot array, the private constructor casts
 * each slot to its view type in the base's parameter order, and invalidateAll queues a rebind. The
 * layout binds no variables, so executeBindings has no view work and only clears mDirtyFlags,
 * guarded by this object's lock as hasPendingBindings is.
 */
package com.melvozo.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvozo.tool.R;

/**
 * Slot 0 is the root, and the views with ids take the slots listed below.
 */
public class FraMainOneBindingImpl extends FraMainOneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow this order; sIncludes null means there are no included layouts to
        // map.
        sViewsWithIds.put(R.id.iv_meihua, 1);
        sViewsWithIds.put(R.id.iv_xiufu, 2);
        sViewsWithIds.put(R.id.iv_koutu, 3);
        sViewsWithIds.put(R.id.iv_zhengjianzhao, 4);
        sViewsWithIds.put(R.id.iv_dongman, 5);
        sViewsWithIds.put(R.id.iv_katong, 6);
        sViewsWithIds.put(R.id.iv_fengge, 7);
        sViewsWithIds.put(R.id.iv_renlian, 8);
        sViewsWithIds.put(R.id.iv_shangse, 9);
        sViewsWithIds.put(R.id.iv_bianhuo, 10);
        sViewsWithIds.put(R.id.container, 11);
    }

    private final android.widget.ScrollView mboundView0;

    public FraMainOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and the ten ImageViews plus the container at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FraMainOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's parameters run container, ivBianhuo, ivDongman, ivFengge, ivKatong, ivKoutu,
        // ivMeihua, ivRenlian, ivShangse, ivXiufu, ivZhengjianzhao, so the slots come 11, 10, 5,
        // 7, 6, 3, 1, 8, 9, 2, 4. For example, R.id.iv_meihua sits at slot 1 and, as the sixth
        // ImageView argument, becomes ivMeihua.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // The cast fails at construction unless the layout's root is a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag lets the library find this binding from the root view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the single flag; requestRebind schedules executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so no change notification is ever treated as relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // flag 0: invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything, since the class keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }
}

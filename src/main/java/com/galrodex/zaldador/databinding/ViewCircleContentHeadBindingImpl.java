/*
 * Binds the circle content header, a LinearLayout root with six children found by id, none of
 * which has an expression. The two-argument constructor has mapBindings collect seven views: slot
 * 0 for the root and slots 1 to 6 as listed in sViewsWithIds. The three-argument constructor casts
 * those slots and passes them up in the superclass's parameter order. invalidateAll and
 * executeBindings only set and clear the pending flag.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCircleContentHeadBindingImpl extends ViewCircleContentHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor reads. For example,
        // fl_last_dy_cover_layout goes to slot 4, which is cast to FrameLayout and passed as
        // flLastDyCoverLayout.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_circle_info, 1);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_circle_title, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_dynamic_des, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_last_dy_cover_layout, 4);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.siv_last_dy_cover, 5);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_last_dy_tip, 6);
    }
    /**
     * Root LinearLayout from slot 0, held only in this class.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, so a rebind is reported pending until executeBindings clears it.
     */
    public long dirtyFlags = -1;
    @SuppressWarnings("this-escape")
    public ViewCircleContentHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewCircleContentHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass: slots 4, 1, 5, 2, 3, 6 map to
        // flLastDyCoverLayout, llCircleInfo, sivLastDyCover, tvCircleTitle, tvDynamicDes and
        // tvLastDyTip.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
            // Always false: no observable fields are tracked for this layout.
            return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; clearing the flags makes hasPendingBindings() report no pending changes.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Always true, with the value unused, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }
}

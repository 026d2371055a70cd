/*
 * Binds the shortcuts layout. It has no variables and no listeners, so the binding only locates
 * the views and keeps the pending-bind bookkeeping. The constructor maps an 8-slot array, passes
 * the views to the base class and marks a full rebind. executeBindings then just clears that mark.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ActivityChannelShortcutsBindingImpl extends ActivityChannelShortcutsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven view ids to slots 1 to 7. Slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgTopIcon, 1);
        sViewsWithIds.put(R.id.txtHelp, 2);
        sViewsWithIds.put(R.id.txtTips, 3);
        sViewsWithIds.put(R.id.txtNoShortcuts, 4);
        sViewsWithIds.put(R.id.rlvCurrentInstructions, 5);
        sViewsWithIds.put(R.id.rlvRobots, 6);
        sViewsWithIds.put(R.id.rlvAllInstructions, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    // 0x1: full rebind
    public long mDirtyFlags = -1L;

    public ActivityChannelShortcutsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 8-slot array, 0 to 7, that the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityChannelShortcutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are given in the base constructor's parameter order. For example, slot 7
        // (rlvAllInstructions) becomes allInstructionsList, and slot 5 becomes
        // currentInstructionsList.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * In this class, 0x1 is the full-rebind bit.
     */
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for the group chat management layout: the constructor maps the view tree into
 * nine slots, hands the list and text views to the base class and keeps the root FrameLayout. It
 * has no variables or listeners, so its dirty flags only say whether a rebind is pending.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding with no variables or listeners. executeBindings() only clears the flag that invalidateAll sets.
 */
public class FragmentGroupChatManageBindingImpl extends FragmentGroupChatManageBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 8 and slot 0 is the root, so mapBindings is asked for 9 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtName, 1);
        sViewsWithIds.put(R.id.txtDesc, 2);
        sViewsWithIds.put(R.id.txtSearch, 3);
        sViewsWithIds.put(R.id.txtNoti, 4);
        sViewsWithIds.put(R.id.txtInvite, 5);
        sViewsWithIds.put(R.id.txtSetting, 6);
        sViewsWithIds.put(R.id.txtManage, 7);
        sViewsWithIds.put(R.id.rlvMember, 8);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentGroupChatManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentGroupChatManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers; a view type changed in the layout without changing
        // these casts throws ClassCastException here.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // The root is not in sViewsWithIds, and its tag is reset to null after mapping.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 stays set from construction until the first pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Replaces the all-ones start value with a single bit, so hasPendingBindings reports exactly one pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no views are updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // With no variables, nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }
}

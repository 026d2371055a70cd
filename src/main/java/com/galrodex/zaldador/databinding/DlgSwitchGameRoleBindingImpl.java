/*
 * Fills the switch-game-role dialog binding from a 3-slot array built by mapBindings: slot 1 is
 * the RecyclerView, slot 2 the Button and slot 0 the root FrameLayout. There are no data
 * expressions, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear
 * one dirty flag.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public class DlgSwitchGameRoleBindingImpl extends DlgSwitchGameRoleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array mapBindings fills. Its size of 3 counts these two views
        // plus the root in slot 0.
        sViewsWithIds.put(R.id.rv_role, 1);
        sViewsWithIds.put(R.id.btn_sure, 2);
    }

    @NonNull
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public DlgSwitchGameRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DlgSwitchGameRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the Button before the RecyclerView, so slot 2 is passed ahead of slot
        // 1.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first binding pass still runs even
        // though no values are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag without touching any view, because this class has nothing to write
            // to its views.
            mDirtyFlags = 0;
        }
    }
}

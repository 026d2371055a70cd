/*
 * Concrete binding for the like-list layout: the constructor maps the view tree into three slots,
 * gives the list and count views to the base class and keeps the root LinearLayout itself. It has
 * no variables, observable fields or listeners, so the dirty-flag cycle only records whether a
 * pass is pending.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding with no variables or listeners. invalidateAll sets bit 0 only, so hasPendingBindings reports one pending
 * pass, and executeBindings() just clears it.
 */
public class FragmentDynamicLikeListBindingImpl extends FragmentDynamicLikeListBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * txtLikeCount goes to slot 1 and rlvDurationTime to slot 2; slot 0 is the root, so
     * mapBindings is asked for 3 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtLikeCount, 1);
        sViewsWithIds.put(R.id.rlvDurationTime, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentDynamicLikeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentDynamicLikeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // The root is not in sViewsWithIds, so its tag is reset here once it has been mapped.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // There are no variable ids, so nothing is stored, and the method returns true whatever id
        // is passed.
        boolean variableSet = true;
            return variableSet;
    }
}

/*
 * Binds a layout whose root is a SwipeRefreshLayout with one VerticalRecyclerView inside it, and
 * there are no variables or expressions to evaluate. The two-argument constructor has mapBindings
 * fill a two-slot array from the root's view tree. The three-argument constructor casts slot 0 to
 * SwipeRefreshLayout and slot 1 to VerticalRecyclerView and passes both to the superclass.
 * dirtyFlags only records whether a rebind is pending, and executeBindings just clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMyDynamicBindingImpl extends FragmentMyDynamicBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Sends the view with this id to slot 1 of the bindings array, which the constructor casts
        // to VerticalRecyclerView.
        sViewsWithIds.put(2131363907, 1);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * invalidateAll. invalidateAll narrows it to 0x1, and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;
    @SuppressWarnings("this-escape")
    public FragmentMyDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: slot 0 for the root and slot 1 for the id listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentMyDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[1]
            );
        // Clears the plain tag on the root view; setRootTag on the next line then stores this
        // binding on root.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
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
            // Always false: this binding observes no fields, so no field change can trigger a
            // rebind.
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and ignores the value, because this layout declares no variables
        // to assign.
        boolean variableSet = true;
            return variableSet;
    }
}

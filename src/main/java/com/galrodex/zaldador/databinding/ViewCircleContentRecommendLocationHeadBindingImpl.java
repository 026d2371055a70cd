/*
 * Binds the recommend-location header, whose root is llRecommendLocation in slot 0, with
 * llRecommendFriends in slot 1. sViewsWithIds is null, so both slots are filled from the views
 * that mapBindings collects into a two-slot array. The constructor casts both slots and passes
 * them up, and the dirty flag only records whether a rebind is pending.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCircleContentRecommendLocationHeadBindingImpl extends ViewCircleContentRecommendLocationHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because neither view is looked up by id.
        sViewsWithIds = null;
    }

    /**
     * All bits set at start; executeBindings is the only method here that clears it to 0.
     */
    public long dirtyFlags = -1;
    @SuppressWarnings("this-escape")
    public ViewCircleContentRecommendLocationHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2, matching slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewCircleContentRecommendLocationHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes llRecommendFriends first, so slot 1 is passed before slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the plain tags on both views; setRootTag then records this binding on root.
        this.llRecommendFriends.setTag(null);
        this.llRecommendLocation.setTag(null);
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
            // Returns false for any field change, since nothing is observed.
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
        // Reports every id as set and ignores the value; the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }
}

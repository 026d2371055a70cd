/*
 * Binds a layout that consists of a single ImageView, exposed as ivFunOperate, with no expressions
 * or variables. The two-argument constructor has mapBindings collect that root into a one-slot
 * array. The other constructor casts slot 0 and passes it to the superclass. The dirty flag is set
 * by invalidateAll and cleared by executeBindings, which changes no views.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOperateCircleBindingImpl extends LayoutOperateCircleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is found by id; slot 0 holds the root ImageView.
        sViewsWithIds = null;
    }

    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1;
    @SuppressWarnings("this-escape")
    public LayoutOperateCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1, matching the single root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutOperateCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        // Clears the ImageView's plain tag before setRootTag stores this binding on root.
        this.ivFunOperate.setTag(null);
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
            // Returns false for every field change, since no observable is tracked.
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
        // Returns true for every id without using the value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }
}

/*
 * Binds the message tab layout, with a RelativeLayout root, to FragmentTabMessageBinding. The
 * constructor maps five slots, the root at 0 and four views found by id at 1 to 4, and passes them
 * to the parent in reverse slot order. No listeners are attached and no view is updated, so each
 * binding pass only clears the dirty flag.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentTabMessageBindingImpl extends FragmentTabMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four id entries plus the root give the array size of 5 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 1);
        sViewsWithIds.put(R.id.rllv_layout, 2);
        sViewsWithIds.put(R.id.ivContact, 3);
        sViewsWithIds.put(R.id.flMessage, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentTabMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentTabMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run from slot 4 down to slot 1. Slot 3 becomes contactIcon and slot 2 becomes
        // rllvLayout, so each cast must match the layout's view class.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root is kept here because the parent has no field for it, and its tag is cleared
        // after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. executeBindings clears whatever is set without
                // testing any bit.
                mDirtyFlags = 0x2L;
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
        // Only id 1 is accepted. Any other id returns false without changing state.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.message.TabMessageFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.message.TabMessageFragment.ClickHandler clickHandler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass applies nothing and only resets the flags under the lock, which turns
        // hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds a layout with no variables and no bound expressions. The constructor locates the views
 * through sViewsWithIds and mapBindings, keeps the root LinearLayout, and marks the binding dirty.
 * Each rebind pass only clears the single flag bit, and setVariable rejects every id.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ActivityFriendRequestBindingImpl extends ActivityFriendRequestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by view id; slot 0, the root, has no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(2131363341, 2);
        sViewsWithIds.put(2131363563, 3);
        sViewsWithIds.put(2131363187, 4);
    }

    public ActivityFriendRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityFriendRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 4, the RecyclerView, is passed first, and
        // slot 1, the title View, is passed third.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, so hasPendingBindings reports true
                // until the next executeBindings.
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
        // The initial true is overwritten at once, so every variable id is refused.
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
            // There is nothing to bind; clearing the flags is all that makes hasPendingBindings
            // return false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

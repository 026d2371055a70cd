/*
 * Binds the robot store layout, which has no click listeners and no bound expressions.
 * Construction maps six slots, keeps the root as mboundView0 and calls invalidateAll.
 * executeBindings only clears the dirty flags, so hasPendingBindings returns false after the first
 * pass. setVariable still returns true for BR.clickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityRobotStoreBindingImpl extends ActivityRobotStoreBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are all found by id and only slot 0, the root, is found by tag. For
        // example, R.id.rvMyOrder lands in slot 5, which becomes the rvMyOrder argument.
        sViewsWithIds.put(R.id.ll_nothing, 1);
        sViewsWithIds.put(2131363580, 2);
        sViewsWithIds.put(2131363174, 3);
        sViewsWithIds.put(2131362696, 4);
        sViewsWithIds.put(R.id.rvMyOrder, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityRobotStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityRobotStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to arguments as follows: 1 llNothing, 4 llNothingOrder, 5 rvMyOrder, 3
        // rvRobot, 2 tvGo.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 until the first pass clears them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.robot.ui.RobotStoreActivity.ClickHandler ClickHandler) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.robot.ui.RobotStoreActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass, since there is no view to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills in the report reason binding. The id table maps three layout ids to slots 1 to 3,
 * mapBindings adds the root ConstraintLayout as slot 0, and the constructor passes slots 3, 1 and
 * 2 to the base class before calling invalidateAll. Bit 0x4 marks a pending rebind, and
 * executeBindings clears it without touching views.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityCircleReportReasonBindingImpl extends ActivityCircleReportReasonBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_reason_title, 2);
        sViewsWithIds.put(R.id.rlv_reason_type, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCircleReportReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityCircleReportReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is rlvReasonType, 1 is titleLayout and 2 is tvReasonTitle; the order must match
        // the base constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the clickHandler or viewModel ids. A non-null value of the wrong type
        // throws ClassCastException at the cast, and null passes through.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.CircleReportReasonActivity.ClickHandler) variable);
        }
        else if (com.galrodex.zaldador.BR.viewModel == variableId) {
            setViewModel((com.galrodex.zaldador.ui.server.CircleViewModel) variable);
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
        synchronized(this) {
            // There are no bindings to apply, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.CircleReportReasonActivity.ClickHandler ClickHandler) {
    }

    @Override
    public void setViewModel(@Nullable com.galrodex.zaldador.ui.server.CircleViewModel ViewModel) {
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}

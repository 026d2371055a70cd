/*
 * Fills in the report description binding. An id table maps ten layout ids to slots 1 to 10,
 * mapBindings collects them with the root ConstraintLayout in slot 0, and the constructor passes
 * them to ActivityCircleReportDesBinding. invalidateAll sets bit 0x4 and requests a rebind, and
 * executeBindings clears the flags without touching any view. setVariable routes the clickHandler
 * and viewModel ids to their setters.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityCircleReportDesBindingImpl extends ActivityCircleReportDesBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.tv_circle_name_text, 2);
        sViewsWithIds.put(R.id.cl_des_layout, 3);
        sViewsWithIds.put(R.id.tv_add_img_title, 4);
        sViewsWithIds.put(R.id.tv_add_des_txt_count, 5);
        sViewsWithIds.put(R.id.gv_img, 6);
        sViewsWithIds.put(R.id.tv_add_des_title, 7);
        sViewsWithIds.put(R.id.cl_circle_name_layout, 8);
        sViewsWithIds.put(R.id.tv_add_img_txt, 9);
        sViewsWithIds.put(R.id.ed_des, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCircleReportDesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 for the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityCircleReportDesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 8 clCircleNameLayout, 3 clDesLayout, 10 edDes, 6 gvImg, 1
        // titleLayout, 7 tvAddDesTitle, 5 tvAddDesTxtCount, 4 tvAddImgTitle, 9 tvAddImgTxt, 2
        // tvCircleNameText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (com.galrodex.zaldador.widget.GridViewForScrollView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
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
            // Bit 0x4 is the only flag used here. Any nonzero value keeps hasPendingBindings true
            // until executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the clickHandler and viewModel ids after casting the value to the
        // matching type. A non-null value of another type makes the cast throw ClassCastException;
        // null passes through.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.CircleReportDesActivity.ClickHandler) variable);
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
            // Clears the flags without reading them, since this method applies nothing to the
            // views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.CircleReportDesActivity.ClickHandler ClickHandler) {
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

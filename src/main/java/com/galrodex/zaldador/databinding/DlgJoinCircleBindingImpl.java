/*
 * Binds the join-circle dialog layout to typed view fields and evaluates no data expressions. The
 * constructor has mapBindings fill an 11-slot array from the root's view tree. It passes the ten
 * id-mapped views to the parent, keeps slot 0 as the root RelativeLayout and then calls
 * invalidateAll. The dirty flag is the only state the methods share: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings only clears it, so a binding
 * pass changes no view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

public class DlgJoinCircleBindingImpl extends DlgJoinCircleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 1 to 10 are used and slot 0
        // is kept for the root, which is why the array size passed to mapBindings is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_cover, 1);
        sViewsWithIds.put(R.id.siv_circle_bg, 2);
        sViewsWithIds.put(R.id.tv_circle_name, 3);
        sViewsWithIds.put(R.id.official_settlement, 4);
        sViewsWithIds.put(R.id.tv_has_join_num, 5);
        sViewsWithIds.put(R.id.tv_welcom_des, 6);
        sViewsWithIds.put(R.id.siv_invite_user_cover, 7);
        sViewsWithIds.put(R.id.tv_invite_group, 8);
        sViewsWithIds.put(R.id.tv_join_circle, 9);
        sViewsWithIds.put(R.id.siv_circle_icon, 10);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public DlgJoinCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DlgJoinCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so slot 4 goes first.
        // Each cast throws ClassCastException if the view with that id is of another type.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[10]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reports every variable id as set and stores nothing, since this binding has no
            // variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the invalidateAll call at the end of the constructor replaces
     * it with 0x1 before any other method reads it.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

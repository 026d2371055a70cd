/*
 * Wires the charm-ranking fragment layout into the parent binding's fields. mapBindings walks the
 * root view into a 25-slot array; the 24 id-mapped views go to the parent and slot 0 becomes the
 * root LinearLayout. setVariable recognises only variable id 1 and routes it to setClickHandler,
 * which keeps nothing. invalidateAll sets the dirty flag to 0x2, hasPendingBindings reads it and
 * executeBindings clears it, so a binding pass writes no view values.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.TitleBar;
import com.galrodex.zaldador.widget.VerticalSwipeRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentCharmRankingBindingImpl extends FragmentCharmRankingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The view groups named for ranks 2, 1 and 3 occupy slots 3-7, 8-12 and 13-17, so rank 1
        // sits in the middle of the numbering. Slot 18 is the list and slots 19-24 are the
        // send-gift row views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.cl_rank_2, 3);
        sViewsWithIds.put(R.id.iv_avatar_2_bg, 4);
        sViewsWithIds.put(R.id.siv_avatar_2, 5);
        sViewsWithIds.put(R.id.tv_rank_title_2, 6);
        sViewsWithIds.put(R.id.tv_moods_title_2, 7);
        sViewsWithIds.put(R.id.cl_rank_1, 8);
        sViewsWithIds.put(R.id.iv_avatar_1_bg, 9);
        sViewsWithIds.put(R.id.siv_avatar_1, 10);
        sViewsWithIds.put(R.id.tv_rank_title_1, 11);
        sViewsWithIds.put(R.id.tv_moods_title_1, 12);
        sViewsWithIds.put(R.id.cl_rank_3, 13);
        sViewsWithIds.put(R.id.iv_avatar_3_bg, 14);
        sViewsWithIds.put(R.id.siv_avatar_3, 15);
        sViewsWithIds.put(R.id.tv_rank_title_3, 16);
        sViewsWithIds.put(R.id.tv_moods_title_3, 17);
        sViewsWithIds.put(R.id.nrv_list, 18);
        sViewsWithIds.put(R.id.cl_send_gift_layout, 19);
        sViewsWithIds.put(R.id.siv_avatar, 20);
        sViewsWithIds.put(R.id.tv_rank_on, 21);
        sViewsWithIds.put(R.id.tv_myself_name, 22);
        sViewsWithIds.put(R.id.tv_guard_num, 23);
        sViewsWithIds.put(R.id.tv_guard_num_title, 24);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentCharmRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot in sViewsWithIds, which leaves room for the root in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentCharmRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, the first
        // ConstraintLayout passed is slot 8 (cl_rank_1), not slot 3. A view of another type at any
        // id makes its cast throw.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[19]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (RecyclerView) bindings[18]
            , (ShapeableImageView) bindings[20]
            , (ShapeableImageView) bindings[10]
            , (ShapeableImageView) bindings[5]
            , (ShapeableImageView) bindings[15]
            , (VerticalSwipeRefreshLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1. Any nonzero value makes hasPendingBindings return
                // true until executeBindings runs.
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
        // Variable id 1 is the only one accepted. Any other id returns false, telling the caller
        // that this binding has no such variable.
        if (1 == variableId) {
            // The value is passed as a plain Object, so a value of any type is accepted without a
            // cast check.
            setClickHandler((Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ignores the handler: nothing is stored and no dirty bit is set, so calling this triggers no
     * rebind.
     */
    public void setClickHandler(@Nullable Object ClickHandler) {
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
     * Begins with all bits set and is overwritten with 0x2 by the invalidateAll call at the end of
     * the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the sign-result dialog binding from an inflated view tree. mapBindings fills a 5-slot
 * array; slots 1 to 4 go to the parent's view fields and slot 0 becomes the root LinearLayout. No
 * data is bound, so the dirty flag only records whether invalidateAll has run since the last
 * executeBindings, which resets it to 0.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class DlgSignResultBindingImpl extends DlgSignResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots run 1 to 4 in layout order, but the parent takes them reordered, so iv_get_it in
        // slot 3 is passed first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rewards, 1);
        sViewsWithIds.put(R.id.tv_rewards, 2);
        sViewsWithIds.put(R.id.iv_get_it, 3);
        sViewsWithIds.put(R.id.tv_game_role_name, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The -1 set here is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DlgSignResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DlgSignResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (MediumTv) bindings[4]
                , (MediumTv) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read the tree; setRootTag then links
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass. Until that pass calls executeBindings, hasPendingBindings
        // returns true because the flag holds 0x1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any variable id without keeping the value, because this binding has no variable
        // fields.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the circle-avatar update layout, which has no variables or click listeners: the root
 * LinearLayout is held here, and the avatar ImageView and title view go to the base class. The
 * constructor's invalidateAll sets the single dirty bit 0x1, and executeBindings only clears it.
 * So hasPendingBindings reports true until the first bind and false afterwards.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityUpdateCircleAvatarBindingImpl extends ActivityUpdateCircleAvatarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // title_layout takes slot 1 and iv_update_circle_avatar slot 2. Slot 0 is the root, which
        // gives the three slots requested below.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.title_layout, 1);
        sViewsWithIds.put(R.id.iv_update_circle_avatar, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityUpdateCircleAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityUpdateCircleAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    /**
     * This layout has no variable ids, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no listeners or values to apply, binding amounts to clearing the flags under the
        // same lock the writers use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

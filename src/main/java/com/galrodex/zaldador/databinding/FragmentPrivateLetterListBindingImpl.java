/*
 * Binds the private letter list layout, which has no binding expressions. The constructor locates
 * seven views, hands six of them to FragmentPrivateLetterListBinding and keeps the root as
 * mboundView0. executeBindings then only clears the dirty flags; no listener is attached and no
 * value is set here.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentPrivateLetterListBindingImpl extends FragmentPrivateLetterListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every non-root view is located by id (slots 1 to 6), so only the root at slot 0 relies
        // on its tag; that gives the 7 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rllv_layout, 1);
        sViewsWithIds.put(R.id.ivAddFriend, 2);
        sViewsWithIds.put(R.id.ivContact, 3);
        sViewsWithIds.put(R.id.rv_private_letter, 4);
        sViewsWithIds.put(R.id.rl_empty, 5);
        sViewsWithIds.put(R.id.iv_empty, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentPrivateLetterListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentPrivateLetterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, which takes slots 2, 3, 6, 5, 1 and 4 in
        // that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind, the 0x2 bit only makes hasPendingBindings return true
                // until executeBindings runs.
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
        // Id 1 is accepted and reported as set; any other id returns false.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment.ClickHandler ClickHandler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass just clears every flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

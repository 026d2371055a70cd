/*
 * Binds fragment_identity_member_manage, where only the add-member text reacts to clicks.
 * Construction maps nine views into the bindings array, creates one OnClickListener callback with
 * sourceId 1, and requests a full rebind that attaches the callback to tvAddMember. A click then
 * lands in _internalCallbackOnClick, which calls onAddClick on whichever handler setClick stored
 * last.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class FragmentIdentityMemberManageBindingImpl extends FragmentIdentityMemberManageBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_item_root, 1);
        sViewsWithIds.put(R.id.item_slide_content, 2);
        sViewsWithIds.put(R.id.ll_member, 3);
        sViewsWithIds.put(R.id.rv_member, 4);
        sViewsWithIds.put(R.id.tv_add_member, 5);
        sViewsWithIds.put(R.id.tv_all_members_tips, 6);
        sViewsWithIds.put(R.id.tv_current_member_count, 7);
        // Each index is the bindings slot that is cast into the matching super constructor
        // argument below. Slot 0 is the root, for nine slots in total.
        sViewsWithIds.put(R.id.tv_remove_member, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentIdentityMemberManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityMemberManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // sourceId 1 is the only value that _internalCallbackOnClick handles.
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, which is the only case in which executeBindings attaches
            // the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.click. Any other id leaves the binding untouched.
        if (com.galrodex.zaldador.BR.click == variableId) {
            setClick((com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityMemberManageFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityMemberManageFragment.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is raised, so the rebind that follows does not attach the listener
            // again. The listener reads mClick on each click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrodex.zaldador.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside the lock means a setClick made during this pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvAddMember.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityMemberManageFragment.ClickHandler click = mClick;
        // A local copy keeps the null check and the call on the same handler. Without a handler
        // the click is ignored.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.onAddClick();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

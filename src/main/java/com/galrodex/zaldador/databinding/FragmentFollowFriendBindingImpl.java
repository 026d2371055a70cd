/*
 * Turns the follow-friend fragment's inflated tree into a binding. mapBindings fills a 5-slot
 * array, and the parent constructor receives slots 0 to 4, including the root LinearLayout from
 * slot 0; this class then clears the root's tag and invalidates. setVariable accepts only variable
 * id 1, cast to the fragment's ClickHandler. The dirty flag is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.message.friend.FollowFriendFragment;

public class FragmentFollowFriendBindingImpl extends FragmentFollowFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.ll_friends, 3);
        sViewsWithIds.put(R.id.rv_friend, 4);
    }

    public long mDirtyFlags = -1L;

    public FragmentFollowFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentFollowFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes in as the parent's rootLayout argument, so this class declares no root field
        // of its own and uses the inherited one.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[2]
                , (View) bindings[1]
        );
        // Depends on the parent constructor having already stored slot 0 in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2; hasPendingBindings treats any nonzero value as pending.
            mDirtyFlags = 0x2L;
        }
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
        if (1 == variableId) {
            // A value of another type makes this cast throw ClassCastException, while null passes
            // through.
            setClickHandler((FollowFriendFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable FollowFriendFragment.ClickHandler ClickHandler) {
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

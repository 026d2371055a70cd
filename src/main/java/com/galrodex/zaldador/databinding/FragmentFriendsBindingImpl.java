/*
 * Binds the friends fragment layout: the constructor maps the view tree into 12 slots, passes
 * typed views to the base class and builds three click callbacks. invalidateAll then sets bit 1,
 * so the next executeBindings() pass attaches the callbacks to ivBack, llBlacklist and
 * llAddFriend. Clicks are routed by id through _internalCallbackOnClick to the current
 * clickHandler, if there is one. Setting a new handler only records a flag and notifies listeners,
 * because the attached callbacks already read the field at click time.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.message.FriendsFragment;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding implements OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 4 to 11. Slot 0 is the root and slots 1 to 3 hold the three click targets,
     * so 12 entries are needed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_header, 4);
        sViewsWithIds.put(R.id.ll_uninit_view, 5);
        sViewsWithIds.put(R.id.iv_friend, 6);
        sViewsWithIds.put(R.id.tv_friend_title, 7);
        sViewsWithIds.put(R.id.tv_option_1, 8);
        sViewsWithIds.put(R.id.tv_option_2, 9);
        sViewsWithIds.put(R.id.tv_option_3, 10);
        sViewsWithIds.put(R.id.rlv_friends, 11);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentFriendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers, so a changed view type or slot table shows up here as
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // The click targets and the root are not in sViewsWithIds, and each tag is reset to null
        // once the view has been mapped.
        this.ivBack.setTag(null);
        this.llAddFriend.setTag(null);
        this.llBlacklist.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ids 3, 1 and 2 are the case values _internalCallbackOnClick switches on: 1 is back, 2 is
        // blacklist and 3 is add friend.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Must follow callback creation, because the first executeBindings() pass attaches the callbacks.
        invalidateAll();
    }

    /**
     * True while any dirty bit remains, including right after construction when invalidateAll has
     * set bit 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The local field count is 0, so nothing is observed and no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Bit 0 records the change, yet executeBindings() checks only bit 1. The callbacks read clickHandler at
     * click time, so no view update is needed.
     */
    @Override
    public void setClickHandler(@Nullable FriendsFragment.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        // Notifies this binding's property-change listeners that clickHandler changed.
        notifyPropertyChanged(com.galrodex.zaldador.BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Overwrites the all-ones start value with bit 1 only, which asks executeBindings() to attach the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock keeps any flag set during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners
        if ((dirtyFlags & 0b10L) != 0) {
            // The callback ids do not follow view order: the blacklist row gets id 2 and the
            // add-friend row gets id 3.
            this.ivBack.setOnClickListener(mCallback1);
            this.llAddFriend.setOnClickListener(mCallback3);
            this.llBlacklist.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // callbacks
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Any sourceId other than 1, 2 or 3 matches no case, and the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                FriendsFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_1 = (clickHandler) != (null);
                // The null check and the call use the same local copy, so a handler cleared on
                // another thread in between cannot throw. With no handler set, the click does
                // nothing.
                if (clickHandlerJavaLangObjectNull_1) {
                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FriendsFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_2 = (clickHandler) != (null);
                // Same guard for the blacklist row, which was given id 2.
                if (clickHandlerJavaLangObjectNull_2) {
                    clickHandler.onBlacklistClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                FriendsFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_3 = (clickHandler) != (null);
                // Same guard for the add-friend row, which was given id 3.
                if (clickHandlerJavaLangObjectNull_3) {
                    clickHandler.onAddFriendClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // True only for BR.clickHandler; other ids return false and change nothing. A value of the
        // wrong type throws ClassCastException at the cast, and null is accepted and removes the
        // handler.
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((FriendsFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

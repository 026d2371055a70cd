/*
 * Wires two clickable views to the ClickHandler of IdentityAddMemberActivity. The constructor
 * collects ten views into slots, keeps the root FrameLayout and an inner LinearLayout, and creates
 * callbacks with source ids 1 and 2 before calling invalidateAll. The first executeBindings pass
 * sees bit 0x2 and attaches mCallback1 to rlSearchClear and mCallback2 to btnComplete. Each click
 * then goes through _internalCallbackOnClick to onClearSearchClick or onCompleteClick, on
 * whichever handler is set at that moment.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivityIdentityAddMemberBindingImpl extends ActivityIdentityAddMemberBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 9 come from view ids, one of them taken from another module's R class. Slots 0 to
     * 3 have no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Source id 2, attached to btnComplete.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to rlSearchClear.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    static {
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(2131362230, 5);
        sViewsWithIds.put(2131363190, 6);
        sViewsWithIds.put(com.galrodex.imkit.R.id.view_divider, 7);
        sViewsWithIds.put(2131363178, 8);
        sViewsWithIds.put(2131363180, 9);
    }

    public ActivityIdentityAddMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityIdentityAddMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 5, the SearchEditText, is first, and
        // slot 3, btnComplete, is second to last.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.SearchEditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Tags are reset on slots 0 to 3, the views with no id entry.
        this.rlSearchClear.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.btnComplete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after both callbacks are assigned, because the pass it schedules attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, the bit that makes executeBindings attach
                // the listeners.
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
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityAddMemberActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 only marks the change. The listeners are not reattached, because clicks read
            // mClickHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change for field id 1 to property callbacks, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A non-null value of the wrong type fails the cast with
        // ClassCastException.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityAddMemberActivity.ClickHandler) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set during the pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x1 alone, 0x1 & 0x2 is 0 and nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rlSearchClear.setOnClickListener(mCallback1);
            this.btnComplete.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityAddMemberActivity.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // The handler is read once. A null handler makes both clicks no-ops, and any other source
        // id is ignored.
        if (sourceId == 1) {
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onClearSearchClick();
            }
        } else if (sourceId == 2) {
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onCompleteClick();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}

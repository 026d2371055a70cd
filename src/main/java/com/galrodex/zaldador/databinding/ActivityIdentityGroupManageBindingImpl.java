/*
 * Connects three clickable views to the ClickHandler of IdentityGroupManageActivity. The
 * constructor keeps the root LinearLayout, two TextViews and a ConstraintLayout from slots 0 to 3,
 * builds callbacks with source ids 1 to 3, and calls invalidateAll. The first executeBindings pass
 * then attaches the callbacks, in order, to mboundView1, mboundView2 and mboundView3. A click
 * reaches onFeatureClick, onMoreClick or onEditClick on the handler that is current at that time.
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

public class ActivityIdentityGroupManageBindingImpl extends ActivityIdentityGroupManageBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 come from view ids. Slots 0 to 3 have no entry and are kept as mboundView0 to
     * mboundView3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Source id 3, attached to mboundView3 and routed to onEditClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Source id 2, for mboundView2 and onMoreClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1, for mboundView1 and onFeatureClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    static {
        sViewsWithIds.put(2131362932, 4);
        sViewsWithIds.put(R.id.iv_id_group_all, 5);
        sViewsWithIds.put(R.id.iv_all_arrow, 6);
        sViewsWithIds.put(2131363448, 7);
    }

    public ActivityIdentityGroupManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityIdentityGroupManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: slot 6 first, then slots 5, 4 and 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.galrodex.zaldador.widget.nested.NestedRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are reset only on slots 0 to 3, the ones with no id entry.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Called after all three callbacks exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, dropping the initial all-ones value and any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass is owed, whether for bit 0x1 or 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.identityGroup.IdentityGroupManageActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 leads to a pass that changes nothing visible, since clicks read
            // mClickHandler themselves.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only clickHandler is accepted; other ids leave the binding untouched and return false.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.identityGroup.IdentityGroupManageActivity.ClickHandler) variable);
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together, so no bit set in the meantime is lost.
            mDirtyFlags = 0;
        }
        // Example: flags 0x3 include 0x2, so all three listeners are reattached; flags 0x1 skip
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.galrodex.zaldador.ui.server.identityGroup.IdentityGroupManageActivity.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // Source ids 1 to 3 map to the three handler methods. A null handler or any other id does
        // nothing.
        if (sourceId == 1) {
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onFeatureClick();
            }
        } else if (sourceId == 2) {
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onMoreClick();
            }
        } else if (sourceId == 3) {
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onEditClick();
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

/*
 * Binds a layout with an ImageView and a Button to a ClickHandler from FindPwdThirdActivity. The
 * constructor collects the views into a slot array, creates two click callbacks with source ids 1
 * and 2, and marks the binding dirty. The first executeBindings pass sees bit 0x2 and attaches
 * those callbacks to imageView and button. Each click then reads the current mClickHandler and
 * calls onBackClick or onResetClick. setClickHandler and setVariable only swap the handler and set
 * bit 0x1, because the callbacks look the handler up at click time.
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

public class ActivityFindPwdThirdBindingImpl extends ActivityFindPwdThirdBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 3 to 9 come from here; slots 0 to
     * 2 have no entry.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Click callback with source id 2, attached to button and routed to onResetClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to imageView and routed to onBackClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131363593, 3);
        sViewsWithIds.put(R.id.ll_password, 4);
        sViewsWithIds.put(2131362227, 5);
        sViewsWithIds.put(2131361972, 6);
        sViewsWithIds.put(R.id.ll_password_again, 7);
        sViewsWithIds.put(2131362228, 8);
        sViewsWithIds.put(2131361973, 9);
    }

    public ActivityFindPwdThirdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indices 0 to 9; the highest index matches the last entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityFindPwdThirdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: slot 2, the
        // Button, comes first and slot 3, a TextView, comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are reset only on these views and the root, not on the id-mapped ones.
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Must run after both callbacks are assigned, because the pass it schedules attaches
        // mCallback1 and mCallback2.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 is left, the bit executeBindings checks
                // before wiring the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value and a lone 0x1 from
            // setClickHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.loginRegister.FindPwdThirdActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings never tests it, since clicks read
            // mClickHandler directly; a new handler takes effect on the next click without
            // rewiring.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickHandler variable id is accepted. A non-null value of another type fails
        // the cast with ClassCastException.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.loginRegister.FindPwdThirdActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a bit set by a concurrent
            // setClickHandler waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so the listeners are set; after only
        // setClickHandler they are 0x1, 0x1 & 0x2 is 0, and nothing is reattached.
        if (((dirtyFlags & 0x2L) != 0)) {
            this.button.setOnClickListener(mCallback2);
            this.imageView.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.galrodex.zaldador.ui.loginRegister.FindPwdThirdActivity.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // The handler is read once, so the null check and the call use the same reference. A null
        // handler or any other source id makes the click a no-op.
        if (sourceId == 1) {
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onBackClick();
            }
        } else if (sourceId == 2) {
            if (clickHandlerJavaLangObjectNull) {
                clickHandler.onResetClick();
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

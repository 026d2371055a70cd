/*
 * Binds a root LinearLayout, a button, an image, a text view, a code field and a countdown text
 * view, and sends clicks on the button, the image and the text view to a
 * FindPwdSecondActivity.ClickHandler. The constructor builds listeners with source ids 1 to 3
 * once, and they are attached by the executeBindings that invalidateAll's bit 0x2 triggers.
 * setClickHandler swaps the handler without reattaching anything, because _internalCallbackOnClick
 * reads mClickHandler on each click and dispatches to close, resendCode or verifyCode.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivityFindPwdSecondBindingImpl extends ActivityFindPwdSecondBinding implements OnClickListener.Listener{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The countdown view fills slot 4 and the code field fills slot 5; slots 1 to 3 are the
        // clickable views.
        sViewsWithIds.put(R.id.tv_count_down_time, 4);
        sViewsWithIds.put(R.id.et_code, 5);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityFindPwdSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the highest index cast in the long constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityFindPwdSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 feeds the CodeEditText argument and slot 4 the ThinTextView, so these must agree
        // with the id table above.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (com.galrodex.zaldador.widget.CodeEditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (com.galrodex.zaldador.widget.textView.ThinTextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags of the mapped views, the root included, before setRootTag gives the root
        // this binding.
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites every bit with 0x2, so a pending handler bit 0x1 is discarded; nothing is
            // lost, because the handler is read at click time.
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
        // 1 is the property id of the click handler
        if (1 == variableId) {
            // The cast fails with ClassCastException for a non-null value of another type.
            setClickHandler((com.galrodex.zaldador.ui.loginRegister.FindPwdSecondActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.loginRegister.FindPwdSecondActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Only bit 0x1 is added and 0x2 stays as it was, so listeners are reattached only if
            // invalidateAll already asked for it.
            mDirtyFlags |= 0x1L;
        }
        // Fires property-changed callbacks for id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing together under the lock means a concurrent setClickHandler is
            // either seen now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x1 from setClickHandler alone, 0x1 & 0x2 is 0 and the views are left
        // untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback1);
            this.textView.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            case 2:
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            case 3:
                _internalCallbackOnClick3(sourceId, callbackArg_0);
                break;
        }
    }
    /**
     * Source id 1, from imageView, calls close.
     */
    private  void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;
        // clickHandler
        com.galrodex.zaldador.ui.loginRegister.FindPwdSecondActivity.ClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.close();
        }
    }
    /**
     * Source id 2, from textView, calls resendCode.
     */
    private  void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;
        // clickHandler
        com.galrodex.zaldador.ui.loginRegister.FindPwdSecondActivity.ClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.resendCode();
        }
    }
    /**
     * Source id 3, from button, calls verifyCode.
     */
    private  void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;
        // clickHandler
        com.galrodex.zaldador.ui.loginRegister.FindPwdSecondActivity.ClickHandler clickHandler = mClickHandler;



        // Clicks before any handler is set end here without effect.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.verifyCode();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}

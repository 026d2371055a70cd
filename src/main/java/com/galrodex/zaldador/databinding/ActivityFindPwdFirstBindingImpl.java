/*
 * Binds a root LinearLayout, two images, a button and a password field, and routes clicks on the
 * images and the button to a FindPwdFirstActivity.ClickHandler. Construction maps five slots,
 * creates listeners with source ids 1 to 3 and calls invalidateAll, whose bit 0x2 makes the next
 * executeBindings attach them. Changing the handler only stores it and sets bit 0x1, because each
 * click looks up mClickHandler when it fires. _internalCallbackOnClick then dispatches by source
 * id to close, clearPhone or sendCode.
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

public class ActivityFindPwdFirstBindingImpl extends ActivityFindPwdFirstBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the password field is listed here, mapped to slot 4; slots 1 to 3 hold the views
        // that get listeners.
        sViewsWithIds.put(R.id.et_password, 4);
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

    public ActivityFindPwdFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, rightImage 1, leftImage 2, button 3 and the password field 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityFindPwdFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: button comes from slot 3, leftImage from slot 2
        // and rightImage from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.button.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Throws ClassCastException if a non-null value of another type is passed for id 1.
            setClickHandler((com.galrodex.zaldador.ui.loginRegister.FindPwdFirstActivity.ClickHandler) variable);
        }
        else {
            // Other ids return false, so callers know this binding has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.loginRegister.FindPwdFirstActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so a handler change leaves the
            // listeners in place.
            mDirtyFlags |= 0x1L;
        }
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
            // Snapshot and reset in one locked step, so bits set during the view calls below are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x3 after construction plus setClickHandler give 0x3 & 0x2 = 0x2, so the
        // listeners attach; flags 0x1 alone give 0 and nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback3);
            this.leftImage.setOnClickListener(mCallback2);
            this.rightImage.setOnClickListener(mCallback1);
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
     * Source id 1, from rightImage: calls close when a handler is set.
     */
    private  void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        com.galrodex.zaldador.ui.loginRegister.FindPwdFirstActivity.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;



        // The local copy keeps the null test and the call on the same handler even if
        // mClickHandler changes meanwhile.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.close();
        }
    }
    /**
     * Source id 2, from leftImage: calls clearPhone when a handler is set.
     */
    private  void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;
        // clickHandler
        com.galrodex.zaldador.ui.loginRegister.FindPwdFirstActivity.ClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.clearPhone();
        }
    }
    /**
     * Source id 3, from button: calls sendCode; a click before any handler is set is dropped.
     */
    private  void _internalCallbackOnClick3(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull;
        // clickHandler
        com.galrodex.zaldador.ui.loginRegister.FindPwdFirstActivity.ClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.sendCode();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Connects the back image and the submit button of the reset-password layout to the click handler.
 * Construction maps eleven slots, casts the views, creates listeners with ids 1 and 2, and calls
 * invalidateAll; the 0x2 bit then makes executeBindings attach both listeners. A tap calls
 * _internalCallbackOnClick, which reads mClickHandler once and calls onBackClick or onConfirmClick
 * if it is not null.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 are found by id, while slots 0 to 2 (root, backImage, submitButton) are
        // found by tag. For example, R.id.shapeImage lands in slot 3, which the constructor casts
        // to ShapeableImageView.
        sViewsWithIds.put(R.id.shapeImage, 3);
        sViewsWithIds.put(2131363593, 4);
        sViewsWithIds.put(R.id.ll_password, 5);
        sViewsWithIds.put(2131362227, 6);
        sViewsWithIds.put(2131361972, 7);
        sViewsWithIds.put(R.id.ll_password_again, 8);
        sViewsWithIds.put(2131362228, 9);
        sViewsWithIds.put(2131361973, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, numbered 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes submitButton and slot 1 becomes backImage; each cast must match the view
        // type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only the three tag-located views, in slots 0, 1 and 2, have their tags cleared.
        this.submitButton.setTag(null);
        this.backImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // Called last, once the fields and listeners it depends on are set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 replaces the all-ones starting value with the one bit
                // executeBindings tests.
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
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.loginRegister.ResetPasswordActivity.ClickHandler ClickHandler) {
        // Marks bit 0x1 and requests a rebind. The listeners read mClickHandler at tap time, so no
        // listener is reattached.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.clickHandler; any other id leaves everything unchanged and
        // returns false.
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.loginRegister.ResetPasswordActivity.ClickHandler) variable);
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
        // Taking and zeroing the flags under the lock lets a concurrent setter trigger a later
        // pass. With 0x2 set, both listeners are attached; 0x1 alone changes nothing on the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            this.backImage.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Id 2 comes from submitButton and calls onConfirmClick.
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.loginRegister.ResetPasswordActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onConfirmClick();
                }
                break;
            }
            // Id 1 comes from backImage and calls onBackClick.
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.loginRegister.ResetPasswordActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}

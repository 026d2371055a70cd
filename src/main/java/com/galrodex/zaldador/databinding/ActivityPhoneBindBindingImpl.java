/*
 * Binds the phone-binding layout and sends four clickable views to back, get-code and verify
 * actions on the current handler. The constructor maps eleven view slots, clears the tags, creates
 * listeners with source ids 1 to 4 and calls invalidateAll. executeBindings attaches all four
 * listeners when the full-rebind bit is set. _internalCallbackOnClick chooses the action by source
 * id and reads the handler at click time.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.loginRegister.PhoneBindActivity;
import com.galrodex.zaldador.widget.CodeEditText;
import com.galrodex.zaldador.widget.textView.ThinTextView;

public class ActivityPhoneBindBindingImpl extends ActivityPhoneBindBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by these ids fill slots 5 to 10. Slots 0 to 4 hold the views found through
        // their layout tags.
        sViewsWithIds.put(2131362681, 5);
        sViewsWithIds.put(2131362229, 6);
        sViewsWithIds.put(2131362500, 7);
        sViewsWithIds.put(2131362646, 8);
        sViewsWithIds.put(2131363593, 9);
        sViewsWithIds.put(2131361983, 10);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ActivityPhoneBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10, the highest one used being 10, which holds etCode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The clickable views come from slots 2 (btnPrimary), 4 (btnSecond), 1 (ivIcon) and 3
        // (tvTitle).
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (CodeEditText) bindings[10]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (ThinTextView) bindings[9]
            , (TextView) bindings[3]
            );
        this.btnPrimary.setTag(null);
        this.btnSecond.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; setClickHandler sets only 0x1.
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
    public void setClickHandler(@Nullable PhoneBindActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        // The handler bit is recorded but not acted on. The listeners read mClickHandler on each
        // click.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((PhoneBindActivity.ClickHandler) variable);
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
            // Copying and clearing under the lock keeps a flag raised during this pass for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // btnPrimary gets id 2, btnSecond id 4, ivIcon id 1 and tvTitle id 3.
                this.btnPrimary.setOnClickListener(mCallback2);
                this.btnSecond.setOnClickListener(mCallback4);
                this.ivIcon.setOnClickListener(mCallback1);
                this.tvTitle.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Cases 2 and 3 both call onGetCodeClick, so btnPrimary and tvTitle trigger the same
        // action. An id outside 1 to 4 is ignored.
        switch(sourceId) {
            case 1: {
                // Each case reads the handler into a local, so the null check and the call use the
                // same reference.
                PhoneBindActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                PhoneBindActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onGetCodeClick();
                }
                break;
            }
            case 3: {
                PhoneBindActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onGetCodeClick();
                }
                break;
            }
            case 4: {
                PhoneBindActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onVerifyClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the mode-switch layout and sends clicks on its two radio buttons to selectAngelMode or
 * selectDraculaMode. The constructor maps four view slots, clears the tags and creates two
 * listeners with source ids 1 and 2. invalidateAll sets the full-rebind bit, and executeBindings
 * then attaches both listeners. A click selects its handler method by the listener's source id and
 * reads the current handler at that moment.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.mine.setting.ModeSwitchActivity;

public class ActivityModeSwitchBindingImpl extends ActivityModeSwitchBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rg_mode is found by id into slot 3. Slots 0 to 2 hold the root and the two buttons,
        // found through their layout tags.
        sViewsWithIds.put(R.id.rg_mode, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public ActivityModeSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityModeSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as rbOption1 and slot 1 as rbOption2, so slot numbers and option
        // numbers do not line up.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[1]
            , (RadioGroup) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbOption1.setTag(null);
        this.rbOption2.setTag(null);
        setRootTag(root);
        // listeners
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
    public void setClickHandler(@Nullable ModeSwitchActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        // Only the handler bit is added. The listeners are not rewired, since they read
        // mClickHandler at click time.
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
            setClickHandler((ModeSwitchActivity.ClickHandler) variable);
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
            // Taking and zeroing the flags together keeps a flag set mid-pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // rbOption1 gets source id 2 and so calls selectAngelMode; rbOption2 gets id 1 and
                // calls selectDraculaMode.
                this.rbOption1.setOnClickListener(mCallback2);
                this.rbOption2.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // An id other than 1 or 2 matches no case, and the click is dropped.
        switch(sourceId) {
            case 1: {
                // The handler is read once per click, and a null handler leaves the click
                // unhandled.
                ModeSwitchActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectDraculaMode();
                }
                break;
            }
            case 2: {
                ModeSwitchActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectAngelMode();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the main screen's binding from the inflated layout and sends taps on wbvGroup to the
 * click handler. The constructor fills a four-slot view array, clears the views' binding tags and
 * calls invalidateAll, which sets the full-rebind bit. The next executeBindings consumes that bit
 * and attaches mCallback1 to wbvGroup. setClickHandler only stores the handler and flags it,
 * because the listener reads mClickHandler again on every click.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.MainActivity;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the main layout and forwards clicks on wbvGroup to the current MainActivity.ClickHandler.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by these ids fill slots 2 and 3 of the array from mapBindings. Slots 0 and 1
        // hold the views found through their layout tags.
        sViewsWithIds.put(2131362738, 2);
        sViewsWithIds.put(2131362737, 3);
    }
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size, one slot per bound view, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (BottomNavigationView) bindings[3]
            , (ViewPager2) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tags the binder used to find these views, once each view has its field.
        this.llGroup.setTag(null);
        this.wbvGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // This comes after mCallback1 is created, so the first executeBindings attaches a real
        // listener rather than null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending handler bit is dropped; the
                // full-rebind bit covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one in executeBindings, so a read here sees either the flags before
        // a rebind or the cleared value after it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable MainActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 records the handler change, but executeBindings never tests it. The listener
            // is not reattached, and the new handler takes effect on the next click through
            // mClickHandler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickHandler variable id is accepted. Any other id returns false and changes
        // nothing.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((MainActivity.ClickHandler) variable);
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
        // Copying and zeroing under one lock keeps a flag set during this pass for the next rebind
        // instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit wires the listener, so this runs after construction or
        // invalidateAll, not after setClickHandler.
        if ((dirtyFlags & 0x2L) != 0) {
                this.wbvGroup.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The field is read once so the null check and the call use the same handler. With no
        // handler set, the click does nothing.
        MainActivity.ClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

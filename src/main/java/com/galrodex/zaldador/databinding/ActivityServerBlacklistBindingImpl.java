/*
 * Binds the server-blacklist layout: the root LinearLayout is held here, and the search field, the
 * ImageView and two RecyclerViews go to the base class. Tapping the ImageView runs mCallback1; the
 * click arrives in _internalCallbackOnClick, which calls clearSearch on the current ClickHandler.
 * mDirtyFlags is guarded by this object's monitor. invalidateAll and setClickHandler set it, and
 * executeBindings consumes it, attaching the listener only when bit 0x2 is set.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityServerBlacklistBindingImpl extends ActivityServerBlacklistBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-mapped views take slots 2 to 4. Slot 0 is the root and slot 1 the ImageView, matching
        // the casts in the second constructor, which cover five slots in all.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.et_search, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_blacklist, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_applied_server, 4);
    }
    /**
     * Bit 0x1 marks a new click handler and bit 0x2 an invalidate-all. invalidateAll at the end of
     * the constructor overwrites this start value.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityServerBlacklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityServerBlacklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.SearchEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The super constructor has already stored imageView, so this call is only valid after
        // super returns.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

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
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.blacklist.ServerBlacklistActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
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
            setClickHandler((com.galrodex.zaldador.ui.server.blacklist.ServerBlacklistActivity.ClickHandler) variable);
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.galrodex.zaldador.ui.server.blacklist.ServerBlacklistActivity.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // A single read of mClickHandler into a local keeps the null check and the call on the
        // same object, even if another thread sets a new handler in between.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.clearSearch();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // On the first bind after invalidateAll the flags are 0x2, and 0x2 & 0x2 is nonzero, so
        // the listener is attached. A later setClickHandler leaves only 0x1 and skips this step,
        // since clicks read the handler live.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
        }
    }
}

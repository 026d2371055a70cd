/*
 * Binds the server blacklist layout and forwards a tap on the search icon to the ClickHandler. The
 * constructor maps five slots, clears the tags of the root and the icon, builds one listener with
 * source id 1, and calls invalidateAll. The first executeBindings then attaches that listener to
 * the icon. A tap reaches _internalCallbackOnClick, which calls clearSearchText on whatever
 * handler is set at that moment.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentServerBlacklistBindingImpl extends FragmentServerBlacklistBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 come from this map. Slot 1, the search icon, and the root at 0 are not in
        // it. That gives an array size of 5. The entry with a numeric id fills slot 3, which the
        // constructor passes as blacklistView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(2131363531, 3);
        sViewsWithIds.put(R.id.rv_blacklist_search, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Its source id is 1, though the callback ignores the id because there is only one listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback60;

    public FragmentServerBlacklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentServerBlacklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: the search field in slot 2 comes first, then the
        // icon in slot 1, so each cast must match its view.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.SearchEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.searchIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the only bit executeBindings tests, so the listener
                // is attached on the next pass.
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
        // Only id 1 is accepted. A value of the wrong type throws ClassCastException, and any
        // other id returns false without change.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.server.ServerBlacklistFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.ServerBlacklistFragment.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag set during this pass waits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.searchIcon.setOnClickListener(mCallback60);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.galrodex.zaldador.ui.circle.server.ServerBlacklistFragment.ClickHandler clickHandler = this.clickHandler;


        // The handler is read once into a local. If it is null, the tap is ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // clickHandler.clearSearchText()
            clickHandler.clearSearchText();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the server-info layout: five clickable views in slots 1 to 5 are held here, and the
 * images, the title view and two text views go to the base class. Each clickable view gets its own
 * listener, whose source id equals its slot. _internalCallbackOnClick switches on that id to call
 * one ClickHandler method. mDirtyFlags is guarded by this object's monitor and records pending
 * work. executeBindings attaches all five listeners together when the invalidate-all bit 0x2 is
 * set, and not again until the next invalidateAll.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityServerInfoBindingImpl extends ActivityServerInfoBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 to 10 hold the id-mapped views. Slots 0 to 5 are the root and the five clickable
        // views, cast directly in the second constructor.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.title_layout, 6);
        sViewsWithIds.put(R.id.sivBackground, 7);
        sViewsWithIds.put(R.id.mediumTextView8, 8);
        sViewsWithIds.put(R.id.mediumTextView7, 9);
        sViewsWithIds.put(R.id.sivIcon, 10);
    }
    /**
     * Bit 0x1 marks a new click handler and bit 0x2 an invalidate-all. invalidateAll replaces this
     * start value at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final com.galrodex.zaldador.widget.textView.MediumTv mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ActivityServerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10, cover every view cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityServerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base signature: slot 7 becomes sivBackground, 10
        // sivIcon, 6 titleLayout, 9 tvServerDesc and 8 tvServerName. So the view with id
        // mediumTextView8 is passed as the server name.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Slot 5 is a MediumTv, and it takes an ordinary click listener in executeBindings.
        this.mboundView5 = (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        // Called last, so every view field and listener exists before a rebind is requested.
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
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.ServerInfoActivity.ClickHandler ClickHandler) {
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
            setClickHandler((com.galrodex.zaldador.ui.server.ServerInfoActivity.ClickHandler) variable);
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

    /**
     * Dispatches by source id: 1 showBackgroundPicker, 2 modifyServerName, 3 modifyServerIntro, 4
     * showAvatarPicker, 5 copyServerId. An id outside 1 to 5 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickHandlerJavaLangObjectNull;
        com.galrodex.zaldador.ui.server.ServerInfoActivity.ClickHandler clickHandler;
        switch(sourceId) {
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                // Each case reads mClickHandler once into the local, so the null check and the
                // call see the same handler even if setClickHandler runs meanwhile. A null handler
                // turns the click into a no-op.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // Reached from a tap on mboundView4, which carries mCallback4.
                    clickHandler.showAvatarPicker();
                }
                break;
            }
            case 5: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // Reached from a tap on the MediumTv mboundView5 via mCallback5.
                    clickHandler.copyServerId();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // Reached from a tap on mboundView2 via mCallback2.
                    clickHandler.modifyServerName();
                }
                break;
            }
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // Reached from a tap on mboundView1 via mCallback1.
                    clickHandler.showBackgroundPicker();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // Reached from a tap on mboundView3 via mCallback3.
                    clickHandler.modifyServerIntro();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Worked case: after construction the flags are 0x2, so all five listeners are set and the
        // flags drop to 0. A later setClickHandler leaves only 0x1, which fails this test. The
        // listeners then stay as they are and read the new handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
}

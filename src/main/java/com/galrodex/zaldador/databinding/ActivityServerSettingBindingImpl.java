/*
 * Binds the server-settings layout. Eleven clickable TextViews in slots 1 to 11 become base-class
 * fields, the containers, scroll view and title view in slots 12 to 19 are passed along, and the
 * root LinearLayout is held here. Each TextView gets a listener with a source id from 1 to 11, and
 * _internalCallbackOnClick switches on that id to call one ClickHandler method. mDirtyFlags is
 * guarded by this object's monitor and uses 0x1 for a new handler and 0x4 for invalidate-all.
 * executeBindings attaches all eleven listeners only when 0x4 is set, and which view triggers
 * which method follows the pairing there.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityServerSettingBindingImpl extends ActivityServerSettingBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 12 to 19 hold the id-mapped title view, scroll view and six LinearLayouts. Slots 0
        // to 11 are cast directly in the second constructor.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.title_layout, 12);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.sv, 13);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_app_info, 14);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_manager, 15);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_common_settings, 16);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_examine, 17);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_server_settings, 18);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_other, 19);
    }
    /**
     * Bit 0x1 is set by setClickHandler and bit 0x4 by invalidateAll, which replaces this start
     * value at the end of the constructor. executeBindings tests only 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ActivityServerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indexes 0 to 19; the highest is ll_other at 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityServerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: slot 14 llAppInfo, 17
        // llCommonSettings, 16 llExamine, 18 llManager, 19 llOther, 15 llServerSettings, 13 sv, 12
        // titleLayout. The TextViews follow, from slots 10, 5, 9, 8, 4, 6, 2, 3, 1, 11 and 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ScrollView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // The root is slot 0 and is the only view this subclass keeps in its own field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The base constructor has already set these fields, so their tags can be cleared only
        // after super returns.
        this.tvAccreditationManage.setTag(null);
        this.tvAddApplicationManage.setTag(null);
        this.tvAddHyperlinkManage.setTag(null);
        this.tvApplicationManage.setTag(null);
        this.tvChatPermissionMessage.setTag(null);
        this.tvChatPermissionTitle.setTag(null);
        this.tvComingSoonManage.setTag(null);
        this.tvProhibitionManage.setTag(null);
        this.tvRoleManage.setTag(null);
        this.tvServerManage.setTag(null);
        this.tvVisitorManage.setTag(null);
        // Links this binding to the root view so the binding can be looked up from it.
        setRootTag(root);
        // listeners
        mCallback8 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 11);
        mCallback9 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 10);
        // Runs after every field and listener is assigned, so the first rebind finds them all in
        // place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a pending 0x1 bit is dropped. Nothing is lost,
                // because 0x4 alone makes executeBindings attach every listener.
                mDirtyFlags = 0x4L;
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
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.ServerSettingActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change before a rebind is requested. That rebind leaves the
        // listeners alone unless 0x4 is still pending.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickHandler id is accepted; any other id returns false and leaves the binding
        // unchanged. A value of the wrong type makes the cast throw ClassCastException.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.ServerSettingActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the zero field count passed to the base
        // constructor, so there is never anything to rebind here.
        return false;
    }

    /**
     * Maps source ids to methods: 1 openServerInfo, 2 showPermissionToast, 3 openChannelManage, 4
     * showComingSoonToast, 5 showMemberManagerToast, 6 openIdentityGroupManage, 7
     * showVisitManagerToast, 8 openBlacklist, 9 openProhibition, 10 showFeatureToast, 11
     * showStayTunedToast. Any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean clickHandlerJavaLangObjectNull;
        com.galrodex.zaldador.ui.server.ServerSettingActivity.ClickHandler clickHandler;
        switch(sourceId) {
            case 8: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                // Every case copies mClickHandler into the local before testing it, so the check
                // and the call see one handler even if setClickHandler runs on another thread. A
                // null handler makes the tap a no-op.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openBlacklist();
                }
                break;
            }
            case 6: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openIdentityGroupManage();
                }
                break;
            }
            case 9: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.openProhibition();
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




                    clickHandler.openServerInfo();
                }
                break;
            }
            case 4: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.showComingSoonToast();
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




                    clickHandler.showPermissionToast();
                }
                break;
            }
            case 10: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.showFeatureToast();
                }
                break;
            }
            case 7: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.showVisitManagerToast();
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




                    clickHandler.showMemberManagerToast();
                }
                break;
            }
            case 11: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = false;
                // clickHandler
                clickHandler = mClickHandler;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.showStayTunedToast();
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




                    clickHandler.openChannelManage();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set while binding runs stays for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Worked case: after construction the flags are 0x4, and 0x4 & 0x4 is nonzero, so all
        // eleven listeners are set and the flags become 0. After a later setClickHandler the flags
        // are 0x1, and 0x1 & 0x4 is 0. The listeners stay in place and read the new handler on
        // each tap.
        if ((dirtyFlags & 0x4L) != 0) {
            // A tap here goes through id 10 and calls showFeatureToast.
            this.tvAccreditationManage.setOnClickListener(mCallback10);
            // A tap here goes through id 5 and calls showMemberManagerToast.
            this.tvAddApplicationManage.setOnClickListener(mCallback5);
            // A tap here goes through id 9 and calls openProhibition.
            this.tvAddHyperlinkManage.setOnClickListener(mCallback9);
            // A tap here goes through id 8 and calls openBlacklist.
            this.tvApplicationManage.setOnClickListener(mCallback8);
            // A tap here goes through id 4 and calls showComingSoonToast.
            this.tvChatPermissionMessage.setOnClickListener(mCallback4);
            // A tap here goes through id 6 and calls openIdentityGroupManage.
            this.tvChatPermissionTitle.setOnClickListener(mCallback6);
            // A tap here goes through id 2 and calls showPermissionToast.
            this.tvComingSoonManage.setOnClickListener(mCallback2);
            // A tap here goes through id 3 and calls openChannelManage.
            this.tvProhibitionManage.setOnClickListener(mCallback3);
            // A tap here goes through id 1 and calls openServerInfo.
            this.tvRoleManage.setOnClickListener(mCallback1);
            // A tap here goes through id 11 and calls showStayTunedToast.
            this.tvServerManage.setOnClickListener(mCallback11);
            // A tap here goes through id 7 and calls showVisitManagerToast.
            this.tvVisitorManage.setOnClickListener(mCallback7);
        }
    }
}

/*
 * Binds the server settings screen and routes taps on four text views to a
 * ServerSettingFragment.ClickHandler. The constructor maps 11 slots: slot 0 is the root, slots 1
 * to 4 are the tappable text views found without ids, and slots 5 to 10 come from sViewsWithIds.
 * Four numbered click wrappers are attached on the first full binding pass. Each tap reaches
 * handleOptionClick, which calls the matching handler method; the handler is read at tap time, so
 * replacing it needs no listener change.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentServerSettingBindingImpl extends FragmentServerSettingBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the click handler changed, and bit 0x2 means a full refresh that attaches
     * listeners. Starting at -1 sets both bits.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Numbers 1 to 4 map to base info, server info, channel manager and member manager in
     * handleOptionClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        // Slots 1 to 4 are not listed because the four tappable text views are located without
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.ll_base_info, 7);
        sViewsWithIds.put(R.id.ll_server_info, 8);
        sViewsWithIds.put(R.id.ll_channel_manager, 9);
        sViewsWithIds.put(R.id.ll_member_manager, 10);
    }

    public FragmentServerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // 11 slots: root 0, text views 1 to 4, and six id-mapped views 5 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentServerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. Layouts come first, then the scroll
        // view and title, then the four text views in slot order 2, 4, 3, 1.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ScrollView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four text views had their tags used to locate them, so the tags are cleared now that
        // each one is held in a field.
        this.tvServerInfo.setTag(null);
        this.tvMemberManager.setTag(null);
        this.tvChannelManager.setTag(null);
        this.tvBaseInfo.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the wrappers exist by the time executeBindings attaches
        // them.
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set; it is what executeBindings checks before attaching
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh (0x2). For example, a pass with flags 0x1
        // from setClickHandler skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvBaseInfo.setOnClickListener(mCallback1);
            this.tvServerInfo.setOnClickListener(mCallback2);
            this.tvChannelManager.setOnClickListener(mCallback3);
            this.tvMemberManager.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int position, View view) {
        // Trigger the bound callback method
        switch (position) {
            case 1: {
                // The handler is copied to a local once, so the null check and the call use the
                // same object. With no handler set, the tap is dropped.
                com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onBaseInfoClick();
                }
                break;
            }
            case 2: {
                com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onServerInfoClick();
                }
                break;
            }
            case 3: {
                com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onChannelManagerClick();
                }
                break;
            }
            case 4: {
                com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onMemberManagerClick();
                }
                break;
            }
        }
    }
}

/*
 * Binds the notification-settings layout and turns a tap on titleLayout into
 * openNotificationSettings on the current handler. The constructor maps eight view slots, clears
 * the tags on the root and titleLayout, creates one listener and calls invalidateAll. Here the
 * full-rebind bit is 0x4, and executeBindings tests that same bit before attaching the listener.
 * The handler is looked up when a click happens, so setting it later needs no rewiring.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.server.MessageNotifySettingActivity;

public class ActivityMessageNotifySettingBindingImpl extends ActivityMessageNotifySettingBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id fill slots 2 to 7. The view with R.id.title_layout lands in slot 2 and
        // reaches the constructor as titleLayout2, while the titleLayout field comes from tagged
        // slot 1.
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.sv, 3);
        sViewsWithIds.put(R.id.tv_phone_notify_setting_des, 4);
        sViewsWithIds.put(2131362699, 5);
        sViewsWithIds.put(2131363595, 6);
        sViewsWithIds.put(2131363181, 7);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityMessageNotifySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7, matching the highest index, 7, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMessageNotifySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the titleLayout field, 0 is the root and 2 to 7 are the id-mapped views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[3]
            , (View) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.titleLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This layout uses 0x4 as its full-rebind bit, not 0x2; executeBindings checks the
                // same 0x4.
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
    public void setClickHandler(@Nullable MessageNotifySettingActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 flags the handler change. executeBindings ignores it, because the listener
            // fetches mClickHandler on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((MessageNotifySettingActivity.ClickHandler) variable);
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
            // Copying and clearing under the lock keeps any flag raised during the rebind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only when the 0x4 bit was set, that is, after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                this.titleLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The field is read once into a local. A null handler turns the tap into a no-op.
        MessageNotifySettingActivity.ClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.openNotificationSettings();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

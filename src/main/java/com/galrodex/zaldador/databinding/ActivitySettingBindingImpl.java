/*
 * Connects seven tappable rows of the settings screen to a SettingActivity.ClickHandler. The
 * constructor fills the view fields from the ten-slot array produced by mapBindings, then creates
 * seven OnClickListener callbacks, each tagged with a source id from 1 to 7 and pointing back at
 * this binding. The first executeBindings after invalidateAll installs those callbacks on the
 * views. Later taps come back through _internalCallbackOnClick, which reads the current handler
 * and dispatches on the source id, so a handler changed through setClick takes effect without
 * reinstalling listeners.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and the nine ids take slots 1 to 9. The constructor casts each slot
        // to the type its superclass parameter expects, for example slot 3 to tvAbout and slot 4
        // to tvModeSwitch, so the two orders differ.
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.tv_about, 3);
        sViewsWithIds.put(R.id.tv_mode_switch, 4);
        sViewsWithIds.put(R.id.tv_blacklist, 5);
        sViewsWithIds.put(R.id.tv_cancel_account, 6);
        sViewsWithIds.put(R.id.tv_reset_password, 7);
        sViewsWithIds.put(R.id.tv_host, 8);
        sViewsWithIds.put(R.id.tv_logout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each callback carries a fixed source id that _internalCallbackOnClick switches on.
        // executeBindings pairs the ids with views (1 on tvAbout, 7 on tvHost), so renumbering one
        // place means changing the other two.
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit executeBindings tests before attaching listeners; 0x1 marks the click
            // handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, so a caller can force the
            // listeners on with executePendingBindings before the first frame.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A non-null object of another type passed under BR.click makes this cast throw
        // ClassCastException; a null passes and clears the handler.
        if (com.galrodex.zaldador.BR.click == variableId) {
            setClick((com.galrodex.zaldador.ui.mine.SettingActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.galrodex.zaldador.ui.mine.SettingActivity.ClickHandler Click) {
        // Only the field and a dirty bit change here, because the listeners already on the views
        // read mClick on each click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrodex.zaldador.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setClick arriving mid-pass sets
            // a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set, which the constructor's invalidateAll
        // guarantees for the first pass. A later pass caused by setClick alone has flags 0x1 and
        // skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvAbout.setOnClickListener(mCallback1);
            this.tvModeSwitch.setOnClickListener(mCallback2);
            this.tvBlacklist.setOnClickListener(mCallback3);
            this.tvCancelAccount.setOnClickListener(mCallback4);
            this.tvResetPassword.setOnClickListener(mCallback5);
            this.tvLogout.setOnClickListener(mCallback6);
            this.tvHost.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.mine.SettingActivity.ClickHandler click = mClick;
        // With no handler set, taps on any of the seven views do nothing.
        if (click == null) {
            return;
        }
        // Each tap arrives with its listener's source id; for example a tap on tvHost arrives as 7
        // and calls showHostDialog. Ids outside 1 to 7 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                click.openAbout();
                break;
            }
            case 2: {
                click.openModeSwitch();
                break;
            }
            case 3: {
                click.openBlacklist();
                break;
            }
            case 4: {
                click.openCancelAccount();
                break;
            }
            case 5: {
                click.openResetPassword();
                break;
            }
            case 6: {
                click.showLogoutDialog();
                break;
            }
            case 7: {
                click.showHostDialog();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

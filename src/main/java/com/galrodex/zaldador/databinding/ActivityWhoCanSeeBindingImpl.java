/*
 * Wires the who-can-see layout's two clickable views to a WhoCanSeeActivity.ClickHandler. The
 * constructor casts the 21 slots filled by mapBindings into the superclass's view fields and
 * builds two OnClickListener callbacks, with source ids 1 and 2, that call back into this binding.
 * On a full rebind, executeBindings installs them on llAddLayout and fourthOption.
 * _internalCallbackOnClick later reads the current mHandler and dispatches by source id, so
 * setHandler only has to record the handler and request a rebind.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class ActivityWhoCanSeeBindingImpl extends ActivityWhoCanSeeBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow this table, not the constructor's parameter order; for example
        // tv_title_name is slot 4 yet is passed last.
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.tv_selected_identity_group_title, 2);
        sViewsWithIds.put(R.id.tv_selected_member_title, 3);
        sViewsWithIds.put(R.id.tv_title_name, 4);
        sViewsWithIds.put(R.id.fourth_option, 5);
        sViewsWithIds.put(R.id.ll_add_layout, 6);
        sViewsWithIds.put(R.id.ll_item_del, 7);
        sViewsWithIds.put(R.id.ll_item_root, 8);
        sViewsWithIds.put(R.id.ll_selected_identity_group_layout, 9);
        sViewsWithIds.put(R.id.ll_selected_member_layout, 10);
        sViewsWithIds.put(R.id.ll_view_type, 11);
        sViewsWithIds.put(R.id.rb_all_can_see, 12);
        sViewsWithIds.put(R.id.rb_item_select, 13);
        sViewsWithIds.put(R.id.rb_some_can_see, 14);
        sViewsWithIds.put(R.id.rg_who_can_see_category, 15);
        sViewsWithIds.put(R.id.rv_group_identity, 16);
        sViewsWithIds.put(R.id.rv_member_list, 17);
        sViewsWithIds.put(R.id.third_option, 18);
        sViewsWithIds.put(R.id.tv_all_can_see, 19);
        sViewsWithIds.put(R.id.tv_some_can_see, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ActivityWhoCanSeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: root slot 0 plus the twenty ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityWhoCanSeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 goes on llAddLayout and 2 on fourthOption in executeBindings, and the switch
        // in _internalCallbackOnClick must use the same numbers.
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 asks for the listener setup; the 0x1 bit set by setHandler alone does not
            // reattach listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass and after each setHandler or
            // invalidateAll until the next one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.handler == variableId) {
            // A non-null object of another type passed under BR.handler makes this cast throw
            // ClassCastException; null passes and clears the handler.
            setHandler((com.galrodex.zaldador.ui.channel.WhoCanSeeActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.galrodex.zaldador.ui.channel.WhoCanSeeActivity.ClickHandler Handler) {
        // Listeners need no reinstall because the callbacks read mHandler on every click.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrodex.zaldador.BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setHandler that lands mid-pass
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set on the first pass by the constructor's invalidateAll and after any later
        // invalidateAll. Flags of 0x1 from setHandler alone skip this block, since the listeners
        // are already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llAddLayout.setOnClickListener(mCallback1);
            this.fourthOption.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.channel.WhoCanSeeActivity.ClickHandler handler = mHandler;
        // Taps before a handler is set, or after it is set to null, are dropped.
        if (handler == null) {
            return;
        }
        // Each tap arrives with its listener's id; for example a tap on fourthOption arrives as 2
        // and calls showStayTuned. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                handler.onAddIdentityGroup();
                break;
            }
            case 2: {
                handler.showStayTuned();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

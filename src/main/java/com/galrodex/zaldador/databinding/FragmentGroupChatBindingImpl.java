/*
 * Binds the group chat fragment layout: the constructor maps the view tree into 23 slots, passes
 * typed views to the base class, resets the tags of the root and the five click targets, and
 * builds five click callbacks. invalidateAll sets bit 1, and the next executeBindings() pass
 * attaches the callbacks to ivAction, ivReload, txtJoinServer, txtStayTuned and txtReload. Each
 * click comes back through _internalCallbackOnClick with its callback id and is forwarded to the
 * clickHandler set at that moment, or ignored when there is none. setClickHandler only stores the
 * handler, sets bit 0 and notifies listeners.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class FragmentGroupChatBindingImpl extends FragmentGroupChatBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so all 23 slots come from this layout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 5 (the root and the five click targets) are not listed; their tags are
        // cleared in the constructor. The highest index, 22, gives the array size of 23.
        sViewsWithIds.put(R.id.cl_title_layout, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_pin_notify, 8);
        // This id is taken from the com.galrodex.imkit R class rather than the app's own R.
        sViewsWithIds.put(com.galrodex.imkit.R.id.chat_layout, 9);
        sViewsWithIds.put(R.id.cl_layout_a, 10);
        sViewsWithIds.put(R.id.view_left_line, 11);
        sViewsWithIds.put(R.id.tv_join_server, 12);
        sViewsWithIds.put(R.id.txt_stay_tuned, 13);
        sViewsWithIds.put(R.id.txt_reload, 14);
        sViewsWithIds.put(R.id.cl_layout_b, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.iv_action, 17);
        sViewsWithIds.put(R.id.cl_bottom_layout, 18);
        sViewsWithIds.put(R.id.cl_top_message_layout, 19);
        sViewsWithIds.put(R.id.tv_group_title, 20);
        sViewsWithIds.put(R.id.tv_tips, 21);
        sViewsWithIds.put(R.id.tv_un_read_num, 22);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentGroupChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentGroupChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found in its slot; changing the layout or this table
        // without updating the casts throws ClassCastException when the binding is created.
        super(bindingComponent, root, 0
            , (ChatView) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (MediumTv) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (View) bindings[11]
            , (View) bindings[16]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        this.ivAction.setTag(null);
        this.ivReload.setTag(null);
        // The root is kept in this class, typed as ConstraintLayout; the base class does not hold
        // it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtJoinServer.setTag(null);
        this.txtStayTuned.setTag(null);
        this.txtReload.setTag(null);
        setRootTag(root);
        // Ids 1 to 5 select the cases in _internalCallbackOnClick: 1 (ivReload) and 2 (txtReload)
        // both reload, 3 is stay tuned, 4 switches tab and 5 joins the server.
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Called last so that the callbacks exist when the first executeBindings() pass attaches them.
        invalidateAll();
    }

    /**
     * True while any bit is set, for example bit 1 right after construction until the first pass
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With a local field count of 0, nothing is observed, so no field change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Bit 0 records the change, but executeBindings() checks only bit 1. Each callback reads clickHandler when
     * clicked, so views need no update.
     */
    @Override
    public void setClickHandler(@Nullable GroupChatFragment.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        // Tells this binding's property-change listeners that clickHandler changed.
        notifyPropertyChanged(com.galrodex.zaldador.BR.clickHandler);
        super.requestRebind();
    }

    /**
     * Assigns bit 1 rather than OR-ing it, which replaces the all-ones start value; requestRebind
     * then schedules the pass that attaches all five listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under one lock, so a bit set by another thread during the
        // pass survives to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners
        if ((dirtyFlags & 0b10L) != 0) {
            // Each view gets the callback whose id picks its handler method; ivReload and
            // txtReload get ids 1 and 2, and both end in onReloadClick.
            this.ivAction.setOnClickListener(mCallback4);
            this.ivReload.setOnClickListener(mCallback1);
            this.txtJoinServer.setOnClickListener(mCallback5);
            this.txtStayTuned.setOnClickListener(mCallback3);
            this.txtReload.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // callbacks
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Like the other four callbacks, mCallback4 is final and built in the constructor before
     * invalidateAll, so the first pass finds it set.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    /**
     * callbackArg_0 is the clicked view. The switch goes by sourceId alone, and an id outside 1 to
     * 5 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                GroupChatFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_1 = (clickHandler) != (null);
                // The local copy and the null check mean a handler cleared on another thread
                // between the check and the call cannot throw; with no handler, the click does
                // nothing.
                if (clickHandlerJavaLangObjectNull_1) {
                    clickHandler.onReloadClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                GroupChatFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_2 = (clickHandler) != (null);
                // Same action as case 1, so txtReload and ivReload both reach onReloadClick.
                if (clickHandlerJavaLangObjectNull_2) {
                    clickHandler.onReloadClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                GroupChatFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_3 = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull_3) {
                    clickHandler.onStayTunedClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                GroupChatFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_4 = (clickHandler) != (null);
                // Reached from ivAction, which was given callback id 4.
                if (clickHandlerJavaLangObjectNull_4) {
                    clickHandler.onSwitchTabClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                GroupChatFragment.ClickHandler clickHandler = this.clickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull_5 = (clickHandler) != (null);
                // Reached from txtJoinServer, which was given callback id 5.
                if (clickHandlerJavaLangObjectNull_5) {
                    clickHandler.onJoinServerClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // True only for BR.clickHandler; other ids return false and change nothing. A value of the
        // wrong type throws ClassCastException, and null clears the handler.
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((GroupChatFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

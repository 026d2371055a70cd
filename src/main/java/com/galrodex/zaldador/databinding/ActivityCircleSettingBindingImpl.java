/*
 * Connects the activity_circle_setting views to a CircleSettingActivity.ClickHandler. The
 * constructor finds the views, passes five of them to the parent and keeps three, then builds
 * three numbered click callbacks that route back to this binding. On a pass where the
 * full-invalidation bit 0x2 is set, those callbacks are attached to the circle-id, circle-name and
 * channel-list views. A click then reaches _internalCallbackOnClick, which reads the current
 * handler and picks a method by the callback number. Setting the handler only sets bit 0x1,
 * because the listeners look up the handler at click time.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class ActivityCircleSettingBindingImpl extends ActivityCircleSettingBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow this put order, and slot 0 is the root. Only slots 6 to 8 are kept
        // in this class; slots 1 to 5 go to the parent.
        sViewsWithIds.put(R.id.rlv_member, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_business_card, 3);
        sViewsWithIds.put(R.id.tv_cancel_report, 4);
        sViewsWithIds.put(R.id.tv_demand_feedback, 5);
        sViewsWithIds.put(R.id.tv_circle_id, 6);
        sViewsWithIds.put(R.id.tv_circle_name, 7);
        sViewsWithIds.put(R.id.circle_channel_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept here because executeBindings attaches mCallback1 to it. tvCircleName takes mCallback2
     * and circleChannelList takes mCallback3.
     */
    @NonNull
    private final android.widget.TextView tvCircleId;
    @NonNull
    private final android.widget.TextView tvCircleName;
    @NonNull
    private final android.view.View circleChannelList;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCircleSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCircleSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 1 to 5 in its constructor's order. For example, tv_back at
        // slot 2 is cast to an ImageView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCircleId = (android.widget.TextView) bindings[6];
        this.tvCircleName = (android.widget.TextView) bindings[7];
        this.circleChannelList = (android.view.View) bindings[8];
        setRootTag(root);
        // The second argument is the source id passed back on a click. It must match the case
        // numbers in _internalCallbackOnClick: 1 for copyCircleId, 2 for onSetCircleName and 3 for
        // onChannelMore.
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2 so the first pass attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only a full invalidation sets 0x2, which is the bit executeBindings checks before
            // attaching listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under the
            // clickHandler id.
            setClickHandler((com.galrodex.zaldador.ui.server.circle.CircleSettingActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.circle.CircleSettingActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 on its own does not reattach listeners. It does not need to, since they read
            // mClickHandler on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrodex.zaldador.BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change made during this pass
            // waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only when 0x2 is present. For example, flags 0x3 pass (0x3 & 0x2 =
        // 0x2), while 0x1 alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvCircleId.setOnClickListener(mCallback1);
            this.tvCircleName.setOnClickListener(mCallback2);
            this.circleChannelList.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.server.circle.CircleSettingActivity.ClickHandler clickHandler = mClickHandler;
        // The handler is first copied to a local, so one handler serves the whole click even if
        // setClickHandler runs meanwhile. A null handler makes the click do nothing.
        if (clickHandler == null) {
            return;
        }
        // sourceId is the number given to each callback in the constructor. A number with no case
        // is ignored.
        switch(sourceId) {
            case 1: {
                clickHandler.copyCircleId();
                break;
            }
            case 2: {
                clickHandler.onSetCircleName();
                break;
            }
            case 3: {
                clickHandler.onChannelMore();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

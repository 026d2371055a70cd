/*
 * Binds the gambit-detail layout. It maps six view slots and passes five of them to the base
 * class. The layout has no listeners or bound expressions. The clickHandler variable is accepted
 * but has no effect, so executeBindings only resets the dirty flags that invalidateAll set.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.imkit.R;

public class ActivityChatGambitDetailBindingImpl extends ActivityChatGambitDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five ids to slots 1 to 5. The divide_line id uses the app's own R class, while the
     * others use the imported R class. Slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.message_view, 1);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.divide_line, 2);
        sViewsWithIds.put(R.id.replies_detail, 3);
        sViewsWithIds.put(R.id.chat_at_layout, 4);
        sViewsWithIds.put(R.id.reply_input_layout, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    // 0x2: full rebind
    public long mDirtyFlags = -1L;

    public ActivityChatGambitDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 6-slot array, 0 to 5, for the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityChatGambitDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order. For example, slot 4
        // (chat_at_layout) is the FrameLayout and slot 1 is the message list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView) bindings[1]
            , (com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply.ReplyDetailsView) bindings[3]
            , (com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2 and asks for a pass, after which executeBindings clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings, since the flags start at -1 and are then set to
        // 0x2.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // the layout binds nothing to the click handler
    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.gambit.ChatGambitActivity.ClickHandler ClickHandler) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.gambit.ChatGambitActivity.ClickHandler) variable);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

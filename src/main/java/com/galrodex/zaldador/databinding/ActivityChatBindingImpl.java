/*
 * Binds the chat screen. It maps 13 view slots, attaches three click listeners to the action icon
 * and the two action texts, and sends each click to ChatActivity.ClickHandler. The flow matches
 * the other click bindings: the constructor calls invalidateAll, and the first executeBindings
 * sees bit 0x2 and attaches the listeners. Each listener reads mClickHandler at click time, so
 * setClickHandler only stores the handler and sets bit 0x1. mDirtyFlags is read and written only
 * inside synchronized blocks.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivityChatBindingImpl extends ActivityChatBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 12. The chat layout's id in slot 12 comes from a different R
     * class than the others. Slots 0 to 3 are the root and the three action views, found by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title_layout, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.text_content, 6);
        sViewsWithIds.put(R.id.text_chat_info, 7);
        sViewsWithIds.put(R.id.group_tips, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.ll_share, 10);
        sViewsWithIds.put(R.id.text_title, 11);
        sViewsWithIds.put(com.galrodex.imkit.R.id.chat_layout, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * The ids match the names: mCallback1 goes to actionIcon, mCallback2 to actionTextOne and
     * mCallback3 to actionTextTwo.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // 0x1: click handler changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Builds a 13-slot array, 0 to 12, for the second constructor.
     */
    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order. Slot 1 becomes actionIcon, slot 2
        // actionTextOne and slot 3 actionTextTwo.
        super(bindingComponent, root, 0
            , (com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // The root and the three action views were found by their binding tags, which are cleared
        // here once the views are stored.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionIcon.setTag(null);
        this.actionTextOne.setTag(null);
        this.actionTextTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces every dirty bit with 0x2, which makes the next executeBindings attach the three
     * listeners again.
     */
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

    /**
     * Because clicks read mClickHandler on demand, bit 0x1 alone triggers no work in
     * executeBindings. The new handler, or null, applies from the next click.
     */
    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.leftPanel.ChatActivity.ClickHandler ClickHandler) {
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
            setClickHandler((com.galrodex.zaldador.ui.server.leftPanel.ChatActivity.ClickHandler) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view's callback id decides which case below runs.
            this.actionIcon.setOnClickListener(mCallback1);
            this.actionTextOne.setOnClickListener(mCallback2);
            this.actionTextTwo.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // actionIcon: the handler is read once into a local, so the null check and the call
            // use the same value.
            case 1: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.server.leftPanel.ChatActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.finishActivity();
                }
                break;
            }
            // actionTextOne.
            case 2: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.server.leftPanel.ChatActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.showMoreMenu();
                }
                break;
            }
            // actionTextTwo.
            case 3: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.server.leftPanel.ChatActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onChatAction();
                }
                break;
            }
        }
    }
}

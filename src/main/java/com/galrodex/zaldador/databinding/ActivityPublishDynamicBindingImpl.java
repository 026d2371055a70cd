/*
 * Wires ten views of the publish-dynamic layout to the click handler. Construction locates the
 * views through mapBindings into a 17-slot array, casts them into fields, builds one
 * OnClickListener per source id from 1 to 10, and calls invalidateAll, which sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the dirty bits under the lock and, when
 * the full-rebind bit is set, attaches each listener to its view. A tap reaches
 * _internalCallbackOnClick with the listener's id, which reads mClickHandler at that moment and
 * calls one handler method.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityPublishDynamicBindingImpl extends ActivityPublishDynamicBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 10 are found through layout binding tags, and these entries add slots 11 to
        // 16 for views found by id. For example, R.id.dynamic_content lands in slot 12, which the
        // constructor casts to EditText. Changing a slot number here needs the matching cast
        // changed too.
        sViewsWithIds.put(2131363176, 11);
        sViewsWithIds.put(R.id.dynamic_content, 12);
        sViewsWithIds.put(R.id.txtChannel, 13);
        sViewsWithIds.put(R.id.ll, 14);
        sViewsWithIds.put(R.id.ll_rich_bar, 15);
        sViewsWithIds.put(R.id.emoji_rl, 16);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback10;

    /**
     * mapBindings fills the array before the object exists, which is why it runs inside the
     * this(...) call. 17 is the slot count, one more than the highest slot, 16.
     */
    public ActivityPublishDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must agree with the view type at that slot. The argument order follows the parent
     * constructor's parameters, not slot order; for example, bindings[9] goes in as photoButton
     * and bindings[4] as sendButton.
     */
    public ActivityPublishDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.MyEditText) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (android.widget.TextView) bindings[13]
            );
        // setTag(null) runs on every view from slots 0 to 10, the ones located by tag. Views taken
        // from sViewsWithIds are not touched.
        this.contentEdit.setTag(null);
        this.photoButton.setTag(null);
        this.videoButton.setTag(null);
        this.atButton.setTag(null);
        this.topicButton.setTag(null);
        this.emojiButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root view so the data binding library can return it later for
        // the same root.
        setRootTag(root);
        // listeners
        mCallback6 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 9);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 10);
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 8);
        // Must come last, after every field and listener is assigned, because the rebind it
        // requests reads them.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, the full-rebind bit, replacing the all-ones starting value.
     * executeBindings tests only this bit, so this is what gets the listeners attached.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x1 from setClickHandler, even though
        // executeBindings does no view work for 0x1 alone.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the handler and marks bit 0x1. No listener needs reattaching, because the listeners
     * look up mClickHandler on every click, so the rebind it requests only clears the flags.
     */
    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of property id 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler) variable);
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
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits that cause another pass instead of being lost. Example: after
        // construction the flags are 0x2, so all ten setOnClickListener calls run; after only
        // setClickHandler they are 0x1, and nothing is set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view reaches the case matching its listener: contentEdit 2, photoButton 9,
        // videoButton 5, atButton 7, topicButton 8, emojiButton 6, mboundView1 1, mboundView10 10,
        // mboundView3 3 and sendButton 4.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentEdit.setOnClickListener(mCallback2);
            this.photoButton.setOnClickListener(mCallback9);
            this.videoButton.setOnClickListener(mCallback5);
            this.atButton.setOnClickListener(mCallback7);
            this.topicButton.setOnClickListener(mCallback8);
            this.emojiButton.setOnClickListener(mCallback6);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback3);
            this.sendButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mClickHandler once into a local, so a concurrent setClickHandler(null)
        // cannot null it between the check and the call. With no handler set, the click is
        // dropped. The routing by id is: 9 onRichTopicClick, 7 onRichEmojiToggle, 8
        // oRichLink, 6 onRichMentionClick, 5 onRichAddClick. Keep ids and methods aligned
        // when editing.
        switch(sourceId) {
            // Id 1 comes from mboundView1, the view in slot 1, and calls onBackClick.
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onBackClick();
                }
                break;
            }
            // Id 2 comes from contentEdit, so tapping the editor calls hideEmojiPanel.
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.hideEmojiPanel();
                }
                break;
            }
            // Id 3 comes from the mboundView3 LinearLayout and calls onChannelClick.
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onChannelClick();
                }
                break;
            }
            // Id 4 comes from sendButton and calls onPublish; with no handler set, the tap does
            // nothing.
            case 4: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onPublish();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onRichAddClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onRichMentionClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onRichEmojiToggle();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.oRichLink();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onRichTopicClick();
                }
                break;
            }
            // Id 10 comes from mboundView10, the TextView in slot 10, and calls
            // onRichKeyboardClick.
            case 10: {
                // localize variables for thread safety
                // ViewModel
                com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity.ClickHandler ViewModel = mClickHandler;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;

                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    ViewModel.onRichKeyboardClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}

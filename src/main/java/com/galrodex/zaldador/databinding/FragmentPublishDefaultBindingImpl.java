/*
 * Binds the post-publishing layout, wiring seven clickable views to one ClickHandler. The
 * constructor maps 23 view slots, passes 22 of them to FragmentPublishDefaultBinding, creates
 * seven OnClickListener callbacks numbered 1 to 7 and requests a full rebind. executeBindings then
 * attaches each callback to its view. On a click, _internalCallbackOnClick switches on the
 * callback's number and calls the matching method on the ClickHandler stored by setClickHandler.
 * mDirtyFlags, guarded by synchronized(this), records whether a full rebind or a handler change is
 * pending.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class FragmentPublishDefaultBindingImpl extends FragmentPublishDefaultBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Registers slots 8 to 22 by id. Slots 0 to 7 are not listed here and are located by tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_publish, 11);
        sViewsWithIds.put(R.id.et_title, 12);
        sViewsWithIds.put(R.id.line_title_bottom, 13);
        sViewsWithIds.put(R.id.rl_media, 14);
        sViewsWithIds.put(R.id.rv_img, 15);
        sViewsWithIds.put(R.id.tv_img_desc, 16);
        sViewsWithIds.put(R.id.ll_rich, 17);
        sViewsWithIds.put(R.id.ll_rich_bar, 18);
        sViewsWithIds.put(R.id.fl_emoji_container, 19);
        sViewsWithIds.put(R.id.ll_delete, 20);
        sViewsWithIds.put(R.id.iv_delete_icon, 21);
        sViewsWithIds.put(R.id.tv_drag_delete, 22);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentPublishDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots covers indices 0 to 22, the highest index registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentPublishDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, so slot indices appear out
        // of sequence, and each one must stay matched to its parameter.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.MyEditText) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
            );
        // Clears the tags these views were located by; the views found through sViewsWithIds need
        // no clearing.
        this.etContent.setTag(null);
        this.ivEmoji.setTag(null);
        this.ivImage.setTag(null);
        this.ivKeyboard.setTag(null);
        this.ivMention.setTag(null);
        this.ivTopic.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSelect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the only bit executeBindings tests, replacing the all-ones start
                // value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and routed to setClickHandler; other ids return false.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x1 records the handler change, but executeBindings tests only 0x2. The listeners
            // are not reattached, because each callback reads mClickHandler at the moment of the
            // click.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 1 that the handler changed, then schedules a rebind.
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
        synchronized(this) {
            // Flags are copied and reset under the lock, so bits set during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. The pairing is etContent 1, ivImage 2,
        // ivTopic 3, ivKeyboard 4, ivMention 5, ivEmoji 6 and tvSelect 7. For example, a tap on
        // ivEmoji arrives as sourceId 6 and calls onEmojiClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.etContent.setOnClickListener(mCallback1);
            this.ivEmoji.setOnClickListener(mCallback6);
            this.ivImage.setOnClickListener(mCallback2);
            this.ivKeyboard.setOnClickListener(mCallback4);
            this.ivMention.setOnClickListener(mCallback5);
            this.ivTopic.setOnClickListener(mCallback3);
            this.tvSelect.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Every case reads mClickHandler into its own local and skips the call when that local
            // is null, so clicks made before setClickHandler are ignored.
            case 5: {
                com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onMentionClick();
                }
                break;
            }
            case 3: {
                com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onTopicClick();
                }
                break;
            }
            // Callback 1 comes from etContent, so tapping the content field lands here.
            case 1: {
                com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onContentClick();
                }
                break;
            }
            // Callback 7 comes from tvSelect.
            case 7: {
                com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onSelectClick();
                }
                break;
            }
            case 6: {
                com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onEmojiClick();
                }
                break;
            }
            case 4: {
                com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onKeyboardClick();
                }
                break;
            }
            case 2: {
                com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onImageClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

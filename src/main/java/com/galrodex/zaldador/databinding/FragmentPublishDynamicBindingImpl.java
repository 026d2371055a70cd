/*
 * Binds the publish-dynamic fragment layout. It maps the 30 views of the inflated layout into
 * typed fields, hooks seven of them to click listeners, and routes each click to a ClickHandler
 * that callers set from outside. Construction maps the views, builds seven listeners that each
 * carry a fixed source id, and calls invalidateAll. invalidateAll marks flag 0x2 and asks for a
 * rebind, and the first executeBindings then attaches the listeners. A click reaches
 * _internalCallbackOnClick with its source id, which looks up the current clickHandler and calls
 * the matching method. mDirtyFlags is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it under the object's lock.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentPublishDynamicBindingImpl extends FragmentPublishDynamicBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only has the id map below and the views it finds itself.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id map covers slots 8 to 29. Slots 0 to 7 are absent: they are the root and the seven
     * clickable views, whose tags the constructor clears. The count works out as 8 unmapped slots
     * plus 22 entries, which gives the array size of 30 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_publish, 11);
        sViewsWithIds.put(R.id.tv_reference_examples, 12);
        sViewsWithIds.put(R.id.et_title, 13);
        sViewsWithIds.put(R.id.line_title_bottom, 14);
        sViewsWithIds.put(R.id.rl_media, 15);
        sViewsWithIds.put(R.id.rv_img, 16);
        sViewsWithIds.put(R.id.tv_img_desc, 17);
        sViewsWithIds.put(R.id.ll_rich, 18);
        sViewsWithIds.put(R.id.ll_rich_bar, 19);
        sViewsWithIds.put(R.id.fl_emoji_container, 20);
        sViewsWithIds.put(R.id.ll_delete, 21);
        sViewsWithIds.put(R.id.iv_delete_icon, 22);
        sViewsWithIds.put(R.id.tv_drag_delete, 23);
        sViewsWithIds.put(R.id.fl_reference_examples, 24);
        sViewsWithIds.put(R.id.mask_hollow_view, 25);
        sViewsWithIds.put(R.id.ll_reference_examples, 26);
        sViewsWithIds.put(R.id.tv_task_title, 27);
        sViewsWithIds.put(R.id.iv_reference_examples, 28);
        sViewsWithIds.put(R.id.tv_go_publish, 29);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Each listener wraps this binding with a fixed source id, and the number in the field name is
     * not that id: mCallback59 carries 7, and mCallback53 carries 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback59;
    @Nullable
    public final android.view.View.OnClickListener mCallback55;
    @Nullable
    public final android.view.View.OnClickListener mCallback58;
    @Nullable
    public final android.view.View.OnClickListener mCallback54;
    @Nullable
    public final android.view.View.OnClickListener mCallback57;
    @Nullable
    public final android.view.View.OnClickListener mCallback53;
    @Nullable
    public final android.view.View.OnClickListener mCallback56;

    /**
     * Maps the views of an already inflated root into a 30-slot array and hands it to the main
     * constructor.
     */
    public FragmentPublishDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects. If the view at a slot has
     * another class in the layout, this line throws a ClassCastException.
     */
    public FragmentPublishDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.MyEditText) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.galrodex.zaldador.widget.MaskHollowView) bindings[25]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[27]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
            );
        // Clears the tag of each view in slots 0 to 7 once mapping has placed it.
        this.contentEditText.setTag(null);
        this.ivVideo.setTag(null);
        this.ivLocation.setTag(null);
        this.ivEmoji.setTag(null);
        this.ivLink.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHidePanels.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback59 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 7);
        mCallback55 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mCallback54 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback57 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.PublishDynamicFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.PublishDynamicFragment.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listeners are attached on the first pass and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contentEditText.setOnClickListener(mCallback53);
            this.ivVideo.setOnClickListener(mCallback58);
            this.ivLocation.setOnClickListener(mCallback54);
            this.ivEmoji.setOnClickListener(mCallback56);
            this.ivLink.setOnClickListener(mCallback57);
            this.ivShare.setOnClickListener(mCallback55);
            this.tvHidePanels.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.galrodex.zaldador.ui.circle.PublishDynamicFragment.ClickHandler clickHandler = this.clickHandler;


        // The handler is read once into a local. When it is null the click is dropped silently, so
        // clicks before setClickHandler do nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {








            // The source id picks the handler method. For example, tapping ivLink fires
            // mCallback57, built with id 5, which calls onAddLinkClick. Tapping contentEditText
            // fires id 1, which calls onHideEmojiPanel.
            switch(sourceId) {
                case 1: {
                    // clickHandler.onHideEmojiPanel()
                    clickHandler.onHideEmojiPanel();
                    break;
                }
                case 2: {
                    // clickHandler.onLocationFeatureClick()
                    clickHandler.onLocationFeatureClick();
                    break;
                }
                case 3: {
                    // clickHandler.onShareFeatureClick()
                    clickHandler.onShareFeatureClick();
                    break;
                }
                case 4: {
                    // clickHandler.onEmojiToggle()
                    clickHandler.onEmojiToggle();
                    break;
                }
                case 5: {
                    // clickHandler.onAddLinkClick()
                    clickHandler.onAddLinkClick();
                    break;
                }
                case 6: {
                    // clickHandler.onVideoFeatureClick()
                    clickHandler.onVideoFeatureClick();
                    break;
                }
                case 7: {
                    // clickHandler.onHidePanels()
                    clickHandler.onHidePanels();
                    break;
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}

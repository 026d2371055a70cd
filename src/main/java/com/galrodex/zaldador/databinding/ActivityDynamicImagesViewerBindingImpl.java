/*
 * Binds the dynamic images viewer layout: mapBindings fills a 19-slot array, and the constructor
 * passes the slots to ActivityDynamicImagesViewerBinding and builds six numbered click listeners.
 * The first executeBindings, triggered by the constructor's invalidateAll, attaches those
 * listeners to the image frame, the comment row and the like, collect, share and more views. Each
 * tap comes back to _internalCallbackOnClick with its number, which calls the matching method on
 * whatever handler mClickHandler holds at that moment. mDirtyFlags, guarded by synchronized(this),
 * links the setters to executeBindings.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class ActivityDynamicImagesViewerBindingImpl extends ActivityDynamicImagesViewerBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-to-slot table for slots 7 to 18. Slots 0 to 6 hold the root, flImages and the five
        // clickable views, which have no entry here. For example, R.id.tvIndex goes to slot 7,
        // which the constructor passes as the tvIndex argument.
        sViewsWithIds.put(R.id.tvIndex, 7);
        sViewsWithIds.put(R.id.clDyDesLayout, 8);
        sViewsWithIds.put(R.id.ll_avatar_nickname, 9);
        sViewsWithIds.put(R.id.siv_avatar, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.tv_dynamic_title, 12);
        sViewsWithIds.put(R.id.tv_dynamic_des, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.tv_add_comment, 15);
        sViewsWithIds.put(R.id.ivCollapse, 16);
        sViewsWithIds.put(R.id.tvCollectionDes, 17);
        sViewsWithIds.put(R.id.tvCollectionGoSee, 18);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flImages;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback6;
    // General
    public long mDirtyFlags = -1L;

    public ActivityDynamicImagesViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest index, 18, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityDynamicImagesViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, each cast to its view type. For
        // example, bindings[8] becomes clDyDesLayout and bindings[0] the root FrameLayout flRoot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            );
        this.flRoot.setTag(null);
        // flImages is kept only in this class, taken from slot 1, and is the view that receives
        // mCallback1.
        this.flImages = (android.widget.FrameLayout) bindings[1];
        this.flImages.setTag(null);
        this.llComment.setTag(null);
        this.tvCollect.setTag(null);
        this.tvLike.setTag(null);
        this.tvMore.setTag(null);
        this.tvShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        // Called after every listener exists, so the first bind attaches assigned listeners. It
        // replaces the -1 starting flags with bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them, because only bit 0x2 matters to
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, which includes the time between construction
            // and the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler, and any other id returns false. A non-handler object
        // passed for id 1 throws ClassCastException.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler ClickHandler) {
        // Takes effect at the next tap because the listeners read this field at click time. Bit
        // 0x1 alone does not reattach any listener.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change made during binding schedules
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 from invalidateAll attaches the six listeners, once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.flImages.setOnClickListener(mCallback1);
            this.llComment.setOnClickListener(mCallback6);
            this.tvCollect.setOnClickListener(mCallback2);
            this.tvLike.setOnClickListener(mCallback5);
            this.tvMore.setOnClickListener(mCallback4);
            this.tvShare.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied to a local so the null check and the call see one handler. With a null handler
        // every tap is ignored.
        com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

        // Numbers 1 and 3 both call onShareClick, so a tap on flImages (mCallback1) acts the same
        // as a tap on tvShare (mCallback3). Number 6, from llComment, calls onCommentClick. A
        // number with no case does nothing.
        switch(sourceId) {
            case 1: {
                clickHandler.onShareClick();
                break;
            }
            case 2: {
                clickHandler.onCollectClick();
                break;
            }
            case 3: {
                clickHandler.onShareClick();
                break;
            }
            case 4: {
                clickHandler.onMoreClick();
                break;
            }
            case 5: {
                clickHandler.onLikeClick();
                break;
            }
            case 6: {
                clickHandler.onCommentClick();
                break;
            }
        }
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}

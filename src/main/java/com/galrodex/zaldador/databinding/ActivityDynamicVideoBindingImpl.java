/*
 * Binds a video screen's layout to a DynamicVideoFragment.ClickHandler. The constructor takes 19
 * mapped views, builds six click listeners that each carry a number, and calls invalidateAll to
 * schedule the first binding pass. That pass attaches each listener to its view. After that, every
 * click comes back through _internalCallbackOnClick with the listener's number, which picks the
 * handler method to call. The handler is read at click time, so it can be set before or after the
 * first pass. The only state that setters and the pass share is mDirtyFlags, and every method here
 * changes it under synchronized(this).
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivityDynamicVideoBindingImpl extends ActivityDynamicVideoBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts here, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the id-only views to slots 7 to 18 of the bindings array. Slot 0 is the root, and
        // slots 1 to 6 are the six views whose tags the constructor clears and that later get
        // listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_dynamic_video_list, 7);
        sViewsWithIds.put(R.id.iv_video_play, 8);
        sViewsWithIds.put(R.id.rv_add_comment_layout, 9);
        sViewsWithIds.put(R.id.seekProgressBar, 10);
        sViewsWithIds.put(R.id.bigSeekProgressBar, 11);
        sViewsWithIds.put(R.id.flSeekBar, 12);
        sViewsWithIds.put(R.id.tvCollectionDes, 13);
        sViewsWithIds.put(R.id.tvCollectionGoSee, 14);
        sViewsWithIds.put(R.id.rv_guide_layout, 15);
        sViewsWithIds.put(R.id.iv_guide, 16);
        sViewsWithIds.put(R.id.iv_guide_bg, 17);
        sViewsWithIds.put(R.id.tv_guide, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerSix;
    @Nullable
    public final android.view.View.OnClickListener clickListenerFour;
    @Nullable
    public final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;
    @Nullable
    public final android.view.View.OnClickListener clickListenerFive;
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;

    /**
     * The inflation path: mapBindings walks root into a 19-slot array, one more than the highest
     * slot, 18. The three-argument constructor then casts that array into typed fields.
     */
    public ActivityDynamicVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view in its slot, or construction fails here with a
     * ClassCastException. The argument order must follow the base constructor's parameters.
     */
    public ActivityDynamicVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of watched observable fields, so no field change can ever reach
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[18]
            );
        this.backImage.setTag(null);
        this.likeImage.setTag(null);
        this.commentImage.setTag(null);
        this.shareImage.setTag(null);
        this.collectionLayout.setTag(null);
        // Slot 0 is the top of the view tree, kept here because the base class has no field for
        // it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentInputText.setTag(null);
        // Links root to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        clickListenerSix = new OnClickListener(this, 6);
        // Each listener's number is the sourceId it reports. executeBindings wires six to
        // collectionLayout, five to backImage, two to likeImage, three to commentImage, four to
        // shareImage and one to commentInputText.
        clickListenerFour = new OnClickListener(this, 4);
        clickListenerThree = new OnClickListener(this, 3);
        clickListenerTwo = new OnClickListener(this, 2);
        clickListenerFive = new OnClickListener(this, 5);
        clickListenerOne = new OnClickListener(this, 1);
        // Runs last, after every listener field is assigned, so the pass it schedules finds them
        // all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x2, the one bit executeBindings acts on.
                // Called from the constructor, this replaces the all-ones starting value of
                // mDirtyFlags with 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, and again after any setter
            // until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the id setClickHandler passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler ClickHandler) {
        // _internalCallbackOnClick reads this field on every click, so a new handler, or null,
        // takes effect on the next click without rewiring any listener.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings tests only 0x2, so the
            // pass this triggers attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched fields there is nothing to react to, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under one lock. A setter that ORs in a bit after this point
        // writes to the fresh value and triggers another pass, rather than having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so listeners are attached on the first pass and again only
        // after another invalidateAll. For example, the constructor leaves 0x2; a later
        // setClickHandler leaves 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backImage.setOnClickListener(this.clickListenerFive);
            this.likeImage.setOnClickListener(this.clickListenerTwo);
            this.commentImage.setOnClickListener(this.clickListenerThree);
            this.shareImage.setOnClickListener(this.clickListenerFour);
            this.collectionLayout.setOnClickListener(this.clickListenerSix);
            this.commentInputText.setOnClickListener(this.clickListenerOne);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the OnClickListener in the constructor. For example, a
        // tap on backImage goes through listener five to case 5 and onBackClick. An id with no
        // case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                // With no handler set, the click is dropped silently.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    // Passes 0 to showCommentInput; the comment field in the content binding
                    // passes the same value.
                    clickHandler.showCommentInput(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onLikeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onCommentClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onShareClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onBackClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    // Reached only from collectionLayout, through listener six.
                    clickHandler.onCollectionClick();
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

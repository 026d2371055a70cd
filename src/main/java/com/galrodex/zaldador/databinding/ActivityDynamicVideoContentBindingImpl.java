/*
 * Binds the video content layout to a DynamicVideoContentFragment.ClickHandler. mapBindings fills
 * a 29-slot array from root, and the second constructor casts the slots into the base class's view
 * fields, creates seven numbered click listeners and calls invalidateAll. The first
 * executeBindings pass attaches each listener to its view. After that, every click goes through
 * _internalCallbackOnClick, which switches on the listener's number and calls the handler found in
 * mClickHandler at that moment. Setters and the pass share only mDirtyFlags, which every method
 * here changes under synchronized(this).
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivityDynamicVideoContentBindingImpl extends ActivityDynamicVideoContentBinding implements OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The id-only views take slots 8 to 28. Slot 0 is the root, and slots 1 to 7 are the seven
        // views whose tags the constructor clears and that later get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContent, 8);
        sViewsWithIds.put(R.id.ll_title, 9);
        sViewsWithIds.put(R.id.cl_avatar, 10);
        sViewsWithIds.put(R.id.iv_crown, 11);
        sViewsWithIds.put(R.id.iv_official_cert, 12);
        sViewsWithIds.put(R.id.fl_nickname_badge, 13);
        sViewsWithIds.put(R.id.rv_add_comment_layout, 14);
        sViewsWithIds.put(R.id.tv_top_comment_count, 15);
        sViewsWithIds.put(R.id.scroll, 16);
        sViewsWithIds.put(R.id.llDynamicContent, 17);
        sViewsWithIds.put(R.id.ll_title_content, 18);
        sViewsWithIds.put(R.id.tv_dynamic_content, 19);
        sViewsWithIds.put(R.id.layout_topic, 20);
        sViewsWithIds.put(R.id.rl_web_hide_elements, 21);
        sViewsWithIds.put(R.id.view_like_di, 22);
        sViewsWithIds.put(R.id.llBottomContent, 23);
        sViewsWithIds.put(R.id.tv_like_count, 24);
        sViewsWithIds.put(R.id.rv_likes, 25);
        sViewsWithIds.put(R.id.view_comment_di, 26);
        sViewsWithIds.put(R.id.tv_comment_count, 27);
        sViewsWithIds.put(R.id.fl_comment, 28);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListenerSix;
    @Nullable
    public final android.view.View.OnClickListener clickListenerFive;
    @Nullable
    public final android.view.View.OnClickListener clickListenerThree;
    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;
    @Nullable
    public final android.view.View.OnClickListener clickListenerSeven;
    @Nullable
    public final android.view.View.OnClickListener clickListenerFour;
    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;

    /**
     * 29 is the slot count, one more than 28, the highest slot in sViewsWithIds.
     */
    public ActivityDynamicVideoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view in its slot, or construction throws a ClassCastException. The
     * order must follow the base constructor's parameters: slot 10 becomes clAvatar, slot 28
     * flComment, slot 1 avatarImage, and so on.
     */
    public ActivityDynamicVideoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observable fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.galrodex.zaldador.widget.TopicStaticListLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[24]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[15]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[22]
            );
        this.commentImage.setTag(null);
        this.likeImage.setTag(null);
        this.shareImage.setTag(null);
        // Slot 0, the top of the view tree, kept here because the base class has no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.commentInputText.setTag(null);
        this.nicknameText.setTag(null);
        this.userInfoText.setTag(null);
        // Links root to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        clickListenerSix = new OnClickListener(this, 6);
        // Each listener reports its number as sourceId. executeBindings wires one to avatarImage,
        // two to nicknameText, three to userInfoText, four to commentInputText, five to likeImage,
        // six to commentImage and seven to shareImage.
        clickListenerFive = new OnClickListener(this, 5);
        clickListenerThree = new OnClickListener(this, 3);
        clickListenerOne = new OnClickListener(this, 1);
        clickListenerSeven = new OnClickListener(this, 7);
        clickListenerFour = new OnClickListener(this, 4);
        clickListenerTwo = new OnClickListener(this, 2);
        // Runs last, after all seven listener fields are assigned, so the pass it schedules finds
        // them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x2, the single bit executeBindings
                // checks. Called from the constructor, this also replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, and after any setter until the
            // next pass resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 matches the id setClickHandler passes to notifyPropertyChanged. Other ids
        // are rejected with false and change nothing.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler ClickHandler) {
        // Clicks read this field each time, so a new handler, or null, takes effect on the next
        // click without rewiring listeners.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the rebind requested below attaches
            // nothing new. The listeners from the first pass stay in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under one lock, so a bit set by a setter after this point
        // starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so listeners are attached on the first pass and again only
        // after another invalidateAll. For example, setClickHandler alone leaves 0x1, and 0x1 &
        // 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.commentImage.setOnClickListener(this.clickListenerSix);
            this.likeImage.setOnClickListener(this.clickListenerFive);
            this.shareImage.setOnClickListener(this.clickListenerSeven);
            this.avatarImage.setOnClickListener(this.clickListenerOne);
            this.commentInputText.setOnClickListener(this.clickListenerFour);
            this.nicknameText.setOnClickListener(this.clickListenerTwo);
            this.userInfoText.setOnClickListener(this.clickListenerThree);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, a tap on nicknameText runs listener two and case 2, which calls
        // onAvatarClick, just as cases 1 and 3 do for avatarImage and userInfoText. An id with
        // no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                // With no handler set, the click is ignored.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAvatarClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAvatarClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onAvatarClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    // Comes from commentInputText and always passes 0, the same value the video
                    // screen's comment field uses.
                    clickHandler.showCommentDialog(0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onLikeClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onCommentClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    // Reached only from shareImage, through listener seven.
                    clickHandler.onShareClick();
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

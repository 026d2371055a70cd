/*
 * Turns the inflated dynamic-detail screen into a binding object. mapBindings collects the
 * layout's views into a 72-slot array, and the constructor hands those slots to the superclass
 * fields and builds fourteen numbered click listeners. The constructor's invalidateAll sets bit
 * 0x2 and requests a rebind, so the first executeBindings attaches each listener to its view.
 * Every tap then returns to _internalCallbackOnClick with the listener's number, which reads the
 * current mClickHandler and calls the matching ClickHandler method. mDirtyFlags is the state
 * shared by the setters, hasPendingBindings and executeBindings, and it is only touched inside
 * synchronized(this).
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

/**
 * Implements the callback Listener interface so that each
 * com.galrodex.zaldador.generated.callback.OnClickListener built with this and a number routes its
 * click back here. That number is the only thing that tells the fourteen clicks apart.
 */
public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout brings in no included layouts, so mapBindings collects plain views
     * only.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills, so slots 15 to 71 come
        // from this table. Slots 0 to 14 hold the root and the views whose tags the constructor
        // clears, and they have no entry here. For example, R.id.scroll lands in slot 26, which
        // the constructor casts to NestedScrollView. Any id added here needs a slot below the 72
        // passed to mapBindings, or the array is too small.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_popup, 15);
        sViewsWithIds.put(R.id.rlContent, 16);
        sViewsWithIds.put(R.id.ll_title, 17);
        sViewsWithIds.put(R.id.cl_avatar, 18);
        sViewsWithIds.put(R.id.iv_crown, 19);
        sViewsWithIds.put(R.id.iv_official_cert, 20);
        sViewsWithIds.put(R.id.fl_nickname_badge, 21);
        sViewsWithIds.put(R.id.iv_badge, 22);
        sViewsWithIds.put(R.id.tv_pure_text_circle, 23);
        sViewsWithIds.put(R.id.title_line, 24);
        sViewsWithIds.put(R.id.ll_bottom, 25);
        sViewsWithIds.put(R.id.scroll, 26);
        sViewsWithIds.put(R.id.llDynamicContent, 27);
        sViewsWithIds.put(R.id.ll_pure_text_avatar_nickname, 28);
        sViewsWithIds.put(R.id.siv_pure_text_avatar, 29);
        sViewsWithIds.put(R.id.iv_pure_text_crown, 30);
        sViewsWithIds.put(R.id.iv_pure_text_official_cert, 31);
        sViewsWithIds.put(R.id.ivEssence, 32);
        sViewsWithIds.put(R.id.iv_add_friend, 33);
        sViewsWithIds.put(R.id.ll_title_content, 34);
        sViewsWithIds.put(R.id.tv_dynamic_title, 35);
        sViewsWithIds.put(R.id.tv_dynamic_content, 36);
        sViewsWithIds.put(R.id.ll_media_content, 37);
        sViewsWithIds.put(R.id.rv_img_grid, 38);
        sViewsWithIds.put(R.id.cv_media, 39);
        sViewsWithIds.put(R.id.fl_video, 40);
        sViewsWithIds.put(R.id.detail_player, 41);
        sViewsWithIds.put(R.id.iv_video_play, 42);
        sViewsWithIds.put(R.id.tv_video_time, 43);
        sViewsWithIds.put(R.id.iv_speaker, 44);
        sViewsWithIds.put(R.id.current_progress, 45);
        sViewsWithIds.put(R.id.vote_layout, 46);
        sViewsWithIds.put(R.id.webDynamic, 47);
        sViewsWithIds.put(R.id.rl_web_hide_elements, 48);
        sViewsWithIds.put(R.id.layout_topic, 49);
        sViewsWithIds.put(R.id.ll_operate, 50);
        sViewsWithIds.put(R.id.tv_publish_time, 51);
        sViewsWithIds.put(R.id.llFromServerLayout, 52);
        sViewsWithIds.put(R.id.sivServerAvatar, 53);
        sViewsWithIds.put(R.id.tvServerName, 54);
        sViewsWithIds.put(R.id.tv_info, 55);
        sViewsWithIds.put(R.id.view_like_di, 56);
        sViewsWithIds.put(R.id.llBottomContent, 57);
        sViewsWithIds.put(R.id.tv_like_count, 58);
        sViewsWithIds.put(R.id.rv_likes, 59);
        sViewsWithIds.put(R.id.view_comment_di, 60);
        sViewsWithIds.put(R.id.tv_comment_count, 61);
        sViewsWithIds.put(R.id.fl_comment, 62);
        sViewsWithIds.put(R.id.clFallProp, 63);
        sViewsWithIds.put(R.id.tvFallPropTitle, 64);
        sViewsWithIds.put(R.id.ivFallPropIcon, 65);
        sViewsWithIds.put(R.id.tvFallPropDes, 66);
        sViewsWithIds.put(R.id.rlLoading, 67);
        sViewsWithIds.put(R.id.tv_loading, 68);
        sViewsWithIds.put(R.id.tvCollectionDes, 69);
        sViewsWithIds.put(R.id.tvCollectionGoSee, 70);
        sViewsWithIds.put(R.id.llGifts, 71);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    /**
     * Taken from slot 10. executeBindings gives it mCallback10, so a tap on it reaches
     * onUserClick.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    /**
     * Each mCallbackN is an OnClickListener built with this and the number N. That number arrives
     * as sourceId in _internalCallbackOnClick, so it decides which handler method runs, not the
     * order of these fields.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    // General
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 72-element array with one slot per index from 0 to 71,
     * using sViewsWithIds to place views that have ids. The array constructor below then reads it.
     */
    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots in the exact order of the superclass constructor's parameters, each cast to its
     * view type. A wrong index or order gives a ClassCastException or leaves a field pointing at
     * the wrong view. The leading 0 is the number of observed local fields, which agrees with
     * onFieldChange always returning false.
     */
    public ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.ProgressBar) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (com.galrodex.zaldador.widget.GameRecommendVideoPlayer) bindings[41]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[65]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (com.galrodex.zaldador.widget.TopicStaticListLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[29]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[53]
            , (com.galrodex.zaldador.widget.VerticalSwipeRefreshLayout) bindings[15]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[36]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[35]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[68]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8]
            , (android.widget.TextView) bindings[51]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[54]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[43]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[13]
            , (com.galrodex.zaldador.widget.vote.VoteLayout) bindings[46]
            , (android.webkit.WebView) bindings[47]
            );
        // Clears the tags that located these views during mapBindings. setRootTag below then tags
        // the root so the binding can be found from it.
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.tvFollow.setTag(null);
        // llRoot and group are kept only in this class, taken from slots 0 and 10.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[10];
        this.group.setTag(null);
        this.tvShare.setTag(null);
        this.tvCollectLabel.setTag(null);
        this.tvLike.setTag(null);
        this.tvNickname.setTag(null);
        this.tvCollect.setTag(null);
        this.tvComment.setTag(null);
        this.tvMoreComments.setTag(null);
        this.tvUserName.setTag(null);
        this.tvCollectionGo.setTag(null);
        this.tvTopic.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mCallback14 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 14);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 10);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 12);
        mCallback11 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 11);
        // Runs last, after every listener field is assigned, so the rebind it schedules only sees
        // assigned listeners. It also replaces the -1 starting value of mDirtyFlags with the
        // single bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flags rather than ORing them, so a pending 0x1 bit from setClickHandler is
        // dropped. executeBindings never tests 0x1, so no work is lost.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set, including right after construction, until
        // executeBindings resets mDirtyFlags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is known here. For id 1 the object is cast to
        // DynamicDetailActivity.ClickHandler, so an object of another type throws
        // ClassCastException. Any other id returns false without changing state.
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity.ClickHandler ClickHandler) {
        // Stored in the field that _internalCallbackOnClick reads at tap time, so a new handler,
        // or null, takes effect on the next click without reattaching listeners. Bit 0x1 and
        // notifyPropertyChanged(1) only report the change to observers.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound in this layout, so a field change never calls for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock. A setter that runs during binding
        // therefore sets fresh bits and schedules another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, attaches listeners, and setClickHandler sets only
        // 0x1. That is enough because the listeners look up the handler on each click. For
        // example, right after construction the flags are 0x2, so all fourteen setOnClickListener
        // calls run once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.ivMore.setOnClickListener(mCallback4);
            this.group.setOnClickListener(mCallback10);
            this.tvCollectionGo.setOnClickListener(mCallback11);
            this.tvFollow.setOnClickListener(mCallback14);
            this.tvLike.setOnClickListener(mCallback9);
            this.tvMoreComments.setOnClickListener(mCallback8);
            this.tvNickname.setOnClickListener(mCallback6);
            this.tvShare.setOnClickListener(mCallback2);
            this.tvTopic.setOnClickListener(mCallback13);
            this.tvCollectLabel.setOnClickListener(mCallback5);
            this.tvCollect.setOnClickListener(mCallback7);
            this.tvComment.setOnClickListener(mCallback3);
            this.tvUserName.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call below use the same handler even if
        // setClickHandler replaces the field in between.
        com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, every tap is ignored and nothing is thrown.
        if (clickHandlerJavaLangObjectNull) {

        // sourceId is the number given when the listener was built, and several numbers share a
        // method. Numbers 3, 10, 11 and 12 all call onUserClick, and 5 and 7 both call
        // onCollectClick. For example, a tap on tvShare fires mCallback2, so sourceId is 2 and
        // onShareClick runs. A number with no case does nothing.
        switch(sourceId) {
            case 1: {
                clickHandler.onBackClick();
                break;
            }
            case 2: {
                clickHandler.onShareClick();
                break;
            }
            case 3: {
                clickHandler.onUserClick();
                break;
            }
            case 4: {
                clickHandler.onMoreClick();
                break;
            }
            case 5: {
                clickHandler.onCollectClick();
                break;
            }
            case 6: {
                clickHandler.onNicknameClick();
                break;
            }
            case 7: {
                clickHandler.onCollectClick();
                break;
            }
            case 8: {
                clickHandler.onMoreCommentsClick();
                break;
            }
            case 9: {
                clickHandler.onLikeClick();
                break;
            }
            case 10: {
                clickHandler.onUserClick();
                break;
            }
            case 11: {
                clickHandler.onUserClick();
                break;
            }
            case 12: {
                clickHandler.onUserClick();
                break;
            }
            case 13: {
                clickHandler.onTopicClick();
                break;
            }
            // Reached from tvFollow, which executeBindings gives mCallback14.
            case 14: {
                clickHandler.onFollowClick();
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

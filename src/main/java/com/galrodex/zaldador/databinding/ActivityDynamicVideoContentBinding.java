/*
 * Declares typed view fields and a bindable ClickHandler variable for the video content layout.
 * ActivityDynamicVideoContentBindingImpl casts each view out of its mapped slot array and passes
 * it to the constructor, which keeps the views as final fields. Only setClickHandler is abstract,
 * so the subclass decides how a new handler is stored and how the rebind is requested. Callers
 * reach the views through these fields rather than finding them by id.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment;
import com.galrodex.zaldador.widget.TopicStaticListLayout;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityDynamicVideoContentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAvatar;

    @NonNull
    public final FrameLayout flNicknameBadge;

    @NonNull
    public final ImageView crownImage;

    @NonNull
    public final ShapeableImageView officialCertImage;

    /**
     * A click on it reaches ClickHandler.onLikeClick through the subclass's listener five.
     */
    @NonNull
    public final ImageView likeImage;

    /**
     * A click on it reaches ClickHandler.onCommentClick through the subclass's listener six.
     */
    @NonNull
    public final ImageView commentImage;

    /**
     * A click on it reaches ClickHandler.onShareClick through the subclass's listener seven.
     */
    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TopicStaticListLayout topicLayout;

    @NonNull
    public final LinearLayout llBottomContent;

    @NonNull
    public final LinearLayout llDynamicContent;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llTitleContent;

    @NonNull
    public final RelativeLayout rlWebHideElements;

    @NonNull
    public final RecyclerView rvLikes;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Clicks on this view, nicknameText and userInfoText all end in ClickHandler.onAvatarClick.
     */
    @NonNull
    public final ShapeableImageView avatarImage;

    /**
     * A click on it calls ClickHandler.showCommentDialog with 0, through listener four.
     */
    @NonNull
    public final TextView commentInputText;

    @NonNull
    public final MediumTv commentCountText;

    @NonNull
    public final TextView dynamicContentText;

    @NonNull
    public final MediumTv likeCountText;

    @NonNull
    public final MediumTv nicknameText;

    @NonNull
    public final TextView userInfoText;

    @NonNull
    public final MediumTv topCommentCountText;

    @NonNull
    public final View commentDivider;

    @NonNull
    public final View likeDivider;

    /**
     * The subclass's click callback reads this on every click; while it is null, clicks on the
     * wired views do nothing.
     */
    @Bindable
    public DynamicVideoContentFragment.ClickHandler mClickHandler;

    /**
     * Stores the views it receives. _localFieldCount goes unchanged to ViewDataBinding, and the
     * subclass passes 0 because it watches no observable fields.
     */
    public ActivityDynamicVideoContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clAvatar, FrameLayout flComment,
        FrameLayout flNicknameBadge, ImageView crownImage, ShapeableImageView officialCertImage,
        ImageView likeImage, ImageView commentImage, ImageView shareImage,
        TopicStaticListLayout topicLayout, LinearLayout llBottomContent,
        LinearLayout llDynamicContent, LinearLayout llTitle, LinearLayout llTitleContent,
        RelativeLayout rlContent, RelativeLayout rlWebHideElements,
        RelativeLayout rvAddCommentLayout, RecyclerView rvLikes, NestedScrollView scrollView,
        ShapeableImageView avatarImage, TextView commentInputText, MediumTv commentCountText,
        TextView dynamicContentText, MediumTv likeCountText, MediumTv nicknameText,
        TextView userInfoText, MediumTv topCommentCountText, View commentDivider, View likeDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAvatar = clAvatar;
        this.flNicknameBadge = flNicknameBadge;
        this.crownImage = crownImage;
        this.officialCertImage = officialCertImage;
        this.likeImage = likeImage;
        this.commentImage = commentImage;
        this.shareImage = shareImage;
        this.topicLayout = topicLayout;
        this.llBottomContent = llBottomContent;
        this.llDynamicContent = llDynamicContent;
        this.llTitle = llTitle;
        this.llTitleContent = llTitleContent;
        this.rlWebHideElements = rlWebHideElements;
        this.rvLikes = rvLikes;
        this.scrollView = scrollView;
        this.avatarImage = avatarImage;
        this.commentInputText = commentInputText;
        this.commentCountText = commentCountText;
        this.dynamicContentText = dynamicContentText;
        this.likeCountText = likeCountText;
        this.nicknameText = nicknameText;
        this.userInfoText = userInfoText;
        this.topCommentCountText = topCommentCountText;
        this.commentDivider = commentDivider;
        this.likeDivider = likeDivider;
    }

    /**
     * The subclass stores the handler in mClickHandler, which its click callbacks read, then marks
     * itself dirty and requests a rebind.
     */
    public abstract void setClickHandler(
        @Nullable DynamicVideoContentFragment.ClickHandler clickHandler);
}

/*
 * Holds typed references to the 70 views with ids in the activity_dynamic_detail layout, plus a
 * bindable, nullable click handler of type DynamicDetailActivity.ClickHandler. It declares no
 * inflate or bind factories, so instances come only from a subclass that calls the protected
 * constructor with every view already located. The constructor stores each argument unchanged into
 * a final field. setClickHandler is left abstract, so the subclass decides how a new handler is
 * stored and whether it triggers a rebind.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galrodex.zaldador.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/** The binding of layout activity_dynamic_detail: its views, and the click handler variable where the layout has one. */
public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {

  // variables
  @Bindable
  @Nullable
  public com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity.ClickHandler mClickHandler;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAvatar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFallProp;
  @NonNull
  public final android.widget.ProgressBar currentProgress;
  @NonNull
  public final androidx.cardview.widget.CardView cvMedia;
  /**
   * A player class from this app's widget package. This binding only stores it and does not start,
   * pause or release playback, so any lifecycle handling has to happen in the code that uses the
   * binding.
   */
  @NonNull
  public final com.galrodex.zaldador.widget.GameRecommendVideoPlayer detailPlayer;
  @NonNull
  public final android.widget.FrameLayout flComment;
  @NonNull
  public final android.widget.FrameLayout flNicknameBadge;
  @NonNull
  public final android.widget.FrameLayout flVideo;
  @NonNull
  public final android.widget.ImageView ivAddFriend;
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.ImageView ivBadge;
  @NonNull
  public final android.widget.ImageView ivCrown;
  @NonNull
  public final android.widget.ImageView ivEssence;
  @NonNull
  public final android.widget.ImageView ivFallPropIcon;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivOfficialCert;
  @NonNull
  public final android.widget.ImageView ivPureTextCrown;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivPureTextOfficialCert;
  /**
   * Typed ImageView even though the name starts with tv, so only ImageView methods apply and
   * setText is not available.
   */
  @NonNull
  public final android.widget.ImageView tvShare;
  @NonNull
  public final android.widget.ImageView ivSpeaker;
  @NonNull
  public final android.widget.ImageView ivVideoPlay;
  /**
   * A TopicStaticListLayout from the app's widget package. Like voteLayout, it gets no data from
   * this class; filling it is left to the code that holds the binding.
   */
  @NonNull
  public final com.galrodex.zaldador.widget.TopicStaticListLayout layoutTopic;
  @NonNull
  public final android.widget.LinearLayout llBottom;
  @NonNull
  public final android.widget.LinearLayout llBottomContent;
  /**
   * Typed LinearLayout even though the name starts with tv, so setText is not available on it.
   */
  @NonNull
  public final android.widget.LinearLayout tvTopic;
  @NonNull
  public final android.widget.LinearLayout llDynamicContent;
  /**
   * Typed ConstraintLayout despite the ll prefix, as are llPureTextAvatarNickname and llTitle.
   * Casting any of these three to LinearLayout throws ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llFromServerLayout;
  @NonNull
  public final android.widget.LinearLayout llGifts;
  @NonNull
  public final android.widget.LinearLayout llMediaContent;
  @NonNull
  public final android.widget.LinearLayout llOperate;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llPureTextAvatarNickname;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llTitle;
  @NonNull
  public final android.widget.LinearLayout llTitleContent;
  @NonNull
  public final android.widget.RelativeLayout rlContent;
  @NonNull
  public final android.widget.RelativeLayout rlLoading;
  @NonNull
  public final android.widget.RelativeLayout rlWebHideElements;
  /**
   * A RecyclerView shows no items until an adapter is attached, and nothing in this class attaches
   * one to rvImgGrid or rvLikes.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImgGrid;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLikes;
  @NonNull
  public final androidx.core.widget.NestedScrollView scroll;
  /**
   * Typed ShapeableImageView from the Material library, like ivOfficialCert,
   * ivPureTextOfficialCert, sivPureTextAvatar and sivServerAvatar, so shape-appearance calls are
   * available on it in addition to the ImageView ones.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivMore;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView sivPureTextAvatar;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView sivServerAvatar;
  /**
   * Holds a VerticalSwipeRefreshLayout from the app's widget package, not a popup or dialog type,
   * so code must use that layout's API.
   */
  @NonNull
  public final com.galrodex.zaldador.widget.VerticalSwipeRefreshLayout loadingPopup;
  /**
   * Typed as a plain View, so only generic View calls such as visibility or background apply. The
   * same holds for viewCommentDi, viewLikeDi and tvCollectionGo.
   */
  @NonNull
  public final android.view.View titleLine;
  @NonNull
  public final android.widget.TextView tvCollectLabel;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvComment;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvLike;
  @NonNull
  public final android.widget.TextView tvCollectionDes;
  @NonNull
  public final android.widget.TextView tvCollectionGoSee;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvNickname;
  @NonNull
  public final android.widget.TextView tvCommentCount;
  @NonNull
  public final android.widget.TextView tvDynamicContent;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvDynamicTitle;
  @NonNull
  public final android.widget.TextView tvFallPropDes;
  @NonNull
  public final android.widget.TextView tvFallPropTitle;
  @NonNull
  public final android.widget.TextView tvInfo;
  @NonNull
  public final android.widget.TextView tvLikeCount;
  @NonNull
  public final android.widget.TextView tvLoading;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvFollow;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvCollect;
  @NonNull
  public final android.widget.TextView tvPublishTime;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvPureTextCircle;
  @NonNull
  public final android.widget.TextView tvUserName;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvMoreComments;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvServerName;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvVideoTime;
  @NonNull
  public final android.view.View viewCommentDi;
  @NonNull
  public final android.view.View viewLikeDi;
  @NonNull
  public final android.view.View tvCollectionGo;
  @NonNull
  public final com.galrodex.zaldador.widget.vote.VoteLayout voteLayout;
  /**
   * This class neither loads content into the WebView nor destroys it, so both are up to the code
   * that uses the binding.
   */
  @NonNull
  public final android.webkit.WebView webDynamic;

  protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clAvatar,
      androidx.constraintlayout.widget.ConstraintLayout clFallProp,
      android.widget.ProgressBar currentProgress,
      androidx.cardview.widget.CardView cvMedia,
      com.galrodex.zaldador.widget.GameRecommendVideoPlayer detailPlayer,
      android.widget.FrameLayout flComment,
      android.widget.FrameLayout flNicknameBadge,
      android.widget.FrameLayout flVideo,
      android.widget.ImageView ivAddFriend,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivBadge,
      android.widget.ImageView ivCrown,
      android.widget.ImageView ivEssence,
      android.widget.ImageView ivFallPropIcon,
      com.google.android.material.imageview.ShapeableImageView ivOfficialCert,
      android.widget.ImageView ivPureTextCrown,
      com.google.android.material.imageview.ShapeableImageView ivPureTextOfficialCert,
      android.widget.ImageView tvShare,
      android.widget.ImageView ivSpeaker,
      android.widget.ImageView ivVideoPlay,
      com.galrodex.zaldador.widget.TopicStaticListLayout layoutTopic,
      android.widget.LinearLayout llBottom,
      android.widget.LinearLayout llBottomContent,
      android.widget.LinearLayout tvTopic,
      android.widget.LinearLayout llDynamicContent,
      androidx.constraintlayout.widget.ConstraintLayout llFromServerLayout,
      android.widget.LinearLayout llGifts,
      android.widget.LinearLayout llMediaContent,
      android.widget.LinearLayout llOperate,
      androidx.constraintlayout.widget.ConstraintLayout llPureTextAvatarNickname,
      androidx.constraintlayout.widget.ConstraintLayout llTitle,
      android.widget.LinearLayout llTitleContent,
      android.widget.RelativeLayout rlContent,
      android.widget.RelativeLayout rlLoading,
      android.widget.RelativeLayout rlWebHideElements,
      androidx.recyclerview.widget.RecyclerView rvImgGrid,
      androidx.recyclerview.widget.RecyclerView rvLikes,
      androidx.core.widget.NestedScrollView scroll,
      com.google.android.material.imageview.ShapeableImageView ivMore,
      com.google.android.material.imageview.ShapeableImageView sivPureTextAvatar,
      com.google.android.material.imageview.ShapeableImageView sivServerAvatar,
      com.galrodex.zaldador.widget.VerticalSwipeRefreshLayout loadingPopup,
      android.view.View titleLine,
      android.widget.TextView tvCollectLabel,
      com.galrodex.zaldador.widget.textView.MediumTv tvComment,
      com.galrodex.zaldador.widget.textView.MediumTv tvLike,
      android.widget.TextView tvCollectionDes,
      android.widget.TextView tvCollectionGoSee,
      com.galrodex.zaldador.widget.textView.MediumTv tvNickname,
      android.widget.TextView tvCommentCount,
      android.widget.TextView tvDynamicContent,
      com.galrodex.zaldador.widget.textView.MediumTv tvDynamicTitle,
      android.widget.TextView tvFallPropDes,
      android.widget.TextView tvFallPropTitle,
      android.widget.TextView tvInfo,
      android.widget.TextView tvLikeCount,
      android.widget.TextView tvLoading,
      com.galrodex.zaldador.widget.textView.MediumTv tvFollow,
      com.galrodex.zaldador.widget.textView.MediumTv tvCollect,
      android.widget.TextView tvPublishTime,
      com.galrodex.zaldador.widget.textView.MediumTv tvPureTextCircle,
      android.widget.TextView tvUserName,
      com.galrodex.zaldador.widget.textView.MediumTv tvMoreComments,
      com.galrodex.zaldador.widget.textView.MediumTv tvServerName,
      com.galrodex.zaldador.widget.textView.MediumTv tvVideoTime,
      android.view.View viewCommentDi,
      android.view.View viewLikeDi,
      android.view.View tvCollectionGo,
      com.galrodex.zaldador.widget.vote.VoteLayout voteLayout,
      android.webkit.WebView webDynamic) {
    // The local field count tells ViewDataBinding how many observable fields the subclass may
    // register for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given, with no check. Because the fields are final, the set of
    // views is fixed for the life of the binding, and pointing a field at a different view needs a
    // new binding.
    this.clAvatar = clAvatar;
    this.clFallProp = clFallProp;
    this.currentProgress = currentProgress;
    this.cvMedia = cvMedia;
    this.detailPlayer = detailPlayer;
    this.flComment = flComment;
    this.flNicknameBadge = flNicknameBadge;
    this.flVideo = flVideo;
    this.ivAddFriend = ivAddFriend;
    this.ivBack = ivBack;
    this.ivBadge = ivBadge;
    this.ivCrown = ivCrown;
    this.ivEssence = ivEssence;
    this.ivFallPropIcon = ivFallPropIcon;
    this.ivOfficialCert = ivOfficialCert;
    this.ivPureTextCrown = ivPureTextCrown;
    this.ivPureTextOfficialCert = ivPureTextOfficialCert;
    this.tvShare = tvShare;
    this.ivSpeaker = ivSpeaker;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutTopic = layoutTopic;
    this.llBottom = llBottom;
    this.llBottomContent = llBottomContent;
    this.tvTopic = tvTopic;
    this.llDynamicContent = llDynamicContent;
    this.llFromServerLayout = llFromServerLayout;
    this.llGifts = llGifts;
    this.llMediaContent = llMediaContent;
    this.llOperate = llOperate;
    this.llPureTextAvatarNickname = llPureTextAvatarNickname;
    this.llTitle = llTitle;
    this.llTitleContent = llTitleContent;
    this.rlContent = rlContent;
    this.rlLoading = rlLoading;
    this.rlWebHideElements = rlWebHideElements;
    this.rvImgGrid = rvImgGrid;
    this.rvLikes = rvLikes;
    this.scroll = scroll;
    this.ivMore = ivMore;
    this.sivPureTextAvatar = sivPureTextAvatar;
    this.sivServerAvatar = sivServerAvatar;
    this.loadingPopup = loadingPopup;
    this.titleLine = titleLine;
    this.tvCollectLabel = tvCollectLabel;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvCollectionDes = tvCollectionDes;
    this.tvCollectionGoSee = tvCollectionGoSee;
    this.tvNickname = tvNickname;
    this.tvCommentCount = tvCommentCount;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvFallPropDes = tvFallPropDes;
    this.tvFallPropTitle = tvFallPropTitle;
    this.tvInfo = tvInfo;
    this.tvLikeCount = tvLikeCount;
    this.tvLoading = tvLoading;
    this.tvFollow = tvFollow;
    this.tvCollect = tvCollect;
    this.tvPublishTime = tvPublishTime;
    this.tvPureTextCircle = tvPureTextCircle;
    this.tvUserName = tvUserName;
    this.tvMoreComments = tvMoreComments;
    this.tvServerName = tvServerName;
    this.tvVideoTime = tvVideoTime;
    this.viewCommentDi = viewCommentDi;
    this.viewLikeDi = viewLikeDi;
    this.tvCollectionGo = tvCollectionGo;
    this.voteLayout = voteLayout;
    this.webDynamic = webDynamic;
  }

  /**
   * Implementations receive the handler here. Code that assigns the public mClickHandler field
   * directly skips this method, along with any change notification or rebind the implementation
   * performs. The parameter is nullable, so clearing the handler is a valid call.
   */
  public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity.ClickHandler ClickHandler);

}

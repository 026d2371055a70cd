/*
 * Holds typed references to the eighteen views with ids in the activity_dynamic_video layout, plus
 * a bindable, nullable handler of type DynamicVideoFragment.ClickHandler. It declares no inflate
 * or bind factories. A subclass builds it through the protected constructor, which stores each
 * view unchanged in a final field, and the subclass also implements the abstract setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;
import androidx.databinding.Bindable;

/** The binding of layout activity_dynamic_video: its views, and the click handler variable where the layout has one. */
public abstract class ActivityDynamicVideoBinding extends ViewDataBinding {

  // variables
  @Bindable
  @Nullable
  public com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler mClickHandler;

  // views
  @NonNull
  public final android.widget.SeekBar bigSeekProgressBar;
  @NonNull
  public final android.widget.FrameLayout flSeekBar;
  @NonNull
  public final android.widget.ImageView shareImage;
  @NonNull
  public final android.widget.ImageView ivGuide;
  @NonNull
  public final android.widget.ImageView ivGuideBg;
  @NonNull
  public final android.widget.ImageView backImage;
  @NonNull
  public final android.widget.ImageView likeImage;
  @NonNull
  public final android.widget.ImageView commentImage;
  @NonNull
  public final android.widget.ImageView ivVideoPlay;
  @NonNull
  public final android.widget.LinearLayout collectionLayout;
  /**
   * Typed RelativeLayout despite the rv prefix, as is rvGuideLayout; of the rv fields, only
   * rvDynamicVideoList is a RecyclerView.
   */
  @NonNull
  public final android.widget.RelativeLayout rvAddCommentLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDynamicVideoList;
  @NonNull
  public final android.widget.RelativeLayout rvGuideLayout;
  /**
   * bigSeekProgressBar and seekProgressBar are both SeekBar. Their range and progress are not set
   * in this class, so they show what the layout declares until other code updates them.
   */
  @NonNull
  public final android.widget.SeekBar seekProgressBar;
  @NonNull
  public final android.widget.TextView commentInputText;
  @NonNull
  public final android.widget.TextView tvCollectionDes;
  @NonNull
  public final android.widget.TextView tvCollectionGoSee;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvGuide;

  /**
   * Seven ImageView, three TextView, two RelativeLayout and two SeekBar parameters sit side by
   * side. A swapped pair of the same type compiles but binds the wrong view, so subclasses must
   * keep this exact order.
   */
  protected ActivityDynamicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.SeekBar bigSeekProgressBar,
      android.widget.FrameLayout flSeekBar,
      android.widget.ImageView shareImage,
      android.widget.ImageView ivGuide,
      android.widget.ImageView ivGuideBg,
      android.widget.ImageView backImage,
      android.widget.ImageView likeImage,
      android.widget.ImageView commentImage,
      android.widget.ImageView ivVideoPlay,
      android.widget.LinearLayout collectionLayout,
      android.widget.RelativeLayout rvAddCommentLayout,
      androidx.recyclerview.widget.RecyclerView rvDynamicVideoList,
      android.widget.RelativeLayout rvGuideLayout,
      android.widget.SeekBar seekProgressBar,
      android.widget.TextView commentInputText,
      android.widget.TextView tvCollectionDes,
      android.widget.TextView tvCollectionGoSee,
      com.galrodex.zaldador.widget.textView.MediumTv tvGuide) {
    // Tells ViewDataBinding how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigSeekProgressBar = bigSeekProgressBar;
    this.flSeekBar = flSeekBar;
    this.shareImage = shareImage;
    this.ivGuide = ivGuide;
    this.ivGuideBg = ivGuideBg;
    this.backImage = backImage;
    this.likeImage = likeImage;
    this.commentImage = commentImage;
    this.ivVideoPlay = ivVideoPlay;
    this.collectionLayout = collectionLayout;
    this.rvAddCommentLayout = rvAddCommentLayout;
    this.rvDynamicVideoList = rvDynamicVideoList;
    this.rvGuideLayout = rvGuideLayout;
    this.seekProgressBar = seekProgressBar;
    this.commentInputText = commentInputText;
    this.tvCollectionDes = tvCollectionDes;
    this.tvCollectionGoSee = tvCollectionGoSee;
    this.tvGuide = tvGuide;
  }

  /**
   * Implementations receive the handler here. Assigning the public mClickHandler field directly
   * bypasses this method and any rebind it would request. Null is permitted.
   */
  public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment.ClickHandler ClickHandler);

}

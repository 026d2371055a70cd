/*
 * Declares typed fields for the 24 id'd views of fragment_charm_ranking and one bindable variable,
 * clickHandler. Unlike the other bindings here it has no static inflate or bind methods. A
 * subclass finds the views, passes them to the protected constructor and implements
 * setClickHandler. Several views come in numbered sets of three: clRank, ivAvatarBg, sivAvatar,
 * tvMoodsTitle and tvRankTitle. Code that fills one set by number needs the same number in the
 * others.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.TitleBar;
import com.galrodex.zaldador.widget.VerticalSwipeRefreshLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.Bindable;

/** The binding of layout fragment_charm_ranking: its views, and the click handler variable where the layout has one. */
public abstract class FragmentCharmRankingBinding extends ViewDataBinding {

  // variables
  @Bindable
  @Nullable
  public Object clickHandler;

  // views
  @NonNull
  public final ConstraintLayout clRank1;
  @NonNull
  public final ConstraintLayout clRank2;
  @NonNull
  public final ConstraintLayout clRank3;
  @NonNull
  public final ConstraintLayout clSendGiftLayout;
  @NonNull
  public final ImageView ivAvatar1Bg;
  @NonNull
  public final ImageView ivAvatar2Bg;
  @NonNull
  public final ImageView ivAvatar3Bg;
  @NonNull
  public final RecyclerView nrvList;
  /**
   * sivAvatar carries no number and stands apart from the numbered sivAvatar1 to sivAvatar3 set.
   */
  @NonNull
  public final ShapeableImageView sivAvatar;
  @NonNull
  public final ShapeableImageView sivAvatar1;
  @NonNull
  public final ShapeableImageView sivAvatar2;
  @NonNull
  public final ShapeableImageView sivAvatar3;
  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefresh;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvGuardNum;
  @NonNull
  public final TextView tvGuardNumTitle;
  @NonNull
  public final TextView tvMoodsTitle1;
  @NonNull
  public final TextView tvMoodsTitle2;
  @NonNull
  public final TextView tvMoodsTitle3;
  @NonNull
  public final TextView tvMyselfName;
  @NonNull
  public final TextView tvRankOn;
  @NonNull
  public final TextView tvRankTitle1;
  @NonNull
  public final TextView tvRankTitle2;
  @NonNull
  public final TextView tvRankTitle3;

  /**
   * All 24 views are taken by position in the field order. Runs of one type are easy to swap
   * without a compile error: four ConstraintLayouts, three ImageViews, four ShapeableImageViews
   * and ten TextViews from tvGuardNum to tvRankTitle3. For example, passing tvRankTitle1 where
   * tvMoodsTitle1 belongs would silently bind the wrong text.
   */
  protected FragmentCharmRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRank1,
      ConstraintLayout clRank2,
      ConstraintLayout clRank3,
      ConstraintLayout clSendGiftLayout,
      ImageView ivAvatar1Bg,
      ImageView ivAvatar2Bg,
      ImageView ivAvatar3Bg,
      RecyclerView nrvList,
      ShapeableImageView sivAvatar,
      ShapeableImageView sivAvatar1,
      ShapeableImageView sivAvatar2,
      ShapeableImageView sivAvatar3,
      VerticalSwipeRefreshLayout swipeRefresh,
      TitleBar titleBar,
      TextView tvGuardNum,
      TextView tvGuardNumTitle,
      TextView tvMoodsTitle1,
      TextView tvMoodsTitle2,
      TextView tvMoodsTitle3,
      TextView tvMyselfName,
      TextView tvRankOn,
      TextView tvRankTitle1,
      TextView tvRankTitle2,
      TextView tvRankTitle3) {
    // _localFieldCount tells ViewDataBinding how many observable fields it will track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRank1 = clRank1;
    this.clRank2 = clRank2;
    this.clRank3 = clRank3;
    this.clSendGiftLayout = clSendGiftLayout;
    this.ivAvatar1Bg = ivAvatar1Bg;
    this.ivAvatar2Bg = ivAvatar2Bg;
    this.ivAvatar3Bg = ivAvatar3Bg;
    this.nrvList = nrvList;
    this.sivAvatar = sivAvatar;
    this.sivAvatar1 = sivAvatar1;
    this.sivAvatar2 = sivAvatar2;
    this.sivAvatar3 = sivAvatar3;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvGuardNum = tvGuardNum;
    this.tvGuardNumTitle = tvGuardNumTitle;
    this.tvMoodsTitle1 = tvMoodsTitle1;
    this.tvMoodsTitle2 = tvMoodsTitle2;
    this.tvMoodsTitle3 = tvMoodsTitle3;
    this.tvMyselfName = tvMyselfName;
    this.tvRankOn = tvRankOn;
    this.tvRankTitle1 = tvRankTitle1;
    this.tvRankTitle2 = tvRankTitle2;
    this.tvRankTitle3 = tvRankTitle3;
  }

  /**
   * Abstract, so storing the handler and refreshing the views is left to the subclass; the
   * annotation allows null.
   */
  public abstract void setClickHandler(@Nullable Object ClickHandler);

}

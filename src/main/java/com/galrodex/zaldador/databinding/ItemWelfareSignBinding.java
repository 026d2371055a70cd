/*
 * Gives typed access to the ten id'd views of the item_welfare_sign layout: two FrameLayouts, four
 * ImageViews and four TextViews, each in a final field. The inflate overloads create the tree from
 * this layout id through ViewDataBinding.inflateInternal, and the bind overloads wrap a root that
 * is already inflated. Either way the concrete subclass locates the views and hands them to the
 * constructor in one call.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

/** The binding of layout item_welfare_sign: one field per view with an id. */
public abstract class ItemWelfareSignBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout flMain;
  @NonNull
  public final android.widget.FrameLayout flRoot;
  @NonNull
  public final android.widget.ImageView ivSignedCover;
  @NonNull
  public final android.widget.ImageView ivSignedTag;
  @NonNull
  public final android.widget.ImageView ivWelfareRewardLight;
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.widget.TextView tvDayFuture;
  @NonNull
  public final android.widget.TextView tvDayPastCur;
  @NonNull
  public final android.widget.TextView tvLastRewardAmount;
  @NonNull
  public final android.widget.ImageView welfareReward;

  /**
   * Takes the views in the alphabetical order of the field names, from flMain to welfareReward,
   * and stores each unchanged; the subclass must supply them in exactly this order.
   */
  protected ItemWelfareSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flMain,
      android.widget.FrameLayout flRoot,
      android.widget.ImageView ivSignedCover,
      android.widget.ImageView ivSignedTag,
      android.widget.ImageView ivWelfareRewardLight,
      android.widget.TextView nameText,
      android.widget.TextView tvDayFuture,
      android.widget.TextView tvDayPastCur,
      android.widget.TextView tvLastRewardAmount,
      android.widget.ImageView welfareReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.flRoot = flRoot;
    this.ivSignedCover = ivSignedCover;
    this.ivSignedTag = ivSignedTag;
    this.ivWelfareRewardLight = ivWelfareRewardLight;
    this.nameText = nameText;
    this.tvDayFuture = tvDayFuture;
    this.tvDayPastCur = tvDayPastCur;
    this.tvLastRewardAmount = tvLastRewardAmount;
    this.welfareReward = welfareReward;
  }

  @NonNull
  public static ItemWelfareSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent gives only layout parameters and the returned root stays
    // detached; with true it is added to the parent.
    return ViewDataBinding.<ItemWelfareSignBinding>inflateInternal(inflater, R.layout.item_welfare_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and the root has no parent layout
    // parameters.
    return ViewDataBinding.<ItemWelfareSignBinding>inflateInternal(inflater, R.layout.item_welfare_sign, null, false, component);
  }

  public static ItemWelfareSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareSignBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id; view must be the root of an inflated
    // item_welfare_sign.
    return (ItemWelfareSignBinding)bind(component, view, R.layout.item_welfare_sign);
  }
}

/*
 * Declares the typed view holder for the circle screen, keeping the ImageViews, TabLayout and
 * ViewPager2 that a subclass passes in, plus a bindable click handler. ActivityCircleBindingImpl
 * below supplies these views from its mapped slots and forwards clicks on them to the handler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.ui.server.circle.CircleActivity;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityCircleBinding extends ViewDataBinding {
  /**
   * The subclass's click dispatcher reads this field at click time, so a handler set after binding
   * still takes effect. While it is null, clicks do nothing.
   */
  @Bindable
  public CircleActivity.ClickHandler mClickHandler;

  @NonNull
  public final ImageView ivOpenRight;

  @NonNull
  public final ImageView ivOpenLeft;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOpenRight, ImageView ivOpenLeft, ImageView ivPublish, ImageView ivRed,
      ShapeableImageView ivGuideNew, ShapeableImageView guideNewPic, TabLayout tabLayout,
      MediumTv tvHome, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpenRight = ivOpenRight;
    this.ivOpenLeft = ivOpenLeft;
    this.ivRed = ivRed;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * ActivityCircleBindingImpl implements this by storing the handler, marking dirty bit 0x1 and
   * requesting a rebind.
   */
  public abstract void setClickHandler(@Nullable CircleActivity.ClickHandler clickHandler);
}

/*
 * Declares the view holder for the channel settings screen. It keeps the layout's rows, switches
 * and text views as fields, which ActivityCircleChannelSettingBindingImpl fills from its mapped
 * slots. It declares no bindable variables, so it only gives typed access to views.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds eleven of the screen's views. The constructor also takes clShowInList and txtDisplayTag but
 * does not store them, so callers cannot reach those two through this binding.
 */
public abstract class ActivityCircleChannelSettingBinding extends ViewDataBinding {
  @NonNull
  public final View bar;

  @NonNull
  public final LinearLayout llChangeName;

  @NonNull
  public final ConstraintLayout llTodayRecommend;

  @NonNull
  public final LinearLayout llWhoCanSee;

  /**
   * Filled from slot 10, the view with id sb_recommend.
   */
  @NonNull
  public final SwitchButton switchTodayRecommend;

  /**
   * Filled from slot 8, the view with id switch_btn.
   */
  @NonNull
  public final SwitchButton switchShowMode;

  /**
   * Filled from slot 5, the view with id tv_circle_model.
   */
  @NonNull
  public final TextView tvReleaseMode;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvChannelName;

  /**
   * The parameter order must match the casts in ActivityCircleChannelSettingBindingImpl. Several
   * parameters share a type (two SwitchButtons, five TextViews), so swapping two of them would
   * still compile but bind the wrong view.
   */
  public ActivityCircleChannelSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bar, ConstraintLayout clShowInList, LinearLayout llChangeName,
      ConstraintLayout llTodayRecommend, LinearLayout llWhoCanSee, SwitchButton switchTodayRecommend,
      SwitchButton switchShowMode, TextView tvReleaseMode, TextView tvDelete, TextView txtDelete,
      TextView txtDisplayTag, LinearLayout titleBar, TextView tvChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.llChangeName = llChangeName;
    this.llTodayRecommend = llTodayRecommend;
    this.llWhoCanSee = llWhoCanSee;
    this.switchTodayRecommend = switchTodayRecommend;
    this.switchShowMode = switchShowMode;
    this.tvReleaseMode = tvReleaseMode;
    this.tvDelete = tvDelete;
    this.txtDelete = txtDelete;
    this.titleBar = titleBar;
    this.tvChannelName = tvChannelName;
  }
}

/*
 * Abstract binding base for the channel settings screen. It exposes setting rows, value labels, a
 * switch image and divider views as typed fields, and holds a bindable click handler that
 * getClickHandler reads back. Storing that handler is left to a subclass's setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.channel.ChannelSettingActivity;

/**
 * Channel settings binding. It keeps 14 of the views it receives. dividerParticipants, textView3
 * to textView5, txtFrom, textView14 and textView15 are accepted but not stored.
 */
public abstract class ActivityChannelSettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llChannelLink;

  @NonNull
  public final LinearLayout llOtherSetting;

  @NonNull
  public final LinearLayout llQuickInstructions;

  @NonNull
  public final LinearLayout llSlowModel;

  @NonNull
  public final ConstraintLayout todayRecommendation;

  @NonNull
  public final ImageView topSwitch;

  @NonNull
  public final TextView txtMemberVisibility;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDisplayDuration;

  @NonNull
  public final TextView txtDisplayDurationValue;

  @NonNull
  public final TextView txtDisplayInstructions;

  @NonNull
  public final TextView txtDisplayInstructionsValue;

  @NonNull
  public final View viewDivToday;

  @NonNull
  public final TextView txtUrl;

  /**
   * No code in this class assigns this field, so its value depends entirely on what a subclass's
   * setClickHandler stores.
   */
  @Bindable
  public ChannelSettingActivity.ClickHandler mClickHandler;

  /**
   * Subclasses must pass the views in exactly this parameter order, which differs from the field
   * declaration order. Because several TextView and LinearLayout parameters sit next to each
   * other, a swapped argument still compiles and binds the wrong view.
   */
  public ActivityChannelSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llChannelLink, LinearLayout llOtherSetting, LinearLayout llQuickInstructions,
      LinearLayout llSlowModel, ImageView topSwitch, View dividerParticipants,
      ConstraintLayout todayRecommendation, TextView textView3, TextView textView4, TextView textView5,
      TextView txtMemberVisibility, TextView txtFrom, TextView txtUrl, TextView tvTitle, TextView txtDisplayDuration,
      TextView txtDisplayDurationValue, TextView txtDisplayInstructions, TextView txtDisplayInstructionsValue, TextView textView14,
      TextView textView15, View viewDivToday) {
    // _localFieldCount tells the base class how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llChannelLink = llChannelLink;
    this.llOtherSetting = llOtherSetting;
    this.llQuickInstructions = llQuickInstructions;
    this.llSlowModel = llSlowModel;
    this.todayRecommendation = todayRecommendation;
    this.topSwitch = topSwitch;
    this.txtMemberVisibility = txtMemberVisibility;
    this.tvTitle = tvTitle;
    this.txtDisplayDuration = txtDisplayDuration;
    this.txtDisplayDurationValue = txtDisplayDurationValue;
    this.txtDisplayInstructions = txtDisplayInstructions;
    this.txtDisplayInstructionsValue = txtDisplayInstructionsValue;
    this.viewDivToday = viewDivToday;
    this.txtUrl = txtUrl;
  }

  public abstract void setClickHandler(
      @Nullable ChannelSettingActivity.ClickHandler clickHandler);

  /**
   * Returns null when no handler has been stored.
   */
  @Nullable
  public ChannelSettingActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }
}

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
 * Channel settings binding. It keeps 13 of the views it receives. dividerParticipants, textView3
 * to textView5, txtFrom, txtName, textView14 and textView15 are accepted but not stored.
 */
public abstract class ActivityChannelSettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llUrl;

  @NonNull
  public final LinearLayout llBriefIntro;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final View viewDivider;

  /**
   * Click handler for this screen. It may be null.
   */
  @Bindable
  public ChannelSettingActivity.ClickHandler mClickHandler;

  /**
   * Argument order must match the caller's slot casts. Inserting or reordering a view parameter
   * shifts every later one.
   */
  public ActivityChannelSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTop, LinearLayout llDelete, LinearLayout llUrl,
      LinearLayout llBriefIntro, ImageView ivIcon, View dividerParticipants,
      ConstraintLayout clContent, TextView textView3, TextView textView4, TextView textView5,
      TextView btnApply, TextView txtFrom, TextView txtName, TextView tvTitle, TextView tvIntro,
      TextView tvUrl, TextView tvDelete, TextView tvTop, TextView textView14,
      TextView textView15, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.llDelete = llDelete;
    this.llUrl = llUrl;
    this.llBriefIntro = llBriefIntro;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.btnApply = btnApply;
    this.tvTitle = tvTitle;
    this.tvIntro = tvIntro;
    this.tvUrl = tvUrl;
    this.tvDelete = tvDelete;
    this.tvTop = tvTop;
    this.viewDivider = viewDivider;
  }

  public abstract void setClickHandler(
      @Nullable ChannelSettingActivity.ClickHandler clickHandler);
}

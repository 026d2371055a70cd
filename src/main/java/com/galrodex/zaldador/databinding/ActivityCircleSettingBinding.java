/*
 * Declares the binding for the circle settings screen. It keeps the member RecyclerView, the
 * tvBack ImageView and the tvBusinessCard LinearLayout as fields, and holds a bindable
 * ClickHandler that an implementing subclass sets through setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.circle.CircleSettingActivity;

public abstract class ActivityCircleSettingBinding extends ViewDataBinding {
  /**
   * Null until a handler is set, as with any unassigned Java reference field.
   */
  @Bindable
  public CircleSettingActivity.ClickHandler mClickHandler;

  @NonNull
  public final RecyclerView rlvMember;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final LinearLayout tvBusinessCard;

  public ActivityCircleSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvMember, ImageView tvBack, LinearLayout tvBusinessCard,
      TextView tvCancelReport, TextView tvDemandFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvMember = rlvMember;
    this.tvBack = tvBack;
    this.tvBusinessCard = tvBusinessCard;
  }

  public abstract void setClickHandler(@Nullable CircleSettingActivity.ClickHandler clickHandler);
}

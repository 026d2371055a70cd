/*
 * Declares the view handles and the two binding variables of the publish-notice layout, a click
 * handler and a NoticeViewModel. ActivityPublishNoticeBindingImpl supplies the views through the
 * constructor and implements both setters; mClickHandler is read at tap time to route clicks.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.notice.NoticeViewModel;
import com.galrodex.zaldador.ui.notice.PublishNoticeActivity;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityPublishNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final TextView titleText;

  /**
   * Read on each tap by the subclass, so replacing it needs no rebind; while it is null, taps do
   * nothing.
   */
  @Bindable
  public PublishNoticeActivity.ClickHandler mClickHandler;

  /**
   * The argument order must match the subclass's casts from its bindings array.
   */
  public ActivityPublishNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView backImage, ShapeableImageView avatarImage, TextView publishText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.publishText = publishText;
    this.titleText = titleText;
  }

  public abstract void setClickHandler(
      @Nullable PublishNoticeActivity.ClickHandler clickHandler);

  /**
   * Declared so that setVariable can route BR.viewModel to a typed setter.
   */
  public abstract void setViewModel(@Nullable NoticeViewModel viewModel);
}

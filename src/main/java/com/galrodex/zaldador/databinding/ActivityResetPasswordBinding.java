/*
 * Declares the submit and back views and the click-handler variable of the reset-password layout.
 * ActivityResetPasswordBindingImpl locates the views, passes them here and implements
 * setClickHandler; the handler field is read at tap time.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.loginRegister.ResetPasswordActivity;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView backImage;

  /**
   * Read on every tap, so replacing it takes effect without rebinding; while it is null, taps do
   * nothing.
   */
  @Bindable
  public ResetPasswordActivity.ClickHandler mClickHandler;

  /**
   * The argument order must match the subclass's casts out of its 11-slot bindings array.
   */
  public ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CheckBox passwordShow, CheckBox passwordAgainShow,
      EditText resetPassword, EditText resetPasswordAgain, ImageView backImage,
      LinearLayout llPassword, LinearLayout llPasswordAgain, ShapeableImageView shapeImage,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.backImage = backImage;
  }

  public abstract void setClickHandler(
      @Nullable ResetPasswordActivity.ClickHandler clickHandler);
}

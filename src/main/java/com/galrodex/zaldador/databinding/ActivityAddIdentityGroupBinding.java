/*
 * Abstract binding base for the add-identity-group screen: it holds the back icon, the confirm
 * text view and the bindable click handler, while a concrete subclass supplies setClickHandler and
 * the listener wiring.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.channel.AddIdentityGroupActivity;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityAddIdentityGroupBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MediumTv tvConfirm;

  @Bindable
  public AddIdentityGroupActivity.ClickHandler mClickHandler;

  /**
   * Only ivBack and tvConfirm are stored. The other layout, list and title views passed in are
   * accepted but dropped, so they cannot be reached through this binding.
   */
  public ActivityAddIdentityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llChooseColor, LinearLayout llChooseIcon,
      RelativeLayout rootLayout, RecyclerView rvColor, RecyclerView rvIcon, MediumTv tvConfirm,
      MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setClickHandler(
      @Nullable AddIdentityGroupActivity.ClickHandler clickHandler);

  /**
   * Returns whatever mClickHandler holds, or null if no handler has been stored yet.
   */
  @Nullable
  public AddIdentityGroupActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }
}

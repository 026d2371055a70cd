/*
 * Abstract binding for the fragment_identity_base_setting layout. It exposes the layout's eight
 * id-tagged views as final fields and keeps the click handler variable, which a subclass installs
 * through setClick. The inflate overloads create the layout, and the bind overloads wrap a view
 * tree that is already inflated. Each non-deprecated overload supplies DataBindingUtil's default
 * component and forwards to the deprecated overload that takes an explicit one. That overload
 * calls the base library's inflateInternal or bind with R.layout.fragment_identity_base_setting.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

/** The binding of layout fragment_identity_base_setting: one field per view with an id. */
public abstract class FragmentIdentityBaseSettingBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView ivArrowColor;
  @NonNull
  public final android.widget.ImageView ivArrowName;
  @NonNull
  public final android.widget.ImageView ivArrowViewableChannel;
  @NonNull
  public final android.widget.ImageView ivSelected;
  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton sbShow;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView sivColor;
  @NonNull
  public final android.widget.TextView tvIdentityGroupName;
  @NonNull
  public final android.widget.TextView tvViewableChannel;

  /**
   * FragmentIdentityBaseSettingBindingImpl reads this handler each time a click arrives and drops
   * the click while the handler is null. It stays null until setClick runs.
   */
  @Bindable
  protected com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityBaseSettingFragment.ClickHandler mClick;

  protected FragmentIdentityBaseSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrowColor,
      android.widget.ImageView ivArrowName,
      android.widget.ImageView ivArrowViewableChannel,
      android.widget.ImageView ivSelected,
      com.kyleduo.switchbutton.SwitchButton sbShow,
      com.google.android.material.imageview.ShapeableImageView sivColor,
      android.widget.TextView tvIdentityGroupName,
      android.widget.TextView tvViewableChannel) {
    // The subclass has already located the views, so this constructor only stores them and
    // performs no lookup of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowColor = ivArrowColor;
    this.ivArrowName = ivArrowName;
    this.ivArrowViewableChannel = ivArrowViewableChannel;
    this.ivSelected = ivSelected;
    this.sbShow = sbShow;
    this.sivColor = sivColor;
    this.tvIdentityGroupName = tvIdentityGroupName;
    this.tvViewableChannel = tvViewableChannel;
  }

  /**
   * FragmentIdentityBaseSettingBindingImpl stores the handler, raises dirty bit 0x1, notifies
   * BR.click and requests a rebind. Assigning mClick directly would skip all of these steps.
   */
  public abstract void setClick(@Nullable com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityBaseSettingFragment.ClickHandler click);

  @Nullable
  public com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityBaseSettingFragment.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentIdentityBaseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root. With false, root
    // only supplies layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityBaseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityBaseSettingBinding>inflateInternal(inflater, R.layout.fragment_identity_base_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentityBaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityBaseSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityBaseSettingBinding>inflateInternal(inflater, R.layout.fragment_identity_base_setting, null, false, component);
  }

  public static FragmentIdentityBaseSettingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_identity_base_setting layout, and the
    // result of the base lookup is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityBaseSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIdentityBaseSettingBinding)bind(component, view, R.layout.fragment_identity_base_setting);
  }
}

/*
 * Declares typed view fields and the click-handler variable for activity_setting, and leaves
 * setClick abstract for the implementation in this package. The static inflate overloads build
 * R.layout.activity_setting either under a parent or as a detached tree, and bind wraps a view
 * tree that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the work. A caller gets
 * an instance from one of these factories and then calls setClick so that taps reach the handler.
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

/** The binding of layout activity_setting: one field per view with an id. */
public abstract class ActivitySettingBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final android.widget.TextView tvAbout;
  @NonNull
  public final android.widget.TextView tvBlacklist;
  @NonNull
  public final android.widget.TextView tvCancelAccount;
  @NonNull
  public final android.widget.TextView tvHost;
  @NonNull
  public final android.widget.TextView tvLogout;
  @NonNull
  public final android.widget.TextView tvModeSwitch;
  @NonNull
  public final android.widget.TextView tvResetPassword;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;

  /**
   * Set only through setClick. The implementation reads it at click time, and while it is null,
   * taps on the settings rows are dropped.
   */
  @Bindable
  protected com.galrodex.zaldador.ui.mine.SettingActivity.ClickHandler mClick;

  /**
   * The implementation calls this with views already cast from its mapped slot array and passes 0
   * for _localFieldCount, so the base class observes no fields.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTitleBack,
      android.widget.TextView tvAbout,
      android.widget.TextView tvBlacklist,
      android.widget.TextView tvCancelAccount,
      android.widget.TextView tvHost,
      android.widget.TextView tvLogout,
      android.widget.TextView tvModeSwitch,
      android.widget.TextView tvResetPassword,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.tvAbout = tvAbout;
    this.tvBlacklist = tvBlacklist;
    this.tvCancelAccount = tvCancelAccount;
    this.tvHost = tvHost;
    this.tvLogout = tvLogout;
    this.tvModeSwitch = tvModeSwitch;
    this.tvResetPassword = tvResetPassword;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The implementation stores the handler, marks dirty bit 0x1, notifies BR.click observers and
   * schedules a rebind.
   */
  public abstract void setClick(@Nullable com.galrodex.zaldador.ui.mine.SettingActivity.ClickHandler click);

  @Nullable
  public com.galrodex.zaldador.ui.mine.SettingActivity.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout params and the caller attaches getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding already typed as
    // this class.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attach gives a detached tree, whose root view has no layout params
    // from a parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_setting, since the layout
    // id is passed to identify it.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

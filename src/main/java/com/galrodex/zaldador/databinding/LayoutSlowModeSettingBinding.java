/*
 * Holds the close button and the RecyclerView of the slow-mode setting layout as public fields.
 * The binding is built either by inflating that layout or by binding a view already inflated from
 * it. Each overload without a component fills in DataBindingUtil's default component and calls the
 * overload that takes one, which passes the layout id to ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

/** The binding of layout layout_slow_mode_setting: one field per view with an id. */
public abstract class LayoutSlowModeSettingBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.Button btnClose;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSlowMode;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The subclass passes 0
   * here.
   */
  protected LayoutSlowModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnClose,
      androidx.recyclerview.widget.RecyclerView rvSlowMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.rvSlowMode = rvSlowMode;
  }

  @NonNull
  public static LayoutSlowModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSlowModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // unattached.
    return ViewDataBinding.<LayoutSlowModeSettingBinding>inflateInternal(inflater, R.layout.layout_slow_mode_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSlowModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSlowModeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<LayoutSlowModeSettingBinding>inflateInternal(inflater, R.layout.layout_slow_mode_setting, null, false, component);
  }

  public static LayoutSlowModeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSlowModeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSlowModeSettingBinding)bind(component, view, R.layout.layout_slow_mode_setting);
  }
}

/*
 * Gives typed access to the views of the fragment_center_panel layout, here a single FrameLayout
 * container. It also offers static factories that either inflate that layout or wrap a view
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the overload that takes one. That overload passes the layout id on to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

/** The binding of layout fragment_center_panel: one field per view with an id. */
public abstract class FragmentCenterPanelBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout centerContainer;

  /**
   * The views arrive already found, so this constructor only stores them. _localFieldCount tells
   * ViewDataBinding how many observable fields to track; the subclass passes 0.
   */
  protected FragmentCenterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout centerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerContainer = centerContainer;
  }

  @NonNull
  public static FragmentCenterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to the hierarchy later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCenterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCenterPanelBinding>inflateInternal(inflater, R.layout.fragment_center_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCenterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCenterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the root detached, and the root's layout attributes that
    // depend on a parent are not applied at inflation.
    return ViewDataBinding.<FragmentCenterPanelBinding>inflateInternal(inflater, R.layout.fragment_center_panel, null, false, component);
  }

  public static FragmentCenterPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCenterPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_center_panel, because the layout id
    // picks the binding class that bind builds.
    return (FragmentCenterPanelBinding)bind(component, view, R.layout.fragment_center_panel);
  }
}

/*
 * Wraps fragment_identity_advanced_permission, whose one view with an id is the RecyclerView
 * rvAdvancedPermission, and offers static factories that inflate the layout or bind an existing
 * tree. Overloads without a component add DataBindingUtil's default component and forward to
 * deprecated overloads that call ViewDataBinding with
 * R.layout.fragment_identity_advanced_permission.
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

/** The binding of layout fragment_identity_advanced_permission: one field per view with an id. */
public abstract class FragmentIdentityAdvancedPermissionBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAdvancedPermission;

  /**
   * Stores the RecyclerView located by the subclass; the field is final, so it cannot be replaced
   * after construction.
   */
  protected FragmentIdentityAdvancedPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvAdvancedPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAdvancedPermission = rvAdvancedPermission;
  }

  @NonNull
  public static FragmentIdentityAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityAdvancedPermissionBinding>inflateInternal(inflater, R.layout.fragment_identity_advanced_permission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentityAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityAdvancedPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentIdentityAdvancedPermissionBinding>inflateInternal(inflater, R.layout.fragment_identity_advanced_permission, null, false, component);
  }

  public static FragmentIdentityAdvancedPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityAdvancedPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view was inflated from fragment_identity_advanced_permission.
    return (FragmentIdentityAdvancedPermissionBinding)bind(component, view, R.layout.fragment_identity_advanced_permission);
  }
}

/*
 * Typed handle for the fragment_view_edit_photo layout, exposing its title frame, back and delete
 * images, indicator text and view pager as public final fields. Instances come from two routes:
 * inflate creates a new view tree, and bind wraps a view that was already inflated from this
 * layout. Each non-deprecated overload fills in DataBindingUtil's default component and delegates
 * to the deprecated overload that takes an explicit component. Those overloads pass the layout
 * resource id to ViewDataBinding, which returns the concrete subclass registered for it.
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

/** The binding of layout fragment_view_edit_photo: one field per view with an id. */
public abstract class FragmentViewEditPhotoBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout flTitle;
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.ImageView ivDelete;
  @NonNull
  public final android.widget.TextView tvIndicator;
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Called only by a subclass. The arguments are stored in the fields of the same names, in this
   * order.
   */
  protected FragmentViewEditPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flTitle,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivDelete,
      android.widget.TextView tvIndicator,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentViewEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot works as in LayoutInflater, adding the
    // inflated root to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A caller-supplied component is passed through unchanged. inflateInternal builds the binding
    // class registered for this layout id.
    return ViewDataBinding.<FragmentViewEditPhotoBinding>inflateInternal(inflater, R.layout.fragment_view_edit_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root view comes back detached for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewEditPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewEditPhotoBinding>inflateInternal(inflater, R.layout.fragment_view_edit_photo, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_view_edit_photo, using the default
   * component.
   */
  public static FragmentViewEditPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewEditPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout. bind looks up the binding by the given
    // layout id and the root view.
    return (FragmentViewEditPhotoBinding)bind(component, view, R.layout.fragment_view_edit_photo);
  }
}

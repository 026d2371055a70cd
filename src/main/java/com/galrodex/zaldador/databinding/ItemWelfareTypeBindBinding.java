/*
 * Gives typed access to the item_welfare_type_bind layout's four id'd views: two ImageViews, a
 * FrameLayout and a TextView, each in a final field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload resolves a binding
 * for an existing root by the same id. The concrete subclass finds the views and passes them to
 * the constructor.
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

/** The binding of layout item_welfare_type_bind: one field per view with an id. */
public abstract class ItemWelfareTypeBindBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView ivArrow;
  @NonNull
  public final android.widget.FrameLayout llWelfare;
  @NonNull
  public final android.widget.TextView txtWelfareTitle;
  @NonNull
  public final android.widget.ImageView welfareButton;

  /**
   * Parameters come in alphabetical field order, ivArrow, llWelfare, txtWelfareTitle,
   * welfareButton, which the subclass has to match.
   */
  protected ItemWelfareTypeBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow,
      android.widget.FrameLayout llWelfare,
      android.widget.TextView txtWelfareTitle,
      android.widget.ImageView welfareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llWelfare = llWelfare;
    this.txtWelfareTitle = txtWelfareTitle;
    this.welfareButton = welfareButton;
  }

  @NonNull
  public static ItemWelfareTypeBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareTypeBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only lends layout parameters and the new root is not
    // added to it.
    return ViewDataBinding.<ItemWelfareTypeBindBinding>inflateInternal(inflater, R.layout.item_welfare_type_bind, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareTypeBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareTypeBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root comes back detached, with no parent layout parameters.
    return ViewDataBinding.<ItemWelfareTypeBindBinding>inflateInternal(inflater, R.layout.item_welfare_type_bind, null, false, component);
  }

  public static ItemWelfareTypeBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareTypeBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_welfare_type_bind, found by this layout id.
    return (ItemWelfareTypeBindBinding)bind(component, view, R.layout.item_welfare_type_bind);
  }
}

/*
 * Holds references to the five id-bearing views of activity_edit_channel_category and offers
 * static factories that build or attach a binding for that layout. Every inflate overload ends in
 * inflateInternal with the same layout id, either under a given parent or with none. bind wraps a
 * view tree that is already inflated. The subclass fills the fields once through the constructor,
 * passing the views by position.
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

/** The binding of layout activity_edit_channel_category: one field per view with an id. */
public abstract class ActivityEditChannelCategoryBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.Button btnOperate;
  @NonNull
  public final android.widget.EditText etCategoryName;
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final android.widget.TextView tvCategoryNameCount;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Views must arrive in
   * exactly this parameter order, because the subclass supplies them by position, not by name.
   */
  protected ActivityEditChannelCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOperate,
      android.widget.EditText etCategoryName,
      android.widget.ImageView ivTitleBack,
      android.widget.TextView tvCategoryNameCount,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperate = btnOperate;
    this.etCategoryName = etCategoryName;
    this.ivTitleBack = ivTitleBack;
    this.tvCategoryNameCount = tvCategoryNameCount;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static ActivityEditChannelCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditChannelCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditChannelCategoryBinding>inflateInternal(inflater, R.layout.activity_edit_channel_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditChannelCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditChannelCategoryBinding>inflateInternal(inflater, R.layout.activity_edit_channel_category, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_edit_channel_category, so the binding found
   * for it can be cast to this type.
   */
  public static ActivityEditChannelCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditChannelCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditChannelCategoryBinding)bind(component, view, R.layout.activity_edit_channel_category);
  }
}

/*
 * Holds references to the five id-bearing views of activity_edit_channel_name and offers static
 * ways to create a binding for that layout. The inflate overloads all pass the same layout id to
 * inflateInternal, with or without a parent. bind attaches to a view tree that already exists.
 * Fields are final and set once, in the order the subclass constructor passes them.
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

/** The binding of layout activity_edit_channel_name: one field per view with an id. */
public abstract class ActivityEditChannelNameBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.EditText etGroupChatName;
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final android.widget.TextView tvTextCount;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;
  @NonNull
  public final android.widget.TextView tvTitleOperate;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views must be passed in this order, since they are matched by position.
   */
  protected ActivityEditChannelNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etGroupChatName,
      android.widget.ImageView ivTitleBack,
      android.widget.TextView tvTextCount,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName,
      android.widget.TextView tvTitleOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupChatName = etGroupChatName;
    this.ivTitleBack = ivTitleBack;
    this.tvTextCount = tvTextCount;
    this.tvTitleName = tvTitleName;
    this.tvTitleOperate = tvTitleOperate;
  }

  @NonNull
  public static ActivityEditChannelNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditChannelNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditChannelNameBinding>inflateInternal(inflater, R.layout.activity_edit_channel_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditChannelNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditChannelNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditChannelNameBinding>inflateInternal(inflater, R.layout.activity_edit_channel_name, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_edit_channel_name for the cast of the
   * returned binding to hold.
   */
  public static ActivityEditChannelNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditChannelNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditChannelNameBinding)bind(component, view, R.layout.activity_edit_channel_name);
  }
}

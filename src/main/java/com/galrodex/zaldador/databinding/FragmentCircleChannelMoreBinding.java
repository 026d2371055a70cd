/*
 * Holds the three text views of fragment_circle_channel_more and offers static factories to
 * inflate that layout or bind to a tree built from it. The short inflate and bind overloads add
 * DataBindingUtil's default component and delegate to deprecated overloads. Those overloads hand
 * R.layout.fragment_circle_channel_more to ViewDataBinding so the concrete subclass is created.
 * The view fields are final and assigned only in the protected constructor.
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

/** The binding of layout fragment_circle_channel_more: one field per view with an id. */
public abstract class FragmentCircleChannelMoreBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView txtCancel;
  @NonNull
  public final android.widget.TextView txtCreateChannel;
  @NonNull
  public final android.widget.TextView txtSettingChannel;

  /**
   * All three views are TextViews, so the compiler cannot catch a swapped argument; callers must
   * pass cancel, create and setting in this order.
   */
  protected FragmentCircleChannelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtCancel,
      android.widget.TextView txtCreateChannel,
      android.widget.TextView txtSettingChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtCreateChannel = txtCreateChannel;
    this.txtSettingChannel = txtSettingChannel;
  }

  @NonNull
  public static FragmentCircleChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root; either way the binding for the new
    // tree is returned.
    return ViewDataBinding.<FragmentCircleChannelMoreBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleChannelMoreBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_more, null, false, component);
  }

  public static FragmentCircleChannelMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleChannelMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from fragment_circle_channel_more, since that is the layout
    // id given to bind.
    return (FragmentCircleChannelMoreBinding)bind(component, view, R.layout.fragment_circle_channel_more);
  }
}

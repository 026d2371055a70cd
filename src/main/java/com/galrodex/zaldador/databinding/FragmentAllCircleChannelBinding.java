/*
 * Gives typed access to the recycler view and the two title text views of the
 * fragment_all_circle_channel layout. The static inflate and bind methods go through
 * ViewDataBinding, which builds the concrete subclass and passes the three views into the
 * protected constructor, where each final field is set once. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

/** The binding of layout fragment_all_circle_channel: one field per view with an id. */
public abstract class FragmentAllCircleChannelBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView txtCenterTitle;
  @NonNull
  public final android.widget.TextView txtLeftTitle;

  /**
   * Only subclasses call this; the view arguments follow field order, and _localFieldCount goes
   * unchanged to ViewDataBinding as the count of watched observable fields.
   */
  protected FragmentAllCircleChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView txtCenterTitle,
      android.widget.TextView txtLeftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.txtCenterTitle = txtCenterTitle;
    this.txtLeftTitle = txtLeftTitle;
  }

  @NonNull
  public static FragmentAllCircleChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root, which may be null, only for layout
    // parameters, the usual choice when a fragment returns its view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCircleChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllCircleChannelBinding>inflateInternal(inflater, R.layout.fragment_all_circle_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllCircleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllCircleChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned view has no parent and is not attached; getRoot() must be added by the caller.
    return ViewDataBinding.<FragmentAllCircleChannelBinding>inflateInternal(inflater, R.layout.fragment_all_circle_channel, null, false, component);
  }

  public static FragmentAllCircleChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllCircleChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is built, so the view must be the root of
    // fragment_all_circle_channel for this cast to hold.
    return (FragmentAllCircleChannelBinding)bind(component, view, R.layout.fragment_all_circle_channel);
  }
}

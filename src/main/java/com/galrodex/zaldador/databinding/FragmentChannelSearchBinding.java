/*
 * Gives typed access to the single RecyclerView of fragment_channel_search. It also offers static
 * factories that inflate that layout or wrap a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. Those give
 * the layout id to ViewDataBinding, which builds the matching concrete subclass.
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

/** The binding of layout fragment_channel_search: one field per view with an id. */
public abstract class FragmentChannelSearchBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The view arrives already found by the subclass, so this constructor only stores it.
   * _localFieldCount is 0 from the subclass because no fields are observed.
   */
  protected FragmentChannelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the tree
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelSearchBinding>inflateInternal(inflater, R.layout.fragment_channel_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached until the caller adds getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelSearchBinding>inflateInternal(inflater, R.layout.fragment_channel_search, null, false, component);
  }

  public static FragmentChannelSearchBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the next overload holds only for a view from
    // fragment_channel_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelSearchBinding)bind(component, view, R.layout.fragment_channel_search);
  }
}

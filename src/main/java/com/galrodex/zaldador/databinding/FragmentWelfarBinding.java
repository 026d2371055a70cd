/*
 * Typed handle for the fragment_welfar layout, exposing its recycler view and swipe-refresh layout
 * as public final fields. The inflate overloads create a new view tree from the layout, and the
 * bind overloads wrap a view already inflated from it. Each non-deprecated overload supplies
 * DataBindingUtil's default component and delegates to a deprecated overload, which passes the
 * layout resource id to ViewDataBinding.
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

/** The binding of layout fragment_welfar: one field per view with an id. */
public abstract class FragmentWelfarBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  /**
   * Called by a subclass with the two views in field order. The constructor only stores them.
   */
  protected FragmentWelfarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentWelfarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is true the new root is added to root, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding class registered for fragment_welfar and passes the
    // component through unchanged.
    return ViewDataBinding.<FragmentWelfarBinding>inflateInternal(inflater, R.layout.fragment_welfar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and must be placed by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfarBinding>inflateInternal(inflater, R.layout.fragment_welfar, null, false, component);
  }

  public static FragmentWelfarBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from fragment_welfar, because bind
    // resolves the binding class by that layout id.
    return (FragmentWelfarBinding)bind(component, view, R.layout.fragment_welfar);
  }
}

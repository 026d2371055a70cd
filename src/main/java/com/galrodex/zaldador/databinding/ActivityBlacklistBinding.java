/*
 * Holds the blacklist screen's views: the title bar parts, the list and the swipe-to-refresh
 * container around it. The layout binds no variables. The static inflate and bind methods build an
 * instance from activity_blacklist through ViewDataBinding, and ActivityBlacklistBindingImpl
 * supplies the views. The binding sets no data or listeners, so any list content or refresh
 * handling has to go through these fields.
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

/** The binding of layout activity_blacklist: one field per view with an id. */
public abstract class ActivityBlacklistBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.view.View ibBack;
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBlacklist;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvTitleName;

  /**
   * Receives the views found in the inflated layout, in field order, and the count of observed
   * fields (0 from the subclass).
   */
  protected ActivityBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ibBack,
      android.widget.ImageView ivTitleBack,
      androidx.recyclerview.widget.RecyclerView rvBlacklist,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout,
      android.widget.LinearLayout titleBar,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivTitleBack = ivTitleBack;
    this.rvBlacklist = rvBlacklist;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Inflates activity_blacklist with the default DataBindingComponent; root supplies the layout
   * params and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; inflateInternal inflates
   * R.layout.activity_blacklist and returns its binding as this type.
   */
  @NonNull
  @Deprecated
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlacklistBinding>inflateInternal(inflater, R.layout.activity_blacklist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself, for
   * example with an activity's setContentView.
   */
  @NonNull
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlacklistBinding>inflateInternal(inflater, R.layout.activity_blacklist, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_blacklist, using the default component.
   */
  public static ActivityBlacklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlacklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for R.layout.activity_blacklist and attaches it to view.
    return (ActivityBlacklistBinding)bind(component, view, R.layout.activity_blacklist);
  }
}

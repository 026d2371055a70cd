/*
 * Holds typed references to the four views with ids in the activity_dynamic_helper_list layout,
 * and a bindable click handler typed as plain Object that is read through getClickHandler and
 * written through an abstract setter. The static inflate and bind overloads fetch
 * DataBindingUtil's default component when none is given. They then delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

/** The binding of layout activity_dynamic_helper_list: one field per view with an id. */
public abstract class ActivityDynamicHelperListBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;

  /**
   * Protected and typed Object, so any value is accepted and callers must cast what
   * getClickHandler returns. It is written through setClickHandler, which the concrete binding
   * implements.
   */
  @Bindable
  protected Object mClickHandler;

  protected ActivityDynamicHelperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTitleBack,
      androidx.recyclerview.widget.RecyclerView rvList,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Takes Object, so a handler of an unexpected type is not rejected here. The shown
   * implementation also calls this method from setVariable when the variable id is
   * BR.clickHandler.
   */
  public abstract void setClickHandler(@Nullable Object clickHandler);

  @Nullable
  public Object getClickHandler() {
    // Returns the last value set, or null if the handler has never been set.
    return mClickHandler;
  }

  @NonNull
  public static ActivityDynamicHelperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicHelperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDynamicHelperListBinding>inflateInternal(inflater, R.layout.activity_dynamic_helper_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDynamicHelperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicHelperListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached until it is added
    // to a parent.
    return ViewDataBinding.<ActivityDynamicHelperListBinding>inflateInternal(inflater, R.layout.activity_dynamic_helper_list, null, false, component);
  }

  public static ActivityDynamicHelperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicHelperListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDynamicHelperListBinding)bind(component, view, R.layout.activity_dynamic_helper_list);
  }
}

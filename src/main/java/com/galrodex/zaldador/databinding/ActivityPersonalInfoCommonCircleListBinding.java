/*
 * Exposes three id-bearing views of activity_personal_info_common_circle_list, an ImageView, a
 * RecyclerView and a MediumTv, plus one bindable variable, clickHandler, held as a plain Object. A
 * concrete subclass supplies setClickHandler, and getClickHandler returns the stored value. The
 * static inflate and bind methods either build a binding from the layout id or attach one to a
 * view tree that already exists.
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

/** The binding of layout activity_personal_info_common_circle_list: one field per view with an id. */
public abstract class ActivityPersonalInfoCommonCircleListBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCircleList;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;

  /**
   * Null until setClickHandler is called; the getter returns it unchanged.
   */
  @Bindable
  protected Object mClickHandler;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The three views are
   * matched by position, so this parameter order must hold.
   */
  protected ActivityPersonalInfoCommonCircleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivTitleBack,
      androidx.recyclerview.widget.RecyclerView rvCircleList,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.rvCircleList = rvCircleList;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The concrete binding provides this setter, which is expected to store the value in
   * mClickHandler and flag a rebind.
   */
  public abstract void setClickHandler(@Nullable Object clickHandler);

  @Nullable
  public Object getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityPersonalInfoCommonCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoCommonCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoCommonCircleListBinding>inflateInternal(inflater, R.layout.activity_personal_info_common_circle_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoCommonCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoCommonCircleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoCommonCircleListBinding>inflateInternal(inflater, R.layout.activity_personal_info_common_circle_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_personal_info_common_circle_list, or the
   * binding found for it is of another type.
   */
  public static ActivityPersonalInfoCommonCircleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoCommonCircleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalInfoCommonCircleListBinding)bind(component, view, R.layout.activity_personal_info_common_circle_list);
  }
}

/*
 * Exposes the four id-bearing views of activity_my_circle and one bindable variable, click, held
 * as a plain Object. The concrete binding implements setClick to store the value, flag itself
 * dirty and schedule a rebind. getClick here returns whatever was stored last. The static inflate
 * and bind methods either create the view tree from the layout id or attach to an existing root.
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

/** The binding of layout activity_my_circle: one field per view with an id. */
public abstract class ActivityMyCircleBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout flDynamic;
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final android.widget.RelativeLayout rlTitleBar;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;

  /**
   * Holds the last value passed to setClick; it is null until the first call.
   */
  @Bindable
  protected Object mClick;

  /**
   * _localFieldCount is the number of observable fields tracked by the subclass. The four views
   * must be given in this order, because the subclass passes them by position.
   */
  protected ActivityMyCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flDynamic,
      android.widget.ImageView ivTitleBack,
      android.widget.RelativeLayout rlTitleBar,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDynamic = flDynamic;
    this.ivTitleBack = ivTitleBack;
    this.rlTitleBar = rlTitleBar;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The concrete binding stores the value in mClick and marks dirty bit 0x1. setVariable with
   * BR.click also lands here.
   */
  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCircleBinding>inflateInternal(inflater, R.layout.activity_my_circle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCircleBinding>inflateInternal(inflater, R.layout.activity_my_circle, null, false, component);
  }

  /**
   * The given view must be the root of an inflated activity_my_circle.
   */
  public static ActivityMyCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyCircleBinding)bind(component, view, R.layout.activity_my_circle);
  }
}

/*
 * Declares the binding for the recommend-location header, with two LinearLayout fields,
 * llRecommendFriends and llRecommendLocation, filled by the subclass's constructor. The static
 * inflate methods inflate view_circle_content_recommend_location_head through
 * ViewDataBinding.inflateInternal and return its binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Class that will be used by Data Binding to use the resources
 * generated based on the XML layouts.
 */
public abstract class ViewCircleContentRecommendLocationHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRecommendFriends;

  @NonNull
  public final LinearLayout llRecommendLocation;

  /**
   * Both parameters are stored directly under the same names.
   */
  public ViewCircleContentRecommendLocationHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRecommendFriends, LinearLayout llRecommendLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecommendFriends = llRecommendFriends;
    this.llRecommendLocation = llRecommendLocation;
  }

  @NonNull
  public static ViewCircleContentRecommendLocationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards component unchanged to inflateInternal. The three-argument overload supplies the
   * default component here.
   */
  @Deprecated
  @NonNull
  public static ViewCircleContentRecommendLocationHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.view_circle_content_recommend_location_head, root, attachToRoot, component);
  }
}

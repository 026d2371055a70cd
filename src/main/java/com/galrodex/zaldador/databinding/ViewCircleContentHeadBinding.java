/*
 * Declares the binding for the circle content header and keeps three of its views as fields. The
 * static inflate methods inflate view_circle_content_head through ViewDataBinding.inflateInternal
 * and return the binding for it. The constructor receives six views from the subclass in a fixed
 * parameter order and stores three of them under shorter names.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Class that will be used by Data Binding to use the resources
 * generated based on the XML layouts.
 */
public abstract class ViewCircleContentHeadBinding extends ViewDataBinding {
  /**
   * Set from the flLastDyCoverLayout parameter.
   */
  @NonNull
  public final FrameLayout lastDyCoverLayout;

  /**
   * Set from sivLastDyCover, a Material ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView lastDyCover;

  /**
   * Set from the tvDynamicDes parameter.
   */
  @NonNull
  public final TextView dynamicDes;

  /**
   * Subclasses must pass the views in this order. Here, flLastDyCoverLayout becomes
   * lastDyCoverLayout, sivLastDyCover becomes lastDyCover, and tvDynamicDes becomes dynamicDes.
   */
  public ViewCircleContentHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLastDyCoverLayout, LinearLayout llCircleInfo, ShapeableImageView sivLastDyCover,
      TextView tvCircleTitle, TextView tvDynamicDes, TextView tvLastDyTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastDyCoverLayout = flLastDyCoverLayout;
    this.lastDyCover = sivLastDyCover;
    this.dynamicDes = tvDynamicDes;
  }

  @NonNull
  public static ViewCircleContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component through to inflateInternal unchanged. With attachToRoot true, the inflated
   * view is added to root.
   */
  @Deprecated
  @NonNull
  public static ViewCircleContentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.view_circle_content_head, root, attachToRoot, component);
  }
}

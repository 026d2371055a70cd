/*
 * Exposes the four panel views of the fragment_circle layout as public final fields and provides
 * static factories that either inflate that layout or wrap a view tree already inflated from it.
 * Every overload that takes no component forwards to its deprecated twin with DataBindingUtil's
 * default component. Those twins pass R.layout.fragment_circle to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind, which construct the concrete subclass. The view fields are set once in
 * the protected constructor and never change.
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

/** The binding of layout fragment_circle: one field per view with an id. */
public abstract class FragmentCircleBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout circleCenterPanel;
  @NonNull
  public final android.widget.FrameLayout circleEndPanel;
  @NonNull
  public final android.widget.FrameLayout circleStartPanel;
  @NonNull
  public final com.galrodex.zaldador.widget.panels.OverlappingPanelsLayout overlappingPanels;

  /**
   * Three of the four parameters share the FrameLayout type, so a caller passing them in the wrong
   * order still compiles but leaves circleStartPanel, circleCenterPanel and circleEndPanel
   * pointing at the wrong panels.
   */
  protected FragmentCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout circleCenterPanel,
      android.widget.FrameLayout circleEndPanel,
      android.widget.FrameLayout circleStartPanel,
      com.galrodex.zaldador.widget.panels.OverlappingPanelsLayout overlappingPanels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleCenterPanel = circleCenterPanel;
    this.circleEndPanel = circleEndPanel;
    this.circleStartPanel = circleStartPanel;
    this.overlappingPanels = overlappingPanels;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, null, false, component);
  }

  public static FragmentCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCircleBinding)bind(component, view, R.layout.fragment_circle);
  }
}

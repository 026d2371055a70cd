/*
 * Declares typed references to the ten id'd views of activity_web, including a WebView, two
 * FrameLayout containers and title-bar pieces, plus the static factories that inflate or bind that
 * layout. No bindable variable is declared, so a binding gives view access only and data binding
 * pushes nothing into the views. The overloads without a component delegate to the deprecated
 * overloads with DataBindingUtil.getDefaultComponent().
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

/** The binding of layout activity_web: one field per view with an id. */
public abstract class ActivityWebBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.view.View appletMenu;
  @NonNull
  public final android.view.View close;
  @NonNull
  public final android.widget.FrameLayout flAdBanner;
  @NonNull
  public final android.widget.FrameLayout flContainer;
  @NonNull
  public final android.widget.ImageView ivAppletClose;
  /**
   * ivBack, like appletMenu and close, is exposed only as View, so anything beyond View methods
   * needs a cast.
   */
  @NonNull
  public final android.view.View ivBack;
  @NonNull
  public final android.widget.TextView labelTitle;
  @NonNull
  public final android.widget.LinearLayout layoutContent;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The implementation passes these from its mapped slots out of sequence: titleBar comes from
   * slot 1 and webView from slot 10, while appletMenu, the first parameter, comes from slot 4.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View appletMenu,
      android.view.View close,
      android.widget.FrameLayout flAdBanner,
      android.widget.FrameLayout flContainer,
      android.widget.ImageView ivAppletClose,
      android.view.View ivBack,
      android.widget.TextView labelTitle,
      android.widget.LinearLayout layoutContent,
      android.widget.LinearLayout titleBar,
      android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appletMenu = appletMenu;
    this.close = close;
    this.flAdBanner = flAdBanner;
    this.flContainer = flContainer;
    this.ivAppletClose = ivAppletClose;
    this.ivBack = ivBack;
    this.labelTitle = labelTitle;
    this.layoutContent = layoutContent;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate: there is no parent and no attach, so the caller must add getRoot() to a
    // view hierarchy or set it as content.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_web; the layout id passed
    // in tells the binder which binding class to build.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}

/*
 * Holds typed references to the cancel, confirm and content text views of the
 * dialog_unbind_game_alert layout. Callers get an instance from a static inflate or bind method;
 * these go through ViewDataBinding, which builds the concrete subclass and passes the views to the
 * protected constructor, where each final field is set once. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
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

/** The binding of layout dialog_unbind_game_alert: one field per view with an id. */
public abstract class DialogUnbindGameAlertBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvConfirm;
  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Reached only from subclasses; _localFieldCount is the number of observable fields watched,
   * handed to ViewDataBinding unchanged.
   */
  protected DialogUnbindGameAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogUnbindGameAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; when false, root (or null) only shapes
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnbindGameAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnbindGameAlertBinding>inflateInternal(inflater, R.layout.dialog_unbind_game_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnbindGameAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnbindGameAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so getRoot() must be placed by the caller.
    return ViewDataBinding.<DialogUnbindGameAlertBinding>inflateInternal(inflater, R.layout.dialog_unbind_game_alert, null, false, component);
  }

  public static DialogUnbindGameAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnbindGameAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for the view, so the view must be the root of
    // dialog_unbind_game_alert for this cast to hold.
    return (DialogUnbindGameAlertBinding)bind(component, view, R.layout.dialog_unbind_game_alert);
  }
}

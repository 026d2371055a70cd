/*
 * Exposes the single confirm text view of the dialog_no_rol_alert layout as a final field. The
 * static inflate and bind methods hand the work to ViewDataBinding, which creates the concrete
 * subclass and passes that view into the protected constructor. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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

/** The binding of layout dialog_no_rol_alert: one field per view with an id. */
public abstract class DialogNoRolAlertBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView tvConfirm;

  /**
   * Only subclasses call this; _localFieldCount is passed unchanged to ViewDataBinding as the
   * number of watched observable fields.
   */
  protected DialogNoRolAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogNoRolAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root, which may be null, only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoRolAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoRolAlertBinding>inflateInternal(inflater, R.layout.dialog_no_rol_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoRolAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoRolAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent; the caller adds getRoot() wherever the dialog needs it.
    return ViewDataBinding.<DialogNoRolAlertBinding>inflateInternal(inflater, R.layout.dialog_no_rol_alert, null, false, component);
  }

  public static DialogNoRolAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoRolAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is built for the view, so the view must come from
    // dialog_no_rol_alert for this cast to hold.
    return (DialogNoRolAlertBinding)bind(component, view, R.layout.dialog_no_rol_alert);
  }
}

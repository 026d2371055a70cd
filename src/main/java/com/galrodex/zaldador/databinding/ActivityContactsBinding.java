/*
 * Exposes the one id-bearing view of activity_contacts, the flContacts frame, as a public field.
 * The inflate and bind entry points all pass this layout's id to ViewDataBinding. No binding
 * variables are declared, so the class only carries the view reference.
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

/** The binding of layout activity_contacts: one field per view with an id. */
public abstract class ActivityContactsBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout flContacts;

  /**
   * Stores the frame the subclass found. The parent tracks _localFieldCount observable fields.
   */
  protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContacts = flContacts;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned view stands alone until the caller attaches it.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, null, false, component);
  }

  public static ActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_contacts. The cast assumes the view came from
    // that layout.
    return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
  }
}

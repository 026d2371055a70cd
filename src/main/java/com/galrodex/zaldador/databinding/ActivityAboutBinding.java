/*
 * Holds the about screen's views and the click handler bound to its layout. The static inflate and
 * bind methods build an instance from activity_about through ViewDataBinding, and
 * ActivityAboutBindingImpl sets the click listeners and keeps mClick in step through setClick.
 * getClick returns null until a handler has been set.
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

/** The binding of layout activity_about: one field per view with an id. */
public abstract class ActivityAboutBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.view.View ivTitleBack;
  @NonNull
  public final android.view.View rbRedPoint;
  @NonNull
  public final android.widget.TextView tvPrivacyPolicy;
  @NonNull
  public final android.widget.TextView tvTitleName;
  @NonNull
  public final android.widget.TextView tvUserAgreement;
  @NonNull
  public final android.widget.TextView tvVersion;

  /**
   * The handler that taps on the version, user agreement and privacy policy texts go to; it is
   * null until setClick is called, and while it is null those taps do nothing.
   */
  @Bindable
  protected com.galrodex.zaldador.ui.mine.AboutActivity.ClickHandler mClick;

  /**
   * Takes the views already found in the inflated layout, in field order, and the count of
   * observed fields the binding watches; the subclass passes 0.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivTitleBack,
      android.view.View rbRedPoint,
      android.widget.TextView tvPrivacyPolicy,
      android.widget.TextView tvTitleName,
      android.widget.TextView tvUserAgreement,
      android.widget.TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.rbRedPoint = rbRedPoint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitleName = tvTitleName;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
  }

  /**
   * The subclass stores the handler, marks it as changed, notifies BR.click and asks for a rebind.
   */
  public abstract void setClick(@Nullable com.galrodex.zaldador.ui.mine.AboutActivity.ClickHandler click);

  @Nullable
  public com.galrodex.zaldador.ui.mine.AboutActivity.ClickHandler getClick() {
    return mClick;
  }

  /**
   * Inflates activity_about with the default DataBindingComponent; root supplies the layout params
   * and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component; inflateInternal inflates
   * R.layout.activity_about and returns its binding as this type.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself, for
   * example with an activity's setContentView.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_about, using the default component.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for R.layout.activity_about and attaches it to view; the
    // cast holds because that layout's binding is this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}

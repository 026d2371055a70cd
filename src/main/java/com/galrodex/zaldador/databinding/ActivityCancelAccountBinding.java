/*
 * Holds the account-cancelling screen's title bar, back image and cancel button, together with the
 * click handler bound to its layout. The static inflate and bind methods build an instance from
 * activity_cancel_account through ViewDataBinding. ActivityCancelAccountBindingImpl sends the
 * button's clicks to the handler set with setClickHandler.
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

/** The binding of layout activity_cancel_account: one field per view with an id. */
public abstract class ActivityCancelAccountBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.Button cancelAccountButton;
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final android.widget.LinearLayout titleBar;

  /**
   * The handler for the cancel button; it is null until setClickHandler is called, and while it is
   * null a click does nothing.
   */
  @Bindable
  protected com.galrodex.zaldador.ui.mine.setting.CancelAccountActivity.ClickHandler mClickHandler;

  /**
   * Takes the views found in the inflated layout, in field order, plus the observed-field count (0
   * from the subclass).
   */
  protected ActivityCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelAccountButton,
      android.widget.ImageView ivTitleBack,
      android.widget.LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAccountButton = cancelAccountButton;
    this.ivTitleBack = ivTitleBack;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the handler, marks it as changed, notifies BR.clickHandler and asks for a
   * rebind.
   */
  public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.setting.CancelAccountActivity.ClickHandler clickHandler);

  @Nullable
  public com.galrodex.zaldador.ui.mine.setting.CancelAccountActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates activity_cancel_account with the default DataBindingComponent; root supplies the
   * layout params and, when attachToRoot is true, becomes the parent.
   */
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with an explicit component passed to inflateInternal, which
   * returns the binding as this type.
   */
  @NonNull
  @Deprecated
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccountBinding>inflateInternal(inflater, R.layout.activity_cancel_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelAccountBinding>inflateInternal(inflater, R.layout.activity_cancel_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_cancel_account, using the default component.
   */
  public static ActivityCancelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for R.layout.activity_cancel_account and attaches it to
    // view.
    return (ActivityCancelAccountBinding)bind(component, view, R.layout.activity_cancel_account);
  }
}

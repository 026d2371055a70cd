/*
 * Gives typed access to the cancel, download and tips text views of the dialog_web_download
 * layout. The static inflate and bind methods go through ViewDataBinding, which builds the
 * concrete subclass and hands those views to the protected constructor, where each final field is
 * set once. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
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

/** The binding of layout dialog_web_download: one field per view with an id. */
public abstract class DialogWebDownloadBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView tvCancel;
  @NonNull
  public final android.widget.TextView tvDownload;
  @NonNull
  public final android.widget.TextView tvTips;

  /**
   * Only subclasses call this; _localFieldCount tells ViewDataBinding how many observable fields
   * the subclass watches.
   */
  protected DialogWebDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCancel,
      android.widget.TextView tvDownload,
      android.widget.TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogWebDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWebDownloadBinding>inflateInternal(inflater, R.layout.dialog_web_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is returned without a parent; the caller adds getRoot() to the dialog.
    return ViewDataBinding.<DialogWebDownloadBinding>inflateInternal(inflater, R.layout.dialog_web_download, null, false, component);
  }

  public static DialogWebDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Since the layout id chooses the binding built for the view, the view must be the root of
    // dialog_web_download for this cast to hold.
    return (DialogWebDownloadBinding)bind(component, view, R.layout.dialog_web_download);
  }
}

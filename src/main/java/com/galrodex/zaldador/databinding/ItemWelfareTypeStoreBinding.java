/*
 * Gives typed access to the item_welfare_type_store layout's two id'd views, a FrameLayout and a
 * TextView, each held in a final field. The inflate overloads build the view tree from this layout
 * id through ViewDataBinding.inflateInternal. The bind overloads attach to an already inflated
 * root by the same id, and a subclass supplies the two views to the constructor.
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

/** The binding of layout item_welfare_type_store: one field per view with an id. */
public abstract class ItemWelfareTypeStoreBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout llWelfare;
  @NonNull
  public final android.widget.TextView txtButton;

  /**
   * Views come in field order, llWelfare then txtButton, and are stored unchanged.
   */
  protected ItemWelfareTypeStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout llWelfare,
      android.widget.TextView txtButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llWelfare = llWelfare;
    this.txtButton = txtButton;
  }

  @NonNull
  public static ItemWelfareTypeStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareTypeStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters and the returned root
    // stays detached.
    return ViewDataBinding.<ItemWelfareTypeStoreBinding>inflateInternal(inflater, R.layout.item_welfare_type_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareTypeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWelfareTypeStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false, so the root is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemWelfareTypeStoreBinding>inflateInternal(inflater, R.layout.item_welfare_type_store, null, false, component);
  }

  public static ItemWelfareTypeStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWelfareTypeStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_welfare_type_store.
    return (ItemWelfareTypeStoreBinding)bind(component, view, R.layout.item_welfare_type_store);
  }
}

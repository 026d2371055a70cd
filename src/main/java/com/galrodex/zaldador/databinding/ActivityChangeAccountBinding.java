/*
 * Exposes the views of the activity_change_account layout as public final fields, along with a
 * bindable click value. Callers get an instance through the inflate overloads, which create the
 * layout, or through bind, which wraps a view that already exists. Every entry point hands this
 * layout's id to ViewDataBinding, which builds the concrete subclass. The constructor only stores
 * the views it receives. mClick is read through getClick and set through the abstract setClick,
 * which a subclass implements.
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

/** The binding of layout activity_change_account: one field per view with an id. */
public abstract class ActivityChangeAccountBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.view.View ivIcon;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.view.View tvAction;
  @NonNull
  public final android.widget.TextView tvTips;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.widget.TextView tvTitleOperate;

  @Bindable
  protected Object mClick;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the base class tracks for change callbacks.
   */
  protected ActivityChangeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View ivIcon,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.LinearLayout titleBar,
      android.view.View tvAction,
      android.widget.TextView tvTips,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTitleOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleOperate = tvTitleOperate;
  }

  public abstract void setClick(@Nullable Object click);

  @Nullable
  public Object getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the base class inflate activity_change_account and return this binding
    // type. When attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ActivityChangeAccountBinding>inflateInternal(inflater, R.layout.activity_change_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the inflated view has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityChangeAccountBinding>inflateInternal(inflater, R.layout.activity_change_account, null, false, component);
  }

  public static ActivityChangeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one. The cast
    // assumes the view really came from activity_change_account.
    return (ActivityChangeAccountBinding)bind(component, view, R.layout.activity_change_account);
  }
}

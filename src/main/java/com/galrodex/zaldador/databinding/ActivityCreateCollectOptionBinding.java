/*
 * Holds typed references to the nine views with ids in the activity_create_collect_option layout,
 * and offers static factories that either inflate that layout or attach to a view that is already
 * inflated. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the overloads that take one. Those overloads pass the layout id to
 * ViewDataBinding.inflateInternal, or to ViewDataBinding.bind for the bind pair. The protected
 * constructor only stores the views it is given, so the concrete subclass must locate them and
 * pass them in parameter order.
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

/** The binding of layout activity_create_collect_option: one field per view with an id. */
public abstract class ActivityCreateCollectOptionBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.EditText etTitle;
  @NonNull
  public final android.widget.ImageView ivSwitch;
  @NonNull
  public final android.view.View leftBack;
  @NonNull
  public final android.widget.LinearLayout llOptionContainer;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.widget.TextView titleName;
  @NonNull
  public final android.widget.TextView tvAddOption;
  @NonNull
  public final android.widget.TextView tvDeadline;
  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * Two parameters are LinearLayout and four are TextView, so swapping two of the same type still
   * compiles but wires the wrong view to a field; callers must keep this exact order.
   */
  protected ActivityCreateCollectOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etTitle,
      android.widget.ImageView ivSwitch,
      android.view.View leftBack,
      android.widget.LinearLayout llOptionContainer,
      android.widget.LinearLayout titleBar,
      android.widget.TextView titleName,
      android.widget.TextView tvAddOption,
      android.widget.TextView tvDeadline,
      android.widget.TextView tvSubmit) {
    // _localFieldCount sizes ViewDataBinding's table of observable fields; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.ivSwitch = ivSwitch;
    this.leftBack = leftBack;
    this.llOptionContainer = llOptionContainer;
    this.titleBar = titleBar;
    this.titleName = titleName;
    this.tvAddOption = tvAddOption;
    this.tvDeadline = tvDeadline;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityCreateCollectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCollectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCollectOptionBinding>inflateInternal(inflater, R.layout.activity_create_collect_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCollectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCollectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent-derived layout parameters until it is added somewhere.
    return ViewDataBinding.<ActivityCreateCollectOptionBinding>inflateInternal(inflater, R.layout.activity_create_collect_option, null, false, component);
  }

  public static ActivityCreateCollectOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCollectOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is of another class.
    return (ActivityCreateCollectOptionBinding)bind(component, view, R.layout.activity_create_collect_option);
  }
}

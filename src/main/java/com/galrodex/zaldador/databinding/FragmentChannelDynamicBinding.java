/*
 * Gives typed access to the eight id'd views of fragment_channel_dynamic: two LinearLayouts, two
 * CheckBoxes, a RadioGroup, two RecyclerViews and a SwipeRefreshLayout. It also offers static
 * inflate and bind factories. Each factory overload without a component fetches DataBindingUtil's
 * default component and forwards to the overload that takes one. That overload gives the layout id
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which builds the concrete subclass.
 * The subclass locates the views and passes them to the protected constructor.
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

/** The binding of layout fragment_channel_dynamic: one field per view with an id. */
public abstract class FragmentChannelDynamicBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.LinearLayout llHotCircle;
  @NonNull
  public final android.widget.LinearLayout llSort;
  @NonNull
  public final android.widget.CheckBox rbHot;
  @NonNull
  public final android.widget.CheckBox rbNew;
  @NonNull
  public final android.widget.RadioGroup rgDynamicType;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvHot;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlDynamic;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView vrvDynamic;

  /**
   * Parameters are taken by position, so they must follow the order in which
   * FragmentChannelDynamicBindingImpl passes its cast slots. Swapping rlvHot and vrvDynamic, which
   * are both RecyclerViews, would still compile but would bind each field to the other list.
   */
  protected FragmentChannelDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llHotCircle,
      android.widget.LinearLayout llSort,
      android.widget.CheckBox rbHot,
      android.widget.CheckBox rbNew,
      android.widget.RadioGroup rgDynamicType,
      androidx.recyclerview.widget.RecyclerView rlvHot,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlDynamic,
      androidx.recyclerview.widget.RecyclerView vrvDynamic) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llHotCircle = llHotCircle;
    this.llSort = llSort;
    this.rbHot = rbHot;
    this.rbNew = rbNew;
    this.rgDynamicType = rgDynamicType;
    this.rlvHot = rlvHot;
    this.srlDynamic = srlDynamic;
    this.vrvDynamic = vrvDynamic;
  }

  @NonNull
  public static FragmentChannelDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the inflated tree is added to root; with
    // false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelDynamicBinding>inflateInternal(inflater, R.layout.fragment_channel_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached, and the caller must add getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelDynamicBinding>inflateInternal(inflater, R.layout.fragment_channel_dynamic, null, false, component);
  }

  public static FragmentChannelDynamicBinding bind(@NonNull View view) {
    // Wraps a view that already exists; the cast in the overload below holds only if that view
    // came from fragment_channel_dynamic.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class, so a view from another layout fails at
    // this cast.
    return (FragmentChannelDynamicBinding)bind(component, view, R.layout.fragment_channel_dynamic);
  }
}

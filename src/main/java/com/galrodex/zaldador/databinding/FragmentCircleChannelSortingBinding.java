/*
 * Gives typed access to the six views of fragment_circle_channel_sorting, including a RecyclerView
 * and several LinearLayouts and TextViews, and supplies static factories that inflate the layout
 * or bind an existing tree. Overloads without a component argument pass DataBindingUtil's default
 * component on to deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.fragment_circle_channel_sorting to build the concrete subclass. All view fields are
 * final and set once by the protected constructor.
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

/** The binding of layout fragment_circle_channel_sorting: one field per view with an id. */
public abstract class FragmentCircleChannelSortingBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.view.View back;
  @NonNull
  public final android.widget.LinearLayout llCircleSorting;
  @NonNull
  public final android.widget.TextView pageName;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChannels;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * back is typed as a plain View, and llCircleSorting and titleBar, as well as pageName and
   * tvSave, share a type, so either pair can be swapped without a compile error; keep the argument
   * order exact.
   */
  protected FragmentCircleChannelSortingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View back,
      android.widget.LinearLayout llCircleSorting,
      android.widget.TextView pageName,
      androidx.recyclerview.widget.RecyclerView rvChannels,
      android.widget.LinearLayout titleBar,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.llCircleSorting = llCircleSorting;
    this.pageName = pageName;
    this.rvChannels = rvChannels;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @NonNull
  public static FragmentCircleChannelSortingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelSortingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case there is no parent to attach to, whatever attachToRoot says.
    return ViewDataBinding.<FragmentCircleChannelSortingBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_sorting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleChannelSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelSortingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root stays detached and no parent supplies layout
    // parameters for it.
    return ViewDataBinding.<FragmentCircleChannelSortingBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_sorting, null, false, component);
  }

  public static FragmentCircleChannelSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleChannelSortingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCircleChannelSortingBinding)bind(component, view, R.layout.fragment_circle_channel_sorting);
  }
}

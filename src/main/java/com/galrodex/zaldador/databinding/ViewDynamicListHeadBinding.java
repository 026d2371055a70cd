/*
 * Holds the header views of view_dynamic_list_head as fields, plus the binding of an included sort
 * layout. The views are a question area, sorting views, a hot list, a topic strip, a banner and a
 * component list. The binding is created by inflating the layout or by binding a view already
 * inflated from it. Overloads without a component take DataBindingUtil's default one and delegate
 * to the ones that pass the layout id to ViewDataBinding.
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

/** The binding of layout view_dynamic_list_head: one field per view with an id. */
public abstract class ViewDynamicListHeadBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.galrodex.zaldador.widget.question.CommonQuestionLayout commonQuestionLayout;
  /**
   * diStrategySorting and sortPlaceholder are typed as plain View, so only View methods work on
   * them without a cast.
   */
  @NonNull
  public final android.view.View diStrategySorting;
  @NonNull
  public final com.galrodex.zaldador.widget.linearlist.LinearListView hotList;
  @NonNull
  public final android.widget.LinearLayout llHot;
  /**
   * This is not a view but the binding of the included layout; its own fields reach the views
   * inside the include.
   */
  @NonNull
  public final com.galrodex.zaldador.databinding.IncludeDynamicSortBinding llSortView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComponentList;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSorting;
  @NonNull
  public final com.galrodex.zaldador.widget.recyclerView.HorizontalRecyclerView rvTopic;
  @NonNull
  public final android.view.View sortPlaceholder;
  @NonNull
  public final com.galrodex.zaldador.widget.DkBannerViewPager strategyBanner;

  /**
   * Parameters come in alphabetical field order, and the subclass maps each one to the matching
   * slot of its bindings array.
   */
  protected ViewDynamicListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galrodex.zaldador.widget.question.CommonQuestionLayout commonQuestionLayout,
      android.view.View diStrategySorting,
      com.galrodex.zaldador.widget.linearlist.LinearListView hotList,
      android.widget.LinearLayout llHot,
      com.galrodex.zaldador.databinding.IncludeDynamicSortBinding llSortView,
      androidx.recyclerview.widget.RecyclerView rvComponentList,
      androidx.recyclerview.widget.RecyclerView rvSorting,
      com.galrodex.zaldador.widget.recyclerView.HorizontalRecyclerView rvTopic,
      android.view.View sortPlaceholder,
      com.galrodex.zaldador.widget.DkBannerViewPager strategyBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonQuestionLayout = commonQuestionLayout;
    this.diStrategySorting = diStrategySorting;
    this.hotList = hotList;
    this.llHot = llHot;
    this.llSortView = llSortView;
    this.rvComponentList = rvComponentList;
    this.rvSorting = rvSorting;
    this.rvTopic = rvTopic;
    this.sortPlaceholder = sortPlaceholder;
    this.strategyBanner = strategyBanner;
  }

  @NonNull
  public static ViewDynamicListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDynamicListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewDynamicListHeadBinding>inflateInternal(inflater, R.layout.view_dynamic_list_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDynamicListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDynamicListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or layout parameters, and the caller adds the root view wherever
    // the header goes.
    return ViewDataBinding.<ViewDynamicListHeadBinding>inflateInternal(inflater, R.layout.view_dynamic_list_head, null, false, component);
  }

  public static ViewDynamicListHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDynamicListHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from view_dynamic_list_head and casts it to
    // this type.
    return (ViewDynamicListHeadBinding)bind(component, view, R.layout.view_dynamic_list_head);
  }
}

/*
 * Exposes the root FrameLayout and the topic RecyclerView of layout_topic_static_list as fields.
 * The binding is created by inflating the layout or by attaching to a view already inflated from
 * it. The short overloads supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which hand the layout id to ViewDataBinding for inflation or lookup.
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

/** The binding of layout layout_topic_static_list: one field per view with an id. */
public abstract class LayoutTopicStaticListBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout flRoot;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTopicList;

  /**
   * The subclass passes the two views taken from the array that mapBindings filled, so each field
   * is set once here and stays final.
   */
  protected LayoutTopicStaticListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flRoot,
      androidx.recyclerview.widget.RecyclerView rvTopicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.rvTopicList = rvTopicList;
  }

  @NonNull
  public static LayoutTopicStaticListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot then has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicStaticListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopicStaticListBinding>inflateInternal(inflater, R.layout.layout_topic_static_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopicStaticListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicStaticListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopicStaticListBinding>inflateInternal(inflater, R.layout.layout_topic_static_list, null, false, component);
  }

  public static LayoutTopicStaticListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopicStaticListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this view and this layout id to this
    // type.
    return (LayoutTopicStaticListBinding)bind(component, view, R.layout.layout_topic_static_list);
  }
}

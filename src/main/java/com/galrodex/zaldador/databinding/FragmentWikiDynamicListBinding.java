/*
 * Gives typed access to the views of the fragment_wiki_dynamic_list layout, here one RecyclerView
 * held in a final field. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. Both bind overloads resolve the binding for an already inflated view by the same id.
 * The layout id is therefore the only link between this class and the concrete subclass that finds
 * the views and hands them to the constructor.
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

/** The binding of layout fragment_wiki_dynamic_list: one field per view with an id. */
public abstract class FragmentWikiDynamicListBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dynamicRecyclerView;

  /**
   * Only stores a view that the subclass has already found; _localFieldCount, the number of
   * observed fields the subclass tracks, goes unchanged to ViewDataBinding.
   */
  protected FragmentWikiDynamicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView dynamicRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicRecyclerView = dynamicRecyclerView;
  }

  @NonNull
  public static FragmentWikiDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set as default on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWikiDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the returned root
    // stays detached.
    return ViewDataBinding.<FragmentWikiDynamicListBinding>inflateInternal(inflater, R.layout.fragment_wiki_dynamic_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWikiDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWikiDynamicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWikiDynamicListBinding>inflateInternal(inflater, R.layout.fragment_wiki_dynamic_list, null, false, component);
  }

  public static FragmentWikiDynamicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWikiDynamicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWikiDynamicListBinding)bind(component, view, R.layout.fragment_wiki_dynamic_list);
  }
}

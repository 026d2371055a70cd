/*
 * Wraps fragment_circle_function_page, whose only view with an id is a RecyclerView, and provides
 * static factories that inflate the layout or bind an existing tree. The overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads. Those overloads hand
 * R.layout.fragment_circle_function_page to ViewDataBinding to build the concrete subclass.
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

/** The binding of layout fragment_circle_function_page: one field per view with an id. */
public abstract class FragmentCircleFunctionPageBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; FragmentCircleFunctionPageBindingImpl
   * passes 0, as it observes no fields.
   */
  protected FragmentCircleFunctionPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCircleFunctionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleFunctionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters, and the
    // tree is returned unattached.
    return ViewDataBinding.<FragmentCircleFunctionPageBinding>inflateInternal(inflater, R.layout.fragment_circle_function_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleFunctionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleFunctionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleFunctionPageBinding>inflateInternal(inflater, R.layout.fragment_circle_function_page, null, false, component);
  }

  public static FragmentCircleFunctionPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleFunctionPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view tree inflated from fragment_circle_function_page.
    return (FragmentCircleFunctionPageBinding)bind(component, view, R.layout.fragment_circle_function_page);
  }
}

/*
 * Gives typed access to the include_dynamic_sort layout: a LinearLayout and two RadioButtons, each
 * in a final field. Inflation and binding all go through ViewDataBinding with this layout id, and
 * the views reach the constructor from the concrete subclass that finds them.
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

/** The binding of layout include_dynamic_sort: one field per view with an id. */
public abstract class IncludeDynamicSortBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.LinearLayout llDynamicType;
  @NonNull
  public final android.widget.RadioButton rbHot;
  @NonNull
  public final android.widget.RadioButton rbNew;

  /**
   * Views arrive in the alphabetical order of the field names (llDynamicType, rbHot, rbNew), not
   * in the order of their slots in the view array, so a caller must match them by name.
   */
  protected IncludeDynamicSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llDynamicType,
      android.widget.RadioButton rbHot,
      android.widget.RadioButton rbNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDynamicType = llDynamicType;
    this.rbHot = rbHot;
    this.rbNew = rbNew;
  }

  @NonNull
  public static IncludeDynamicSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDynamicSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the new root
    // is added to it.
    return ViewDataBinding.<IncludeDynamicSortBinding>inflateInternal(inflater, R.layout.include_dynamic_sort, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDynamicSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDynamicSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root gets no parent layout parameters and is returned unattached.
    return ViewDataBinding.<IncludeDynamicSortBinding>inflateInternal(inflater, R.layout.include_dynamic_sort, null, false, component);
  }

  public static IncludeDynamicSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDynamicSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id; view must be the root of an inflated
    // include_dynamic_sort.
    return (IncludeDynamicSortBinding)bind(component, view, R.layout.include_dynamic_sort);
  }
}

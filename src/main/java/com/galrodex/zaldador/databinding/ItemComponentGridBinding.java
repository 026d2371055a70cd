/*
 * Gives typed access to the item_component_grid layout: a RecyclerView and a TextView, each held
 * final. The inflate overloads create the view tree from this layout id through ViewDataBinding,
 * and the bind overloads wrap an existing root. In both cases the concrete subclass finds the
 * views and passes them up to the constructor.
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

/** The binding of layout item_component_grid: one field per view with an id. */
public abstract class ItemComponentGridBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGrid;
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Parameters follow field order, rvGrid before titleText, which the subclass must keep when it
   * passes views in.
   */
  protected ItemComponentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvGrid,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrid = rvGrid;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemComponentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComponentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; the new view is not added to it.
    return ViewDataBinding.<ItemComponentGridBinding>inflateInternal(inflater, R.layout.item_component_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComponentGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the root view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ItemComponentGridBinding>inflateInternal(inflater, R.layout.item_component_grid, null, false, component);
  }

  public static ItemComponentGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemComponentGridBinding)bind(component, view, R.layout.item_component_grid);
  }
}

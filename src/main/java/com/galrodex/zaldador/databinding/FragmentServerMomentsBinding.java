/*
 * Exposes the server moments layout's list, a VerticalRecyclerView, and its floating sort bar as
 * final fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;

public abstract class FragmentServerMomentsBinding extends ViewDataBinding {

  /**
   * Set once in the constructor. The concrete subclass fills it from the view whose id is
   * rlvDynamic.
   */
  @NonNull
  public final VerticalRecyclerView recyclerView;

  /** The sort bar (hot or new) that floats over the list once its copy in the header scrolls away. */
  @NonNull
  public final IncludeDynamicSortBinding llSortView;

  public FragmentServerMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalRecyclerView recyclerView, IncludeDynamicSortBinding llSortView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.llSortView = llSortView;
  }
}

/*
 * Exposes the server moments layout's only referenced child, a VerticalRecyclerView, as a final
 * field.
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

  public FragmentServerMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

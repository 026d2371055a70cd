/*
 * Base binding for the my-dynamic fragment layout; it keeps the swipe-to-refresh container as a
 * field.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;

public abstract class FragmentMyDynamicBinding extends ViewDataBinding {

  // views
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentMyDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, VerticalRecyclerView viewMyDynamic) {
    // Passes the binding component, the root and the local field count to ViewDataBinding before
    // the field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
  }

}

/*
 * Base binding whose constructor accepts a RecyclerView, a SwipeRefreshLayout, a title View and a
 * TextView, but passes only the binding component, root and local field count on to
 * ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityFriendRequestBinding extends ViewDataBinding {

    public ActivityFriendRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,RecyclerView rlvApply
         ,SwipeRefreshLayout stlFriend
         ,View titleLayout
         ,TextView txtTitle
         ) {
         super(_bindingComponent, _root, _localFieldCount
          );

    }
}

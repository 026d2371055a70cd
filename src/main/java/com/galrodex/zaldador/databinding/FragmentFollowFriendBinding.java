/*
 * Holds the follow-friend fragment views that the subclass resolves: the root LinearLayout, a
 * friend RecyclerView, a SwipeRefreshLayout and a title view. It also declares an abstract setter
 * for the fragment's click handler. The constructor forwards the component, root and field count
 * to ViewDataBinding, then stores the root, list, refresh layout and title view.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrodex.zaldador.ui.message.friend.FollowFriendFragment;

public abstract class FragmentFollowFriendBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView rvFriend;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final View titleLayout;

    public FragmentFollowFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llFriends, LinearLayout rootLayout, RecyclerView rvFriend,
            SwipeRefreshLayout swipeRefresh, View titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rvFriend = rvFriend;
        this.swipeRefresh = swipeRefresh;
        this.titleLayout = titleLayout;
    }

    public abstract void setClickHandler(@Nullable FollowFriendFragment.ClickHandler clickHandler);
}

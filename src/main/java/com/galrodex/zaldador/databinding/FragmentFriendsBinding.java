/*
 * Base binding for the friends fragment layout, exposing the back button, the add-friend row and
 * the blacklist row, together with a bindable clickHandler that a subclass must apply through
 * setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrodex.zaldador.ui.message.FriendsFragment;

public abstract class FragmentFriendsBinding extends ViewDataBinding {

  // variables
  @Bindable
  public FriendsFragment.ClickHandler clickHandler;
  // views
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final LinearLayout llAddFriend;
  @NonNull
  public final LinearLayout llBlacklist;

  /**
   * ivBack, llAddFriend and llBlacklist are stored as fields; the generated subclass supplies them
   * from slots 1, 3 and 2 of its bindings array.
   */
  public FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFriend, ImageView ivBack, LinearLayout llAddFriend, LinearLayout llHeader,
      LinearLayout llBlacklist, RecyclerView rlvFriends, SwipeRefreshLayout srlRefresh,
      TextView tvOption3, TextView tvOption1, TextView tvOption2, TextView tvFriendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAddFriend = llAddFriend;
    this.llBlacklist = llBlacklist;
  }
  // setter stubs
  public abstract void setClickHandler(@Nullable FriendsFragment.ClickHandler clickHandler);

}

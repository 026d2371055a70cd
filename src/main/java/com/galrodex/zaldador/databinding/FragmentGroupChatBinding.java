/*
 * Base binding for the group chat fragment layout. It holds the chat view, the click targets, the
 * top-message and bottom areas and their text views, plus a bindable clickHandler that a subclass
 * applies through setClickHandler. The constructor copies the views it exposes from its parameters
 * into final fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public abstract class FragmentGroupChatBinding extends ViewDataBinding {

  // variables
  @Bindable
  public GroupChatFragment.ClickHandler clickHandler;
  // views
  @NonNull
  public final ChatView chatLayout;
  @NonNull
  public final ImageView ivAction;
  @NonNull
  public final ImageView ivReload;
  @NonNull
  public final TextView txtJoinServer;
  @NonNull
  public final ImageView txtStayTuned;
  @NonNull
  public final TextView txtReload;
  /**
   * clBottomLayout and clTopMessageLayout, along with tvGroupTitle, tvTips and tvUnReadNum, are
   * the last five constructor parameters and arrive from slots 18 to 22.
   */
  @NonNull
  public final ConstraintLayout clBottomLayout;
  @NonNull
  public final ConstraintLayout clTopMessageLayout;
  @NonNull
  public final TextView tvGroupTitle;
  @NonNull
  public final TextView tvTips;
  @NonNull
  public final TextView tvUnReadNum;

  /**
   * Some field names differ from their parameter names: ivReload is filled from ivFriend and
   * txtJoinServer from tvJoinServer, so code reading these fields gets the views the subclass
   * passes in those positions.
   */
  public FragmentGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatView chatLayout, ConstraintLayout clLayoutA, ConstraintLayout clTitleLayout,
      ConstraintLayout clLayoutB, ImageView ivAction, ImageView ivBack, ImageView ivFriend,
      MediumTv tvName, TextView tvJoinServer, ImageView txtStayTuned, TextView tvLine,
      TextView tvPinNotify, TextView txtNoti, TextView tvHint, TextView txtReload,
      View viewLeftLine, View view, ConstraintLayout clBottomLayout,
      ConstraintLayout clTopMessageLayout, TextView tvGroupTitle, TextView tvTips,
      TextView tvUnReadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.ivAction = ivAction;
    this.ivReload = ivFriend;
    this.txtJoinServer = tvJoinServer;
    this.txtStayTuned = txtStayTuned;
    this.txtReload = txtReload;
    this.clBottomLayout = clBottomLayout;
    this.clTopMessageLayout = clTopMessageLayout;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTips = tvTips;
    this.tvUnReadNum = tvUnReadNum;
  }
  // setter stubs
  public abstract void setClickHandler(@Nullable GroupChatFragment.ClickHandler clickHandler);

}

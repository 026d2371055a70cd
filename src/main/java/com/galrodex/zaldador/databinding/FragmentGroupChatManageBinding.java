/*
 * Base binding for the group chat management layout, holding its member list and seven text views
 * as final fields set from the constructor; it declares no variables.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGroupChatManageBinding extends ViewDataBinding {

  // views
  @NonNull
  public final RecyclerView rlvMember;
  @NonNull
  public final TextView txtDesc;
  @NonNull
  public final TextView txtInvite;
  @NonNull
  public final TextView txtManage;
  @NonNull
  public final TextView txtName;
  @NonNull
  public final TextView txtNoti;
  @NonNull
  public final TextView txtSearch;
  @NonNull
  public final TextView txtSetting;

  /**
   * The generated subclass passes views from slots 1 to 8, each to the parameter with the matching
   * id name.
   */
  public FragmentGroupChatManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlvMember, TextView txtDesc, TextView txtInvite,
      TextView txtManage, TextView txtName, TextView txtNoti, TextView txtSearch,
      TextView txtSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvMember = rlvMember;
    this.txtDesc = txtDesc;
    this.txtInvite = txtInvite;
    this.txtManage = txtManage;
    this.txtName = txtName;
    this.txtNoti = txtNoti;
    this.txtSearch = txtSearch;
    this.txtSetting = txtSetting;
  }

}

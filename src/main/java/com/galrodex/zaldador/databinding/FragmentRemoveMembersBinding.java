package com.galrodex.zaldador.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galrodex.zaldador.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/** The binding of layout fragment_remove_members: its views, and the click handler variable where the layout has one. */
public abstract class FragmentRemoveMembersBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.galrodex.zaldador.widget.ClearEditText cedtReason;
  @NonNull
  public final android.widget.ImageView ivCheckBox;
  @NonNull
  public final android.widget.LinearLayout llReason;
  @NonNull
  public final android.widget.TextView txtAddBlackListTips;
  @NonNull
  public final android.widget.TextView txtCancel;
  @NonNull
  public final android.widget.TextView txtCount;
  @NonNull
  public final android.widget.TextView txtSure;
  @NonNull
  public final android.widget.TextView txtTitle;

  protected FragmentRemoveMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galrodex.zaldador.widget.ClearEditText cedtReason,
      android.widget.ImageView ivCheckBox,
      android.widget.LinearLayout llReason,
      android.widget.TextView txtAddBlackListTips,
      android.widget.TextView txtCancel,
      android.widget.TextView txtCount,
      android.widget.TextView txtSure,
      android.widget.TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cedtReason = cedtReason;
    this.ivCheckBox = ivCheckBox;
    this.llReason = llReason;
    this.txtAddBlackListTips = txtAddBlackListTips;
    this.txtCancel = txtCancel;
    this.txtCount = txtCount;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

}

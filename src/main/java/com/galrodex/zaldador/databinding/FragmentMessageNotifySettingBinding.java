package com.galrodex.zaldador.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;
import androidx.databinding.Bindable;

/** The binding of layout fragment_message_notify_setting: its views, and the click handler variable where the layout has one. */
public abstract class FragmentMessageNotifySettingBinding extends ViewDataBinding {

  // variables
  @Bindable
  @Nullable
  public com.galrodex.zaldador.ui.server.MessageNotifySettingFragment.ClickHandler mClickHandler;

  // views
  @NonNull
  public final android.widget.LinearLayout llNotifySetting;
  @NonNull
  public final android.widget.LinearLayout llSetServerNotify;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvNotifySetting;
  @NonNull
  public final androidx.core.widget.NestedScrollView sv;
  @NonNull
  public final android.view.View titleLayout;
  @NonNull
  public final android.widget.TextView tvPhoneNotifyDes;
  @NonNull
  public final android.widget.TextView tvPhoneNotifySettingDes;

  protected FragmentMessageNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llNotifySetting,
      android.widget.LinearLayout llSetServerNotify,
      androidx.recyclerview.widget.RecyclerView rvNotifySetting,
      androidx.core.widget.NestedScrollView sv,
      android.view.View titleLayout,
      android.widget.TextView tvPhoneNotifyDes,
      android.widget.TextView tvPhoneNotifySettingDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotifySetting = llNotifySetting;
    this.llSetServerNotify = llSetServerNotify;
    this.rvNotifySetting = rvNotifySetting;
    this.sv = sv;
    this.titleLayout = titleLayout;
    this.tvPhoneNotifyDes = tvPhoneNotifyDes;
    this.tvPhoneNotifySettingDes = tvPhoneNotifySettingDes;
  }

  public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.MessageNotifySettingFragment.ClickHandler ClickHandler);

}

package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;
import androidx.databinding.Bindable;

/** The binding of layout fragment_server_setting: its views, and the click handler variable where the layout has one. */
public abstract class FragmentServerSettingBinding extends ViewDataBinding {

  // variables
  @Bindable
  @Nullable
  public com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler mClickHandler;

  // views
  @NonNull
  public final android.widget.LinearLayout llBaseInfo;
  @NonNull
  public final android.widget.LinearLayout llChannelManager;
  @NonNull
  public final android.widget.LinearLayout llMemberManager;
  @NonNull
  public final android.widget.LinearLayout llServerInfo;
  @NonNull
  public final android.widget.ScrollView sv;
  @NonNull
  public final android.view.View titleLayout;
  @NonNull
  public final android.widget.TextView tvMemberManager;
  @NonNull
  public final android.widget.TextView tvBaseInfo;
  @NonNull
  public final android.widget.TextView tvChannelManager;
  @NonNull
  public final android.widget.TextView tvServerInfo;

  protected FragmentServerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llBaseInfo,
      android.widget.LinearLayout llChannelManager,
      android.widget.LinearLayout llMemberManager,
      android.widget.LinearLayout llServerInfo,
      android.widget.ScrollView sv,
      android.view.View titleLayout,
      android.widget.TextView tvMemberManager,
      android.widget.TextView tvBaseInfo,
      android.widget.TextView tvChannelManager,
      android.widget.TextView tvServerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBaseInfo = llBaseInfo;
    this.llChannelManager = llChannelManager;
    this.llMemberManager = llMemberManager;
    this.llServerInfo = llServerInfo;
    this.sv = sv;
    this.titleLayout = titleLayout;
    this.tvMemberManager = tvMemberManager;
    this.tvBaseInfo = tvBaseInfo;
    this.tvChannelManager = tvChannelManager;
    this.tvServerInfo = tvServerInfo;
  }

  public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler ClickHandler);

}

/*
 * Presents the eight views with ids in fragment_game_role_bind_manager as final fields, among them
 * two LinearLayouts and a RecyclerView. It also provides static factories to inflate that layout
 * or bind a tree already built from it. Each overload lacking a component argument supplies
 * DataBindingUtil's default component to a deprecated overload, which asks ViewDataBinding to
 * create the concrete subclass for R.layout.fragment_game_role_bind_manager. Fields are set only
 * in the protected constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

/** The binding of layout fragment_game_role_bind_manager: one field per view with an id. */
public abstract class FragmentGameRoleBindManagerBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.view.View backImg;
  @NonNull
  public final android.widget.TextView backOkTv;
  @NonNull
  public final android.widget.TextView commonTitle;
  @NonNull
  public final android.widget.ImageView ivRoleManager;
  @NonNull
  public final android.widget.LinearLayout layoutFooter;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvGameRoleInfo;
  @NonNull
  public final android.widget.LinearLayout titleBar;
  @NonNull
  public final android.widget.TextView tvPhone;

  /**
   * Several arguments share a type: backOkTv, commonTitle and tvPhone are TextViews, and
   * layoutFooter and titleBar are LinearLayouts. A misordered call therefore compiles but stores
   * views in the wrong fields.
   */
  protected FragmentGameRoleBindManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backImg,
      android.widget.TextView backOkTv,
      android.widget.TextView commonTitle,
      android.widget.ImageView ivRoleManager,
      android.widget.LinearLayout layoutFooter,
      androidx.recyclerview.widget.RecyclerView rlvGameRoleInfo,
      android.widget.LinearLayout titleBar,
      android.widget.TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.backOkTv = backOkTv;
    this.commonTitle = commonTitle;
    this.ivRoleManager = ivRoleManager;
    this.layoutFooter = layoutFooter;
    this.rlvGameRoleInfo = rlvGameRoleInfo;
    this.titleBar = titleBar;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentGameRoleBindManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRoleBindManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the resource to inflate and the binding type returned.
    return ViewDataBinding.<FragmentGameRoleBindManagerBinding>inflateInternal(inflater, R.layout.fragment_game_role_bind_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameRoleBindManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameRoleBindManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so nothing is attached and no parent layout parameters are applied.
    return ViewDataBinding.<FragmentGameRoleBindManagerBinding>inflateInternal(inflater, R.layout.fragment_game_role_bind_manager, null, false, component);
  }

  public static FragmentGameRoleBindManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRoleBindManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes view came from fragment_game_role_bind_manager.
    return (FragmentGameRoleBindManagerBinding)bind(component, view, R.layout.fragment_game_role_bind_manager);
  }
}

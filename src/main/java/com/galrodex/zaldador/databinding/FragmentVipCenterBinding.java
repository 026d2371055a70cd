/*
 * Typed handle for the fragment_vip_center layout, exposing twenty-three id-bearing views as
 * public final fields: a banner pager, three ConstraintLayout sections, five images, list, tab and
 * pager widgets, and nine text views. The constructor only stores the views a subclass passes in.
 * The static factories are the way to get an instance. inflate builds a new tree from the layout,
 * and bind wraps an existing view that was inflated from it. Each non-deprecated factory supplies
 * DataBindingUtil's default component and delegates to its deprecated overload, which takes an
 * explicit component and calls into ViewDataBinding with this layout's resource id. The fields
 * never change after construction, so a view reference obtained once stays valid for the binding's
 * lifetime.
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

/** The binding of layout fragment_vip_center: one field per view with an id. */
public abstract class FragmentVipCenterBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.galrodex.zaldador.widget.DkBannerViewPager bannerVipCenter;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clChargePackage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTitleBar;
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.ImageView ivCustomerService;
  @NonNull
  public final android.widget.ImageView ivGameBg;
  @NonNull
  public final android.widget.ImageView ivGameIcon;
  @NonNull
  public final android.widget.ImageView ivRoleAvatar;
  @NonNull
  public final android.widget.LinearLayout llReceivedTip;
  /**
   * The type declared here must match the view in the layout. The implementation casts each found
   * view to its field type, so a mismatch fails when the binding is built.
   */
  @NonNull
  public final android.widget.FrameLayout llRechargeIncentives;
  @NonNull
  public final android.widget.FrameLayout llVipLevel;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPackage;
  @NonNull
  public final android.widget.TextView tabText;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabVipLevel;
  @NonNull
  public final android.widget.TextView tvGameName;
  @NonNull
  public final android.widget.TextView tvGetGift;
  @NonNull
  public final android.widget.TextView tvNoGift;
  @NonNull
  public final android.widget.TextView tvRechargeIncentives;
  @NonNull
  public final android.widget.TextView tvRoleLevel;
  @NonNull
  public final android.widget.TextView tvRoleName;
  @NonNull
  public final android.widget.TextView tvTotalRecharge;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpVipLevel;

  /**
   * Called by a subclass with the views in this exact order, which is the field order and not the
   * order of ids in the layout. The subclass must reorder its found views to fit.
   */
  protected FragmentVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galrodex.zaldador.widget.DkBannerViewPager bannerVipCenter,
      androidx.constraintlayout.widget.ConstraintLayout clChargePackage,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      androidx.constraintlayout.widget.ConstraintLayout clTitleBar,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivCustomerService,
      android.widget.ImageView ivGameBg,
      android.widget.ImageView ivGameIcon,
      android.widget.ImageView ivRoleAvatar,
      android.widget.LinearLayout llReceivedTip,
      android.widget.FrameLayout llRechargeIncentives,
      android.widget.FrameLayout llVipLevel,
      androidx.recyclerview.widget.RecyclerView rvPackage,
      android.widget.TextView tabText,
      com.google.android.material.tabs.TabLayout tabVipLevel,
      android.widget.TextView tvGameName,
      android.widget.TextView tvGetGift,
      android.widget.TextView tvNoGift,
      android.widget.TextView tvRechargeIncentives,
      android.widget.TextView tvRoleLevel,
      android.widget.TextView tvRoleName,
      android.widget.TextView tvTotalRecharge,
      androidx.viewpager2.widget.ViewPager2 vpVipLevel) {
    // ViewDataBinding keeps the root and the local field count. The rest of this constructor only
    // assigns the twenty-three view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerVipCenter = bannerVipCenter;
    this.clChargePackage = clChargePackage;
    this.clContent = clContent;
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.ivCustomerService = ivCustomerService;
    this.ivGameBg = ivGameBg;
    this.ivGameIcon = ivGameIcon;
    this.ivRoleAvatar = ivRoleAvatar;
    this.llReceivedTip = llReceivedTip;
    this.llRechargeIncentives = llRechargeIncentives;
    this.llVipLevel = llVipLevel;
    this.rvPackage = rvPackage;
    this.tabText = tabText;
    this.tabVipLevel = tabVipLevel;
    this.tvGameName = tvGameName;
    this.tvGetGift = tvGetGift;
    this.tvNoGift = tvNoGift;
    this.tvRechargeIncentives = tvRechargeIncentives;
    this.tvRoleLevel = tvRoleLevel;
    this.tvRoleName = tvRoleName;
    this.tvTotalRecharge = tvTotalRecharge;
    this.vpVipLevel = vpVipLevel;
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates. When attachToRoot is true the inflated root is
    // added to root, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id decides which registered binding class inflateInternal creates. The
    // component is passed through as given.
    return ViewDataBinding.<FragmentVipCenterBinding>inflateInternal(inflater, R.layout.fragment_vip_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the caller receives a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attaching mean no container is involved. The caller adds the
    // returned root view where needed.
    return ViewDataBinding.<FragmentVipCenterBinding>inflateInternal(inflater, R.layout.fragment_vip_center, null, false, component);
  }

  public static FragmentVipCenterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_vip_center, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_vip_center, because bind resolves the
    // binding class by that layout id.
    return (FragmentVipCenterBinding)bind(component, view, R.layout.fragment_vip_center);
  }
}

/*
 * Declares typed references to the twenty id'd views of activity_who_can_see, among them a
 * RadioGroup with two RadioButtons and two RecyclerViews, plus the WhoCanSeeActivity.ClickHandler
 * variable that the implementation wires to two of those views. Static factories inflate the
 * layout or bind an existing view, and the overloads without a component route through
 * DataBindingUtil.getDefaultComponent(). After getting the binding, the caller sets the handler
 * with setHandler so that taps on the wired views reach it.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

/** The binding of layout activity_who_can_see: one field per view with an id. */
public abstract class ActivityWhoCanSeeBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView fourthOption;
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  /**
   * llAddLayout and fourthOption are the only views the implementation gives click listeners. Taps
   * on them reach onAddIdentityGroup and showStayTuned once the first binding pass has run.
   */
  @NonNull
  public final android.widget.LinearLayout llAddLayout;
  /**
   * Typed as plain View, as are llItemRoot and rbItemSelect, so anything beyond View methods needs
   * a cast.
   */
  @NonNull
  public final android.view.View llItemDel;
  @NonNull
  public final android.view.View llItemRoot;
  @NonNull
  public final android.widget.LinearLayout llSelectedIdentityGroupLayout;
  @NonNull
  public final android.widget.LinearLayout llSelectedMemberLayout;
  @NonNull
  public final android.widget.LinearLayout llViewType;
  @NonNull
  public final android.widget.RadioButton rbAllCanSee;
  @NonNull
  public final android.view.View rbItemSelect;
  @NonNull
  public final android.widget.RadioButton rbSomeCanSee;
  @NonNull
  public final android.widget.RadioGroup rgWhoCanSeeCategory;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGroupIdentity;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMemberList;
  @NonNull
  public final android.widget.TextView thirdOption;
  @NonNull
  public final android.widget.TextView tvAllCanSee;
  @NonNull
  public final android.widget.TextView tvSelectedIdentityGroupTitle;
  @NonNull
  public final android.widget.TextView tvSelectedMemberTitle;
  @NonNull
  public final android.widget.TextView tvSomeCanSee;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;

  /**
   * The implementation reads this when llAddLayout or fourthOption is tapped; while it is null,
   * those taps do nothing.
   */
  @Bindable
  protected com.galrodex.zaldador.ui.channel.WhoCanSeeActivity.ClickHandler mHandler;

  /**
   * The parameters are in alphabetical order by name, and the implementation fills each from its
   * mapped slot out of sequence, for example fourthOption from slot 5 and tvTitleName from slot 4.
   */
  protected ActivityWhoCanSeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView fourthOption,
      android.widget.ImageView ivTitleBack,
      android.widget.LinearLayout llAddLayout,
      android.view.View llItemDel,
      android.view.View llItemRoot,
      android.widget.LinearLayout llSelectedIdentityGroupLayout,
      android.widget.LinearLayout llSelectedMemberLayout,
      android.widget.LinearLayout llViewType,
      android.widget.RadioButton rbAllCanSee,
      android.view.View rbItemSelect,
      android.widget.RadioButton rbSomeCanSee,
      android.widget.RadioGroup rgWhoCanSeeCategory,
      androidx.recyclerview.widget.RecyclerView rvGroupIdentity,
      androidx.recyclerview.widget.RecyclerView rvMemberList,
      android.widget.TextView thirdOption,
      android.widget.TextView tvAllCanSee,
      android.widget.TextView tvSelectedIdentityGroupTitle,
      android.widget.TextView tvSelectedMemberTitle,
      android.widget.TextView tvSomeCanSee,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthOption = fourthOption;
    this.ivTitleBack = ivTitleBack;
    this.llAddLayout = llAddLayout;
    this.llItemDel = llItemDel;
    this.llItemRoot = llItemRoot;
    this.llSelectedIdentityGroupLayout = llSelectedIdentityGroupLayout;
    this.llSelectedMemberLayout = llSelectedMemberLayout;
    this.llViewType = llViewType;
    this.rbAllCanSee = rbAllCanSee;
    this.rbItemSelect = rbItemSelect;
    this.rbSomeCanSee = rbSomeCanSee;
    this.rgWhoCanSeeCategory = rgWhoCanSeeCategory;
    this.rvGroupIdentity = rvGroupIdentity;
    this.rvMemberList = rvMemberList;
    this.thirdOption = thirdOption;
    this.tvAllCanSee = tvAllCanSee;
    this.tvSelectedIdentityGroupTitle = tvSelectedIdentityGroupTitle;
    this.tvSelectedMemberTitle = tvSelectedMemberTitle;
    this.tvSomeCanSee = tvSomeCanSee;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The implementation stores the handler, sets dirty bit 0x1, notifies BR.handler observers and
   * requests a rebind; it does not touch the listeners.
   */
  public abstract void setHandler(@Nullable com.galrodex.zaldador.ui.channel.WhoCanSeeActivity.ClickHandler handler);

  @Nullable
  public com.galrodex.zaldador.ui.channel.WhoCanSeeActivity.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityWhoCanSeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhoCanSeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWhoCanSeeBinding>inflateInternal(inflater, R.layout.activity_who_can_see, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWhoCanSeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhoCanSeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Gives a detached tree with no parent, which the caller must add to a hierarchy.
    return ViewDataBinding.<ActivityWhoCanSeeBinding>inflateInternal(inflater, R.layout.activity_who_can_see, null, false, component);
  }

  public static ActivityWhoCanSeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhoCanSeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_who_can_see inflation.
    return (ActivityWhoCanSeeBinding)bind(component, view, R.layout.activity_who_can_see);
  }
}

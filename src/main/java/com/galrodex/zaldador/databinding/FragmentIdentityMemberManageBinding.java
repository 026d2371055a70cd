/*
 * Abstract binding for fragment_identity_member_manage. It exposes eight id-tagged views as final
 * fields, among them a RecyclerView, a ConstraintLayout and a plain View, together with the
 * member-management click handler variable. Callers get an instance from the inflate overloads,
 * which create the layout, or from bind(View), which wraps a tree already inflated from it. Each
 * convenience overload fills in DataBindingUtil's default component and forwards to the deprecated
 * overload that accepts one.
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

/** The binding of layout fragment_identity_member_manage: one field per view with an id. */
public abstract class FragmentIdentityMemberManageBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clItemRoot;
  @NonNull
  public final android.view.View itemSlideContent;
  @NonNull
  public final android.widget.LinearLayout llMember;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMember;
  @NonNull
  public final android.widget.TextView tvAddMember;
  @NonNull
  public final android.widget.TextView tvAllMembersTips;
  @NonNull
  public final android.widget.TextView tvCurrentMemberCount;
  @NonNull
  public final android.widget.TextView tvRemoveMember;

  /**
   * FragmentIdentityMemberManageBindingImpl reads this handler when the add-member text is clicked
   * and drops such clicks while it is null.
   */
  @Bindable
  protected com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityMemberManageFragment.ClickHandler mClick;

  protected FragmentIdentityMemberManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clItemRoot,
      android.view.View itemSlideContent,
      android.widget.LinearLayout llMember,
      androidx.recyclerview.widget.RecyclerView rvMember,
      android.widget.TextView tvAddMember,
      android.widget.TextView tvAllMembersTips,
      android.widget.TextView tvCurrentMemberCount,
      android.widget.TextView tvRemoveMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemRoot = clItemRoot;
    this.itemSlideContent = itemSlideContent;
    this.llMember = llMember;
    this.rvMember = rvMember;
    this.tvAddMember = tvAddMember;
    this.tvAllMembersTips = tvAllMembersTips;
    this.tvCurrentMemberCount = tvCurrentMemberCount;
    this.tvRemoveMember = tvRemoveMember;
  }

  /**
   * The subclass sets mClick, raises dirty bit 0x1, notifies BR.click and requests a rebind.
   * Writing mClick directly would bypass all of these steps.
   */
  public abstract void setClick(@Nullable com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityMemberManageFragment.ClickHandler click);

  @Nullable
  public com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityMemberManageFragment.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentIdentityMemberManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the view.
    // With true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityMemberManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityMemberManageBinding>inflateInternal(inflater, R.layout.fragment_identity_member_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentityMemberManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityMemberManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdentityMemberManageBinding>inflateInternal(inflater, R.layout.fragment_identity_member_manage, null, false, component);
  }

  public static FragmentIdentityMemberManageBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_identity_member_manage layout, and the base
    // lookup's result is cast to this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityMemberManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIdentityMemberManageBinding)bind(component, view, R.layout.fragment_identity_member_manage);
  }
}

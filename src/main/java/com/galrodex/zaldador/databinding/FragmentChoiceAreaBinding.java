/*
 * Gives typed access to the nine id'd views of fragment_choice_area: an ImageView, two
 * LinearLayouts, three RecyclerViews and three TextViews. It also offers static factories to
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default component to the overload that takes one. That overload gives
 * the layout id to ViewDataBinding, which returns the concrete subclass.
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

/** The binding of layout fragment_choice_area: one field per view with an id. */
public abstract class FragmentChoiceAreaBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.LinearLayout llArea;
  @NonNull
  public final android.widget.LinearLayout llRole;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvArea;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvPlatform;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvRole;
  @NonNull
  public final android.widget.TextView txtAccount;
  @NonNull
  public final android.widget.TextView txtSure;
  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * Parameters follow alphabetical field order, so txtTitle comes last even though its view is
   * mapped to slot 1. Mixing up the three RecyclerViews or the three TextViews would compile yet
   * bind the wrong views, as would any other same-type swap.
   */
  protected FragmentChoiceAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llArea,
      android.widget.LinearLayout llRole,
      androidx.recyclerview.widget.RecyclerView rlvArea,
      androidx.recyclerview.widget.RecyclerView rlvPlatform,
      androidx.recyclerview.widget.RecyclerView rlvRole,
      android.widget.TextView txtAccount,
      android.widget.TextView txtSure,
      android.widget.TextView txtTitle) {
    // _localFieldCount is passed straight to ViewDataBinding; the subclass gives 0 because nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llArea = llArea;
    this.llRole = llRole;
    this.rlvArea = rlvArea;
    this.rlvPlatform = rlvPlatform;
    this.rlvRole = rlvRole;
    this.txtAccount = txtAccount;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentChoiceAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoiceAreaBinding>inflateInternal(inflater, R.layout.fragment_choice_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller must attach getRoot() before it appears on screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoiceAreaBinding>inflateInternal(inflater, R.layout.fragment_choice_area, null, false, component);
  }

  public static FragmentChoiceAreaBinding bind(@NonNull View view) {
    // Uses the default component. The next overload's cast holds only for a view inflated from
    // fragment_choice_area.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so a view from any other layout fails at this cast.
    return (FragmentChoiceAreaBinding)bind(component, view, R.layout.fragment_choice_area);
  }
}

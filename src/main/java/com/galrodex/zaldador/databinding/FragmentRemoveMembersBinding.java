/*
 * Holds typed references to the eight id-bearing views of the fragment_remove_members layout and
 * inflates that layout into a binding. A caller gets an instance from either inflate overload and
 * then reaches the edit field, checkbox image and text views through the public final fields,
 * which are fixed once the constructor runs. Both overloads pass DataBindingUtil's default
 * component. No bind method for an already inflated view is declared, so a binding for this layout
 * comes only from inflating it.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galrodex.zaldador.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/** The binding of layout fragment_remove_members: its views, and the click handler variable where the layout has one. */
public abstract class FragmentRemoveMembersBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.galrodex.zaldador.widget.ClearEditText etRemoveContext;
  @NonNull
  public final android.widget.ImageView ivCheckBox;
  @NonNull
  public final android.widget.LinearLayout cons;
  @NonNull
  public final android.widget.TextView txtAddBlackListTips;
  @NonNull
  public final android.widget.TextView txtCancel;
  @NonNull
  public final android.widget.TextView tvEditSize;
  @NonNull
  public final android.widget.TextView txtSure;
  @NonNull
  public final android.widget.TextView txtTitle;

  /**
   * Only a subclass calls this, passing the views it found in the inflated tree. Each argument is
   * stored in the field of the same name, so a subclass must pass them in exactly this order.
   */
  protected FragmentRemoveMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galrodex.zaldador.widget.ClearEditText etRemoveContext,
      android.widget.ImageView ivCheckBox,
      android.widget.LinearLayout cons,
      android.widget.TextView txtAddBlackListTips,
      android.widget.TextView txtCancel,
      android.widget.TextView tvEditSize,
      android.widget.TextView txtSure,
      android.widget.TextView txtTitle) {
    // The root view and local field count go to ViewDataBinding, which owns rebinding; this class
    // only keeps the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemoveContext = etRemoveContext;
    this.ivCheckBox = ivCheckBox;
    this.cons = cons;
    this.txtAddBlackListTips = txtAddBlackListTips;
    this.txtCancel = txtCancel;
    this.tvEditSize = tvEditSize;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentRemoveMembersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource id selects what to inflate, and inflateInternal returns the concrete
    // subclass registered for that layout. When attachToRoot is true the inflated root is added to
    // root, as with LayoutInflater.
    return ViewDataBinding.<FragmentRemoveMembersBinding>inflateInternal(inflater, R.layout.fragment_remove_members, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRemoveMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root view detached; the caller must add it
    // to a container itself.
    return ViewDataBinding.<FragmentRemoveMembersBinding>inflateInternal(inflater, R.layout.fragment_remove_members, null, false, DataBindingUtil.getDefaultComponent());
  }
}

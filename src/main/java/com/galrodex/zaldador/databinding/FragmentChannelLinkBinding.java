/*
 * Gives typed access to the six id'd views of fragment_channel_link: an EditText, an ImageView,
 * two LinearLayouts and two TextViews. It also offers static factories to inflate that layout or
 * wrap an already inflated view. Overloads without a component forward DataBindingUtil's default
 * component to the overloads that take one. Those hand the layout id to ViewDataBinding, which
 * returns the concrete subclass built for it.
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

/** The binding of layout fragment_channel_link: one field per view with an id. */
public abstract class FragmentChannelLinkBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.EditText etLink;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.LinearLayout llAppLink;
  @NonNull
  public final android.widget.LinearLayout llChannelLink;
  @NonNull
  public final android.widget.TextView tvClear;
  @NonNull
  public final android.widget.TextView txtSure;

  /**
   * Parameters are positional and follow alphabetical field order, not the slot order that
   * mapBindings uses. FragmentChannelLinkBindingImpl maps between the two by passing explicit slot
   * indexes, so reordering either side means updating the other.
   */
  protected FragmentChannelLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etLink,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout llAppLink,
      android.widget.LinearLayout llChannelLink,
      android.widget.TextView tvClear,
      android.widget.TextView txtSure) {
    // _localFieldCount is the number of observable fields for ViewDataBinding to track; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etLink = etLink;
    this.ivClose = ivClose;
    this.llAppLink = llAppLink;
    this.llChannelLink = llChannelLink;
    this.tvClear = tvClear;
    this.txtSure = txtSure;
  }

  @NonNull
  public static FragmentChannelLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here. attachToRoot decides whether the tree is added to
    // root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelLinkBinding>inflateInternal(inflater, R.layout.fragment_channel_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller owns attaching getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelLinkBinding>inflateInternal(inflater, R.layout.fragment_channel_link, null, false, component);
  }

  public static FragmentChannelLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only for a view inflated from fragment_channel_link, because the layout
    // id chooses the binding class.
    return (FragmentChannelLinkBinding)bind(component, view, R.layout.fragment_channel_link);
  }
}

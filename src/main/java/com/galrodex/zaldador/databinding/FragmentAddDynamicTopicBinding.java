/*
 * Gives typed access to seven views of the fragment_add_dynamic_topic layout: a ConstraintLayout,
 * two ImageViews, two RecyclerViews and two TextViews. Callers get an instance from a static
 * inflate or bind method; these go through ViewDataBinding, which builds the concrete subclass and
 * passes the views to the protected constructor. Each field is final and set once there. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(), so only the deprecated
 * ones let a caller pass its own component.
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

/** The binding of layout fragment_add_dynamic_topic: one field per view with an id. */
public abstract class FragmentAddDynamicTopicBinding extends ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.ImageView ivTopicClose;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHotTopic;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSelectedTopic;
  @NonNull
  public final android.widget.TextView tvConfirm;
  @NonNull
  public final android.widget.TextView tvNoSelectedTopic;

  /**
   * Only subclasses call this. Views arrive in the same order as the fields, and _localFieldCount
   * goes unchanged to ViewDataBinding as the number of watched observable fields.
   */
  protected FragmentAddDynamicTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivTopicClose,
      androidx.recyclerview.widget.RecyclerView rvHotTopic,
      androidx.recyclerview.widget.RecyclerView rvSelectedTopic,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvNoSelectedTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivTopicClose = ivTopicClose;
    this.rvHotTopic = rvHotTopic;
    this.rvSelectedTopic = rvSelectedTopic;
    this.tvConfirm = tvConfirm;
    this.tvNoSelectedTopic = tvNoSelectedTopic;
  }

  @NonNull
  public static FragmentAddDynamicTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the fragment view is added to root; with false, root (which may be
    // null) only provides layout parameters, which suits returning the view from a fragment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDynamicTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddDynamicTopicBinding>inflateInternal(inflater, R.layout.fragment_add_dynamic_topic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddDynamicTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters come from the layout alone and the caller must
    // place getRoot() itself.
    return ViewDataBinding.<FragmentAddDynamicTopicBinding>inflateInternal(inflater, R.layout.fragment_add_dynamic_topic, null, false, component);
  }

  public static FragmentAddDynamicTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDynamicTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created, so the view must be the root of
    // fragment_add_dynamic_topic for this cast to hold.
    return (FragmentAddDynamicTopicBinding)bind(component, view, R.layout.fragment_add_dynamic_topic);
  }
}

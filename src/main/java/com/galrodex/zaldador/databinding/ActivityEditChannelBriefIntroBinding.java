/*
 * Holds typed references to the five views with ids in the activity_edit_channel_brief_intro
 * layout, one of them an EditText, and offers static factories that inflate the layout or attach
 * to a view that is already inflated. The overloads without a component use DataBindingUtil's
 * default component and delegate to the overloads that take one. Those pass this layout's id to
 * ViewDataBinding.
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

/** The binding of layout activity_edit_channel_brief_intro: one field per view with an id. */
public abstract class ActivityEditChannelBriefIntroBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.EditText etOverview;
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  @NonNull
  public final android.widget.TextView tvTextCount;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;
  @NonNull
  public final android.widget.TextView tvTitleOperate;

  /**
   * tvTextCount and tvTitleOperate share the TextView type, so swapping them compiles but wires
   * each field to the other's view; callers must keep this order.
   */
  protected ActivityEditChannelBriefIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etOverview,
      android.widget.ImageView ivTitleBack,
      android.widget.TextView tvTextCount,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName,
      android.widget.TextView tvTitleOperate) {
    // Only stores the views; no listener is attached to etOverview here.
    super(_bindingComponent, _root, _localFieldCount);
    this.etOverview = etOverview;
    this.ivTitleBack = ivTitleBack;
    this.tvTextCount = tvTextCount;
    this.tvTitleName = tvTitleName;
    this.tvTitleOperate = tvTitleOperate;
  }

  @NonNull
  public static ActivityEditChannelBriefIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditChannelBriefIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditChannelBriefIntroBinding>inflateInternal(inflater, R.layout.activity_edit_channel_brief_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditChannelBriefIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditChannelBriefIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<ActivityEditChannelBriefIntroBinding>inflateInternal(inflater, R.layout.activity_edit_channel_brief_intro, null, false, component);
  }

  public static ActivityEditChannelBriefIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditChannelBriefIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is of another class.
    return (ActivityEditChannelBriefIntroBinding)bind(component, view, R.layout.activity_edit_channel_brief_intro);
  }
}

/*
 * Holds public references to the twenty-two id-bearing views of activity_create_channel. These
 * include EditText inputs, two RadioGroups, four RadioButtons and several TextViews. The subclass
 * passes the views in the constructor's parameter order, which lines up with the field list.
 * Callers get an instance through the inflate overloads, which create the layout, or through bind,
 * which wraps a view already inflated. Every path goes through ViewDataBinding with this layout
 * id. No binding variables are declared, so callers set these views directly.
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

/** The binding of layout activity_create_channel: one field per view with an id. */
public abstract class ActivityCreateChannelBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.Button btnOperate;
  @NonNull
  public final android.widget.TextView channelNameEdit;
  /**
   * Typed as the app's ClearEditText, so its own methods are available without a cast.
   */
  @NonNull
  public final com.galrodex.zaldador.widget.ClearEditText etChannelName;
  @NonNull
  public final android.widget.EditText etLink;
  @NonNull
  public final android.widget.ImageView ivTitleBack;
  /**
   * Declared as a plain View, like miniProgramLinkView and sbCanViewRadio, so only View methods
   * are available without a cast.
   */
  @NonNull
  public final android.view.View linkUrlView;
  @NonNull
  public final android.widget.LinearLayout llContentLayout;
  @NonNull
  public final android.widget.LinearLayout llLinkLayout;
  @NonNull
  public final android.view.View miniProgramLinkView;
  @NonNull
  public final android.widget.RadioButton rbAllCanView;
  @NonNull
  public final android.widget.RadioButton rbLinkChannel;
  @NonNull
  public final android.widget.RadioButton rbSbCanView;
  @NonNull
  public final android.widget.RadioButton rbTextChannel;
  @NonNull
  public final android.widget.RadioGroup rgChannelCategory;
  @NonNull
  public final android.widget.RadioGroup rgWhoCanView;
  @NonNull
  public final android.view.View sbCanViewRadio;
  @NonNull
  public final android.widget.TextView tvChannelNameCount;
  @NonNull
  public final android.widget.TextView tvClear;
  @NonNull
  public final android.widget.TextView tvLinkChannel;
  @NonNull
  public final android.widget.TextView tvTextChannel;
  /**
   * Typed as MediumTv rather than a plain TextView. The subclass casts slot 2 to this type.
   */
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;
  @NonNull
  public final android.widget.TextView txtIdentitySelected;

  /**
   * Parameters follow the field order. Several share a type, such as the four RadioButtons, so
   * swapping two of them would still compile but store the wrong views.
   */
  protected ActivityCreateChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnOperate,
      android.widget.TextView channelNameEdit,
      com.galrodex.zaldador.widget.ClearEditText etChannelName,
      android.widget.EditText etLink,
      android.widget.ImageView ivTitleBack,
      android.view.View linkUrlView,
      android.widget.LinearLayout llContentLayout,
      android.widget.LinearLayout llLinkLayout,
      android.view.View miniProgramLinkView,
      android.widget.RadioButton rbAllCanView,
      android.widget.RadioButton rbLinkChannel,
      android.widget.RadioButton rbSbCanView,
      android.widget.RadioButton rbTextChannel,
      android.widget.RadioGroup rgChannelCategory,
      android.widget.RadioGroup rgWhoCanView,
      android.view.View sbCanViewRadio,
      android.widget.TextView tvChannelNameCount,
      android.widget.TextView tvClear,
      android.widget.TextView tvLinkChannel,
      android.widget.TextView tvTextChannel,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitleName,
      android.widget.TextView txtIdentitySelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperate = btnOperate;
    this.channelNameEdit = channelNameEdit;
    this.etChannelName = etChannelName;
    this.etLink = etLink;
    this.ivTitleBack = ivTitleBack;
    this.linkUrlView = linkUrlView;
    this.llContentLayout = llContentLayout;
    this.llLinkLayout = llLinkLayout;
    this.miniProgramLinkView = miniProgramLinkView;
    this.rbAllCanView = rbAllCanView;
    this.rbLinkChannel = rbLinkChannel;
    this.rbSbCanView = rbSbCanView;
    this.rbTextChannel = rbTextChannel;
    this.rgChannelCategory = rgChannelCategory;
    this.rgWhoCanView = rgWhoCanView;
    this.sbCanViewRadio = sbCanViewRadio;
    this.tvChannelNameCount = tvChannelNameCount;
    this.tvClear = tvClear;
    this.tvLinkChannel = tvLinkChannel;
    this.tvTextChannel = tvTextChannel;
    this.tvTitleName = tvTitleName;
    this.txtIdentitySelected = txtIdentitySelected;
  }

  @NonNull
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate. If attachToRoot is true, the
    // result is added to root.
    return ViewDataBinding.<ActivityCreateChannelBinding>inflateInternal(inflater, R.layout.activity_create_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the inflated view has no parent until the caller adds it.
    return ViewDataBinding.<ActivityCreateChannelBinding>inflateInternal(inflater, R.layout.activity_create_channel, null, false, component);
  }

  public static ActivityCreateChannelBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_create_channel.
    return (ActivityCreateChannelBinding)bind(component, view, R.layout.activity_create_channel);
  }
}

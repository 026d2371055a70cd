/*
 * Abstract binding for fragment_publish_dynamic that exposes twenty-nine id-tagged views as final
 * fields, plus a public, nullable click handler variable. A subclass locates the views, passes
 * them to the protected constructor in its parameter order, and implements setClickHandler. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and then
 * stores each view.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.galrodex.zaldador.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/** The binding of layout fragment_publish_dynamic: its views, and the click handler variable where the layout has one. */
public abstract class FragmentPublishDynamicBinding extends ViewDataBinding {

  // variables
  @Bindable
  @Nullable
  public com.galrodex.zaldador.ui.circle.PublishDynamicFragment.ClickHandler clickHandler;

  // views
  @NonNull
  public final com.galrodex.zaldador.widget.MyEditText contentEditText;
  @NonNull
  public final android.widget.EditText etTitle;
  @NonNull
  public final android.widget.FrameLayout flEmojiContainer;
  @NonNull
  public final android.widget.FrameLayout flReferenceExamples;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.ImageView ivDeleteIcon;
  @NonNull
  public final android.widget.ImageView ivReferenceExamples;
  @NonNull
  public final android.widget.ImageView ivShare;
  @NonNull
  public final android.widget.ImageView ivVideo;
  @NonNull
  public final android.widget.ImageView ivEmoji;
  @NonNull
  public final android.widget.ImageView ivLink;
  @NonNull
  public final android.widget.ImageView ivLocation;
  /**
   * A plain View rather than a widget subclass.
   */
  @NonNull
  public final android.view.View lineTitleBottom;
  @NonNull
  public final android.widget.LinearLayout llDelete;
  @NonNull
  public final android.widget.LinearLayout llReferenceExamples;
  @NonNull
  public final android.widget.LinearLayout llRich;
  @NonNull
  public final android.widget.LinearLayout llRichBar;
  /**
   * App widget type, exposed like the standard views.
   */
  @NonNull
  public final com.galrodex.zaldador.widget.MaskHollowView maskHollowView;
  @NonNull
  public final android.widget.ScrollView nsv;
  @NonNull
  public final android.widget.RelativeLayout rlMedia;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImg;
  @NonNull
  public final android.widget.TextView tvDragDelete;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvGoPublish;
  @NonNull
  public final android.widget.TextView tvImgDesc;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvPublish;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvReferenceExamples;
  @NonNull
  public final android.widget.TextView tvHidePanels;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTaskTitle;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitle;

  /**
   * Parameter order alone decides which view lands in which field. Eight parameters are
   * ImageViews, five are MediumTv, four are LinearLayouts, three are TextViews and two are
   * FrameLayouts, so two swapped arguments of the same type still compile and would store the
   * wrong views.
   */
  protected FragmentPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galrodex.zaldador.widget.MyEditText contentEditText,
      android.widget.EditText etTitle,
      android.widget.FrameLayout flEmojiContainer,
      android.widget.FrameLayout flReferenceExamples,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivDeleteIcon,
      android.widget.ImageView ivReferenceExamples,
      android.widget.ImageView ivShare,
      android.widget.ImageView ivVideo,
      android.widget.ImageView ivEmoji,
      android.widget.ImageView ivLink,
      android.widget.ImageView ivLocation,
      android.view.View lineTitleBottom,
      android.widget.LinearLayout llDelete,
      android.widget.LinearLayout llReferenceExamples,
      android.widget.LinearLayout llRich,
      android.widget.LinearLayout llRichBar,
      com.galrodex.zaldador.widget.MaskHollowView maskHollowView,
      android.widget.ScrollView nsv,
      android.widget.RelativeLayout rlMedia,
      androidx.recyclerview.widget.RecyclerView rvImg,
      android.widget.TextView tvDragDelete,
      com.galrodex.zaldador.widget.textView.MediumTv tvGoPublish,
      android.widget.TextView tvImgDesc,
      com.galrodex.zaldador.widget.textView.MediumTv tvPublish,
      com.galrodex.zaldador.widget.textView.MediumTv tvReferenceExamples,
      android.widget.TextView tvHidePanels,
      com.galrodex.zaldador.widget.textView.MediumTv tvTaskTitle,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitle) {
    // The local field count is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEditText = contentEditText;
    this.etTitle = etTitle;
    this.flEmojiContainer = flEmojiContainer;
    this.flReferenceExamples = flReferenceExamples;
    this.ivClose = ivClose;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivReferenceExamples = ivReferenceExamples;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.ivEmoji = ivEmoji;
    this.ivLink = ivLink;
    this.ivLocation = ivLocation;
    this.lineTitleBottom = lineTitleBottom;
    this.llDelete = llDelete;
    this.llReferenceExamples = llReferenceExamples;
    this.llRich = llRich;
    this.llRichBar = llRichBar;
    this.maskHollowView = maskHollowView;
    this.nsv = nsv;
    this.rlMedia = rlMedia;
    this.rvImg = rvImg;
    this.tvDragDelete = tvDragDelete;
    this.tvGoPublish = tvGoPublish;
    this.tvImgDesc = tvImgDesc;
    this.tvPublish = tvPublish;
    this.tvReferenceExamples = tvReferenceExamples;
    this.tvHidePanels = tvHidePanels;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Assigning clickHandler directly runs no code. This abstract setter is where a subclass applies
   * the new handler to the binding.
   */
  public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.PublishDynamicFragment.ClickHandler clickHandler);

}

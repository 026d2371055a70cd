package com.galrodex.zaldador.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;
import androidx.databinding.Bindable;

/** The binding of layout fragment_publish_default: its views, and the click handler variable where the layout has one. */
public abstract class FragmentPublishDefaultBinding extends ViewDataBinding {

  // variables
  @Bindable
  @Nullable
  public com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler mClickHandler;

  // views
  @NonNull
  public final com.galrodex.zaldador.widget.MyEditText etContent;
  @NonNull
  public final android.widget.EditText etTitle;
  @NonNull
  public final android.widget.FrameLayout flEmojiContainer;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.ImageView ivDeleteIcon;
  @NonNull
  public final android.widget.ImageView ivTopic;
  @NonNull
  public final android.widget.ImageView ivEmoji;
  @NonNull
  public final android.widget.ImageView ivKeyboard;
  @NonNull
  public final android.widget.ImageView ivMention;
  @NonNull
  public final android.widget.ImageView ivImage;
  @NonNull
  public final android.view.View lineTitleBottom;
  @NonNull
  public final android.widget.LinearLayout llDelete;
  @NonNull
  public final android.widget.LinearLayout llRich;
  @NonNull
  public final android.widget.LinearLayout llRichBar;
  @NonNull
  public final android.widget.ScrollView nsv;
  @NonNull
  public final android.widget.RelativeLayout rlMedia;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvImg;
  @NonNull
  public final android.widget.TextView tvDragDelete;
  @NonNull
  public final android.widget.TextView tvImgDesc;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvPublish;
  @NonNull
  public final android.widget.TextView tvSelect;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitle;

  protected FragmentPublishDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galrodex.zaldador.widget.MyEditText etContent,
      android.widget.EditText etTitle,
      android.widget.FrameLayout flEmojiContainer,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivDeleteIcon,
      android.widget.ImageView ivTopic,
      android.widget.ImageView ivEmoji,
      android.widget.ImageView ivKeyboard,
      android.widget.ImageView ivMention,
      android.widget.ImageView ivImage,
      android.view.View lineTitleBottom,
      android.widget.LinearLayout llDelete,
      android.widget.LinearLayout llRich,
      android.widget.LinearLayout llRichBar,
      android.widget.ScrollView nsv,
      android.widget.RelativeLayout rlMedia,
      androidx.recyclerview.widget.RecyclerView rvImg,
      android.widget.TextView tvDragDelete,
      android.widget.TextView tvImgDesc,
      com.galrodex.zaldador.widget.textView.MediumTv tvPublish,
      android.widget.TextView tvSelect,
      com.galrodex.zaldador.widget.textView.MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flEmojiContainer = flEmojiContainer;
    this.ivClose = ivClose;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivTopic = ivTopic;
    this.ivEmoji = ivEmoji;
    this.ivKeyboard = ivKeyboard;
    this.ivMention = ivMention;
    this.ivImage = ivImage;
    this.lineTitleBottom = lineTitleBottom;
    this.llDelete = llDelete;
    this.llRich = llRich;
    this.llRichBar = llRichBar;
    this.nsv = nsv;
    this.rlMedia = rlMedia;
    this.rvImg = rvImg;
    this.tvDragDelete = tvDragDelete;
    this.tvImgDesc = tvImgDesc;
    this.tvPublish = tvPublish;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment.ClickHandler ClickHandler);

}

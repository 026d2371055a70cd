/*
 * Declares the typed view handles and the click-handler variable for the publish-dynamic layout,
 * and leaves the binding work to a subclass. ActivityPublishDynamicBindingImpl locates each view,
 * passes it to this constructor and implements setClickHandler. The mClickHandler field it fills
 * is read at tap time to route clicks, so callers only need this abstract type.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity;
import com.galrodex.zaldador.widget.MyEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText contentEdit;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final ImageView videoButton;

  @NonNull
  public final ImageView atButton;

  @NonNull
  public final ImageView topicButton;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final MediumTv sendButton;

  @NonNull
  public final TextView titleText;

  /**
   * Read afresh on every tap rather than captured by the listeners, so replacing it takes effect
   * on the next click without any rebinding; while it is null, taps in the subclass shown do
   * nothing.
   */
  @Bindable
  public PublishDynamicActivity.ClickHandler mClickHandler;

  /**
   * The parameter order must match the subclass's casts out of its bindings array, because a swap
   * fails only at runtime with a ClassCastException or binds the wrong view. super must run before
   * the field assignments.
   */
  public ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyEditText contentEdit, EditText dynamicContent, FrameLayout rootFrame, ImageView photoButton,
      ImageView videoButton, ImageView atButton, ImageView topicButton, ImageView emojiButton,
      LinearLayout ll, LinearLayout llRichBar, RecyclerView cvList, MediumTv sendButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.photoButton = photoButton;
    this.videoButton = videoButton;
    this.atButton = atButton;
    this.topicButton = topicButton;
    this.emojiButton = emojiButton;
    this.sendButton = sendButton;
    this.titleText = titleText;
  }

  public abstract void setClickHandler(@Nullable PublishDynamicActivity.ClickHandler clickHandler);
}

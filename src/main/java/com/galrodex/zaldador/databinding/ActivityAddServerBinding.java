/*
 * Abstract binding base for the add-server screen. It exposes the title row, the next button and
 * the bindable click handler, and a subclass implements both setters and the click wiring.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.AddServerActivity;
import com.galrodex.zaldador.ui.server.CircleViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityAddServerBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvNext;

  @Bindable
  public AddServerActivity.ClickHandler mClickHandler;

  /**
   * Of the eleven views passed in, only rlTitle and tvNext are kept as fields. The edit text,
   * list, four image views, step layout, title layout and number text cannot be reached through
   * this binding.
   */
  public ActivityAddServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, RelativeLayout rlTitle, RecyclerView rvChannel,
      ShapeableImageView sivCharacter, ShapeableImageView sivGame,
      ShapeableImageView sivImageCharacter, ShapeableImageView sivImageGame,
      LinearLayout stepSecond, View titleLayout, TextView tvNumber, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.tvNext = tvNext;
  }

  public abstract void setClickHandler(@Nullable AddServerActivity.ClickHandler clickHandler);

  public abstract void setCircleModel(@Nullable CircleViewModel circleModel);
}

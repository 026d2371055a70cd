/*
 * Declares the views of fragment_circle_content (an AppBarLayout with a CollapsingToolbarLayout
 * and Toolbar, several image views, a RecyclerView and text views) along with a bindable
 * clickHandler variable of type CircleContentFragment.ClickHandler. The class is abstract, so
 * instances come from a subclass that implements setClickHandler. The views are assigned once in
 * the protected constructor, while clickHandler is a mutable public field that starts null.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.leftPanel.CircleContentFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

/** The binding of layout fragment_circle_content: its views, and the click handler variable where the layout has one. */
public abstract class FragmentCircleContentBinding extends ViewDataBinding {

  // variables
  @Bindable
  @Nullable
  public CircleContentFragment.ClickHandler clickHandler;

  // views
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final ImageView txtBanner;
  @NonNull
  public final ImageView txtAvatar;
  @NonNull
  public final LinearLayout llTitle;
  @NonNull
  public final RelativeLayout rlLayout;
  @NonNull
  public final RecyclerView rlvMember;
  @NonNull
  public final ShapeableImageView txtChannelName;
  @NonNull
  public final ShapeableImageView sivCover;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;
  @NonNull
  public final MediumTv channelName;
  @NonNull
  public final TextView txtChat;
  @NonNull
  public final View vPlaceholder;

  /**
   * Fourteen view arguments are stored in the order given. txtBanner and txtAvatar share
   * ImageView, and txtChannelName and sivCover share ShapeableImageView, so a swap there compiles
   * but stores the wrong view.
   */
  protected FragmentCircleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      CoordinatorLayout coordinatorLayout,
      ImageView txtBanner,
      ImageView txtAvatar,
      LinearLayout llTitle,
      RelativeLayout rlLayout,
      RecyclerView rlvMember,
      ShapeableImageView txtChannelName,
      ShapeableImageView sivCover,
      Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout,
      MediumTv channelName,
      TextView txtChat,
      View vPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.txtBanner = txtBanner;
    this.txtAvatar = txtAvatar;
    this.llTitle = llTitle;
    this.rlLayout = rlLayout;
    this.rlvMember = rlvMember;
    this.txtChannelName = txtChannelName;
    this.sivCover = sivCover;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.channelName = channelName;
    this.txtChat = txtChat;
    this.vPlaceholder = vPlaceholder;
  }

  /**
   * This is the one setter the class declares for clickHandler. Being abstract, what it stores and
   * whether it schedules a rebind is left to the subclass, and assigning the public field directly
   * skips that.
   */
  public abstract void setClickHandler(@Nullable CircleContentFragment.ClickHandler clickHandler);

}

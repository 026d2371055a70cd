/*
 * Declares the view fields and the one bindable variable of the server content screen, whose
 * layout holds an app bar, a collapsing toolbar, a multi-state container and a group list. The
 * concrete implementation fills the fields from the views it maps out of the inflated tree. It
 * also stores the click handler through setClickHandler, which notifies listeners and schedules a
 * rebind. The fields are renamed from the constructor's parameters, so the constructor is the only
 * place that shows which layout view each field holds.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer;
import com.galrodex.zaldador.ui.server.leftPanel.ServerContentFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.center.blurview.ShapeBlurView;

/**
 * Abstract so that the view lookup and the binding logic live in the implementing class, while
 * callers program against these fields and the setter.
 */
public abstract class FragmentServerContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayoutFirst;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final FrameLayout frameLayoutThird;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView shapeableImageView1;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final ShapeableImageView shapeableImageView3;

  @NonNull
  public final MediumTv mediumTextView1;

  @NonNull
  public final MediumTv mediumTextView2;

  @NonNull
  public final MediumTv mediumTextView3;

  /**
   * Should be changed through setClickHandler, which also marks the binding dirty and raises a
   * property change. Click callbacks read this field when a click happens, so whatever value it
   * holds at that moment is the one used.
   */
  @Bindable
  public ServerContentFragment.ClickHandler clickHandler;

  /**
   * Maps layout-named parameters to generic field names. For example clContent becomes
   * coordinatorLayout, flToolBarBg becomes frameLayoutSecond, ivWelcomIcon becomes imageView3,
   * imageView21 becomes imageView4, and the three MediumTv arguments map in order to
   * mediumTextView1 to mediumTextView3. Many arguments share a type, so their order must match the
   * caller exactly.
   */
  public FragmentServerContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ShapeBlurView blurView,
      CoordinatorLayout clContent, ConstraintLayout clTitleLayout, FrameLayout flGoCircleHome,
      FrameLayout flToolBarBg, FrameLayout frameLayout, ImageView ivAlphaBg,
      ImageView ivAlphaBgMask, ImageView ivWelcomIcon, ImageView imageView21,
      LinearLayout llContent, LinearLayout llTitle, MultiStateContainer mscServerContent,
      RelativeLayout rlCircle, RecyclerView rvGroupList, ShapeableImageView sivCircleBg,
      ShapeableImageView sivCover, ShapeableImageView sivToolBarBg,
      ShapeableImageView sivToolBarBgBgCover, ShapeableImageView sivToolBarBgCover, Toolbar toolbar,
      CollapsingToolbarLayout toolbarLayout, MediumTv mediumTextView1, MediumTv mediumTextView2,
      MediumTv mediumTextView3, View vPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = clContent;
    this.constraintLayout = clTitleLayout;
    this.frameLayoutFirst = flGoCircleHome;
    this.frameLayoutSecond = flToolBarBg;
    this.frameLayoutThird = frameLayout;
    this.imageView1 = ivAlphaBg;
    this.imageView2 = ivAlphaBgMask;
    this.imageView3 = ivWelcomIcon;
    this.imageView4 = imageView21;
    this.linearLayout = llContent;
    this.multiStateContainer = mscServerContent;
    this.relativeLayout = rlCircle;
    this.recyclerView = rvGroupList;
    this.shapeableImageView1 = sivCircleBg;
    this.shapeableImageView2 = sivCover;
    this.shapeableImageView3 = sivToolBarBg;
    this.mediumTextView1 = mediumTextView1;
    this.mediumTextView2 = mediumTextView2;
    this.mediumTextView3 = mediumTextView3;
  }

  /**
   * The implementation stores the handler, sets dirty flag 0x1, notifies property id 1 and
   * requests a rebind.
   */
  public abstract void setClickHandler(@Nullable ServerContentFragment.ClickHandler clickHandler);
}

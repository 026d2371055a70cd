/*
 * Holds the views of the server home screen: an app bar with a collapsing toolbar, a banner pager
 * with an indicator, a marquee, tab and pager sections, and several lists and header rows. The
 * class only stores references. The constructor receives every view by position and copies most of
 * them into final fields that are never reassigned. Many field names are generic and numbered, and
 * several differ from their parameter names, so the constructor is the only map from a field to
 * the view it holds. Keeping the parameter order in step with the caller is what keeps each field
 * wired to the right view.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.galrodex.zaldador.widget.coordinatorLayout.HomeCoordinatorLayout;
import com.galrodex.zaldador.widget.marqueeview.MarqueeView;
import com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds references only; it declares no bindable variables and no setters.
 */
public abstract class FragmentServerHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Project banner pager; its paging behavior is defined in DkBannerViewPager.
   */
  @NonNull
  public final DkBannerViewPager bannerViewPager;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from the first ShapeableImageView argument. The ImageView arguments between the
   * shapeable images, named imageView22, imageView27 and imageView29, are not the source of any
   * imageView field.
   */
  @NonNull
  public final ShapeableImageView shapeableImageView1;

  @NonNull
  public final ShapeableImageView shapeableImageView2;

  @NonNull
  public final ShapeableImageView shapeableImageView3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Indicator view from the zhpan indicator library.
   */
  @NonNull
  public final IndicatorView indicatorView;

  /**
   * imageView1 to imageView10 come from the ten consecutive ImageView arguments of the same names.
   * Because they share one type, reordering those arguments compiles but swaps the images each
   * field refers to.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  /**
   * linearLayout3 to linearLayout12 come from parameters of the same names. Note that
   * constraintLayout2, constraintLayout3 and constraintLayout4 sit between them in the argument
   * list.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout12;

  /**
   * Project multi-state container taken directly from its same-named argument.
   */
  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the tvExploreWorld argument, not from a parameter named textView1.
   */
  @NonNull
  public final TextView textView1;

  /**
   * The three NonScrollableRecyclerView fields take their same-named arguments in order, 1 to 3.
   */
  @NonNull
  public final NonScrollableRecyclerView nonScrollableRecyclerView1;

  @NonNull
  public final NonScrollableRecyclerView nonScrollableRecyclerView2;

  @NonNull
  public final NonScrollableRecyclerView nonScrollableRecyclerView3;

  @NonNull
  public final ShapeableImageView shapeableImageView4;

  @NonNull
  public final ShapeableImageView shapeableImageView5;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Filled from the tvWorld argument.
   */
  @NonNull
  public final MediumTv mediumTextView1;

  /**
   * Filled from the tvWorldTitle argument.
   */
  @NonNull
  public final MediumTv mediumTextView2;

  /**
   * Filled from the tvExploreMore argument.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Filled from the tvFiresale argument.
   */
  @NonNull
  public final MediumTv mediumTextView3;

  /**
   * Filled from the tvFireSaleMore argument.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Filled from the tvNewCircle argument.
   */
  @NonNull
  public final MediumTv mediumTextView4;

  /**
   * Filled from the tvNewCircleMore argument, which is typed MediumTv like the title next to it.
   */
  @NonNull
  public final MediumTv mediumTextView5;

  /**
   * Filled from the tvTheme argument.
   */
  @NonNull
  public final MediumTv mediumTextView6;

  /**
   * Filled from the argument literally named textView4, not from tvThemeMore or the plain textView
   * argument that precede it.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Filled from the argument v.
   */
  @NonNull
  public final View view1;

  /**
   * Filled from the argument v2.
   */
  @NonNull
  public final View view2;

  /**
   * viewPager1 and viewPager2 take the last two arguments in order; both are ViewPager2, so their
   * order decides which field holds which pager.
   */
  @NonNull
  public final ViewPager2 viewPager1;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Parameters are positional and many share a type, so the caller must pass views in exactly this
   * order. Fields take generic names, for example tvWorld becomes mediumTextView1 and
   * tvExploreWorld becomes textView1. To find the layout view behind a field, follow its
   * assignment below.
   */
  public FragmentServerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, DkBannerViewPager bannerViewPager, FrameLayout frameLayout,
      ShapeableImageView shapeableImageView1, ImageView imageView22,
      ShapeableImageView shapeableImageView2, ImageView imageView27,
      ShapeableImageView shapeableImageView3, ImageView imageView29, LinearLayout linearLayout1,
      LinearLayout linearLayout2, HomeCoordinatorLayout coordinatorLayout,
      ConstraintLayout constraintLayout1, CollapsingToolbarLayout collapsingToolbarLayout,
      FrameLayout frameLayout2, FrameLayout frameLayout3, HorizontalScrollView horizontalScrollView,
      IndicatorView indicatorView, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LinearLayout linearLayout8, ConstraintLayout constraintLayout2,
      LinearLayout linearLayout9, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, LinearLayout linearLayout10,
      LinearLayout linearLayout11, LinearLayout linearLayout12,
      MultiStateContainer multiStateContainer, MarqueeView marqueeView,
      RelativeLayout relativeLayout4, RecyclerView recyclerView, TextView tvExploreWorld,
      NonScrollableRecyclerView nonScrollableRecyclerView1,
      NonScrollableRecyclerView nonScrollableRecyclerView2,
      NonScrollableRecyclerView nonScrollableRecyclerView3,
      ShapeableImageView shapeableImageView4, ShapeableImageView shapeableImageView5,
      TabLayout tabLayout, MediumTv tvWorld, MediumTv tvWorldTitle, TextView tvExploreMore,
      MediumTv tvFiresale, TextView tvFireSaleMore, MediumTv tvNewCircle,
      MediumTv tvNewCircleMore, MediumTv tvTheme, TextView tvThemeMore, MediumTv mediumTv,
      TextView textView, TextView textView4, View v, View v2,
      ViewPager2 viewPager1, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerViewPager = bannerViewPager;
    this.frameLayout = frameLayout;
    this.shapeableImageView1 = shapeableImageView1;
    this.shapeableImageView2 = shapeableImageView2;
    this.shapeableImageView3 = shapeableImageView3;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout1 = constraintLayout1;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.horizontalScrollView = horizontalScrollView;
    this.indicatorView = indicatorView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout9 = linearLayout9;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.multiStateContainer = multiStateContainer;
    this.marqueeView = marqueeView;
    this.recyclerView = recyclerView;
    this.textView1 = tvExploreWorld;
    this.nonScrollableRecyclerView1 = nonScrollableRecyclerView1;
    this.nonScrollableRecyclerView2 = nonScrollableRecyclerView2;
    this.nonScrollableRecyclerView3 = nonScrollableRecyclerView3;
    this.shapeableImageView4 = shapeableImageView4;
    this.shapeableImageView5 = shapeableImageView5;
    this.tabLayout = tabLayout;
    this.mediumTextView1 = tvWorld;
    this.mediumTextView2 = tvWorldTitle;
    this.textView2 = tvExploreMore;
    this.mediumTextView3 = tvFiresale;
    this.textView3 = tvFireSaleMore;
    this.mediumTextView4 = tvNewCircle;
    this.mediumTextView5 = tvNewCircleMore;
    this.mediumTextView6 = tvTheme;
    this.textView4 = textView4;
    this.view1 = v;
    this.view2 = v2;
    this.viewPager1 = viewPager1;
    this.viewPager2 = viewPager2;
  }
}

/*
 * Wraps an inflated view whose root is a LinearLayout and exposes it through two fields. bind
 * builds the wrapper from an existing view, and getRoot returns the root.
 */
package com.galrodex.zaldador.guideview.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideT5CicleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout secondLayout;

  public GuideT5CicleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secondLayout) {
    this.rootView = rootView;
    this.secondLayout = secondLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideT5CicleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // secondLayout is the root view cast again, so both fields point to the same LinearLayout
    // object.
    LinearLayout secondLayout = (LinearLayout) rootView;

    return new GuideT5CicleBinding((LinearLayout) rootView, secondLayout);
  }
}

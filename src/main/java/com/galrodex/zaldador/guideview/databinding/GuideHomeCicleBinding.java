/*
 * Wraps an already-inflated view whose root is a LinearLayout and exposes only that root. bind
 * builds the wrapper from an existing view, and getRoot hands the same object back.
 */
package com.galrodex.zaldador.guideview.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuideHomeCicleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GuideHomeCicleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideHomeCicleBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at runtime for Java callers.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a LinearLayout, and no child views are
    // looked up.
    return new GuideHomeCicleBinding((LinearLayout) rootView);
  }
}

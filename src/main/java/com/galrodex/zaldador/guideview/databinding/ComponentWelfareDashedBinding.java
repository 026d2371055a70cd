/*
 * Wraps an inflated component_welfare_dashed root as a binding with no child views. bind checks
 * the root and casts it to LinearLayout, and getRoot hands it back.
 */
package com.galrodex.zaldador.guideview.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout component_welfare_dashed. */
public final class ComponentWelfareDashedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComponentWelfareDashedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWelfareDashedBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message rootView, even from callers that ignore @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentWelfareDashedBinding((LinearLayout) rootView);
  }
}

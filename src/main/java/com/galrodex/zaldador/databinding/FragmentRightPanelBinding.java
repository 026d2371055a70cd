package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Class that will be used by Data Binding to use the resources
 * generated based on the XML layouts.
 */
public abstract class FragmentRightPanelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The parameter named root is the FrameLayout stored as rootLayout, not the View _root.
   */
  public FragmentRightPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
  }
}

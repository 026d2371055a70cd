package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Class that will be used by Data Binding to use the resources
 * generated based on the XML layouts.
 */
public abstract class LayoutOperateCircleBinding extends ViewDataBinding {
  /**
   * The only view kept. The Impl constructor takes it from slot 0, which is the layout root.
   */
  @NonNull
  public final ImageView ivFunOperate;

  public LayoutOperateCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFunOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFunOperate = ivFunOperate;
  }
}

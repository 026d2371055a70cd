/*
 * Declares the view holder for the channel sorting screen. It keeps the bar view, the channel
 * RecyclerView and the txtSure text view, which ActivityCircleChannelSortingBindingImpl supplies
 * from mapped slots 2, 4 and 3.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityCircleChannelSortingBinding extends ViewDataBinding {
  @NonNull
  public final View bar;

  @NonNull
  public final RecyclerView rlvCircleChannel;

  @NonNull
  public final MediumTv txtSure;

  public ActivityCircleChannelSortingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bar, RecyclerView rlvCircleChannel, MediumTv txtSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.rlvCircleChannel = rlvCircleChannel;
    this.txtSure = txtSure;
  }
}

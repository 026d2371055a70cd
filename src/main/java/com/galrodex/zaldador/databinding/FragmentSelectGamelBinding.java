/*
 * Holds the typed views of the select-game layout and provides the static inflate entry points
 * that create its binding. The three-argument inflate passes the default component from
 * DataBindingUtil to the four-argument one. That one inflates R.layout.fragment_select_gamel
 * through ViewDataBinding.inflateInternal.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentSelectGamelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView gameList;

  public FragmentSelectGamelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView gameList, TextView sureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.gameList = gameList;
  }

  @NonNull
  public static FragmentSelectGamelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGamelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the declared return type. The object returned is whatever
    // binding the data binding library creates for this layout.
    return ViewDataBinding.<FragmentSelectGamelBinding>inflateInternal(inflater, R.layout.fragment_select_gamel, root, attachToRoot, component);
  }
}

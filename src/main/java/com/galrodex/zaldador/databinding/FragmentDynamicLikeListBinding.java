/*
 * Base binding for the like-list fragment layout, holding its like-count text view and its
 * RecyclerView; the static inflate methods inflate that layout and return the binding created for
 * it.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentDynamicLikeListBinding extends ViewDataBinding {

  // views
  @NonNull
  public final RecyclerView rlvDurationTime;
  @NonNull
  public final TextView txtLikeCount;

  /**
   * Stores the two views handed over by the generated subclass, which casts them from its slot
   * array.
   */
  public FragmentDynamicLikeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlvDurationTime, TextView txtLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvDurationTime = rlvDurationTime;
    this.txtLikeCount = txtLikeCount;
  }

  @NonNull
  public static FragmentDynamicLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. inflateInternal inflates
   * R.layout.fragment_dynamic_like_list into root, attaching it only when attachToRoot is true,
   * and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_like_list, root, attachToRoot, component);
  }

}

/*
 * Gives typed access to the image, list and title views of the fragment_select_recommend_photo
 * layout. The inflate methods have the data binding runtime build the layout and hand back a
 * concrete subclass. That subclass's constructor receives the views already located in the tree
 * and keeps three of them in final fields, fixed for the life of the binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentSelectRecommendPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumTv titleView;

  /**
   * The runtime calls this with views matched to parameters by position. The order ImageView,
   * View, RecyclerView, RelativeLayout, MediumTv must be kept, or the final fields would hold the
   * wrong views.
   */
  public FragmentSelectRecommendPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, View v, RecyclerView recyclerView,
      RelativeLayout rlTop, MediumTv titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentSelectRecommendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component and otherwise behaves exactly like the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectRecommendPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the recommend-photo layout and returns its binding. Passing attachToRoot true adds
    // the new tree to root; false leaves root only as a source of layout parameters.
    return ViewDataBinding.<FragmentSelectRecommendPhotoBinding>inflateInternal(inflater, R.layout.fragment_select_recommend_photo, root, attachToRoot, component);
  }
}

/*
 * Holds the views of the fragment_select_collect_circle_filter layout so fragment code can reach
 * them as typed fields instead of calling findViewById. The static inflate methods ask the data
 * binding runtime to build the layout and return a concrete binding. That binding's constructor
 * stores the list and the text view found in the tree.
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

public abstract class FragmentSelectCollectCircleFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are positional. A caller must pass the RecyclerView before the TextView; otherwise
   * each field would point at a view of the wrong type.
   */
  public FragmentSelectCollectCircleFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView textView, View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @NonNull
  public static FragmentSelectCollectCircleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on whatever default component DataBindingUtil currently holds, so callers that never
    // set one get the same result as the four-argument form with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectCollectCircleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules. When attachToRoot is true the inflated tree is added to root.
    // When it is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentSelectCollectCircleFilterBinding>inflateInternal(inflater, R.layout.fragment_select_collect_circle_filter, root, attachToRoot, component);
  }
}

/*
 * Holds the typed views of the QA comment layout: a LinearLayout container and a RecyclerView
 * commentList, both assigned once in the constructor and then only read.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentQaCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView commentList;

  public FragmentQaCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView commentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.commentList = commentList;
  }
}

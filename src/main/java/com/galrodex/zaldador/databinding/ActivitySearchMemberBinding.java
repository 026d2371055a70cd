/*
 * Declares the binding for the member-search layout, holding only the click-handler variable and
 * its abstract setter.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.message.SearchMemberActivity;

public abstract class ActivitySearchMemberBinding extends ViewDataBinding {
  /**
   * Meant to be set through setClickHandler.
   */
  @Bindable
  public SearchMemberActivity.ClickHandler mClickHandler;

  public ActivitySearchMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edittext, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable SearchMemberActivity.ClickHandler clickHandler);
}

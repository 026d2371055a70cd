/*
 * Declares the binding type for the no-server default panel. It exposes the back ImageView and a
 * bindable clickHandler, which subclasses must set through setClickHandler. The constructor
 * receives five views from the subclass and keeps ivBack as a field.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.leftPanel.NoServerDefaultFragment;

public abstract class FragmentNoServerDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @Bindable
  public NoServerDefaultFragment.ClickHandler clickHandler;

  public FragmentNoServerDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputYircCode, ImageView ivBack, LinearLayout llInputCodePanel, TextView textView,
      TextView tvCreateCaceGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  /**
   * Implementations store the handler as given; with a null handler, clicks call nothing.
   */
  public abstract void setClickHandler(@Nullable NoServerDefaultFragment.ClickHandler clickHandler);
}

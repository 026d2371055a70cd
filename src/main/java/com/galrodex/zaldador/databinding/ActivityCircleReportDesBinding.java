/*
 * Declares the binding for the circle report description screen. Subclasses hand it ten layout
 * views through the constructor, and its public surface is two abstract setters for a ClickHandler
 * and a CircleViewModel. ActivityCircleReportDesBindingImpl supplies the views and implements both
 * setters.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.CircleReportDesActivity;
import com.galrodex.zaldador.ui.server.CircleViewModel;
import com.galrodex.zaldador.widget.GridViewForScrollView;

public abstract class ActivityCircleReportDesBinding extends ViewDataBinding {
  public ActivityCircleReportDesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCircleNameLayout, ConstraintLayout clDesLayout,
      EditText edDes, GridViewForScrollView gvImg, View titleLayout, TextView tvAddDesTitle,
      TextView tvAddDesTxtCount, TextView tvAddImgTitle, TextView tvAddImgTxt,
      TextView tvCircleNameText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable CircleReportDesActivity.ClickHandler clickHandler);

  public abstract void setViewModel(@Nullable CircleViewModel viewModel);
}

/*
 * Declares the binding for the circle report reason screen. Subclasses pass the RecyclerView,
 * title layout and title text, and callers set a ClickHandler and a CircleViewModel through the
 * two abstract setters that ActivityCircleReportReasonBindingImpl implements.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.CircleReportReasonActivity;
import com.galrodex.zaldador.ui.server.CircleViewModel;

public abstract class ActivityCircleReportReasonBinding extends ViewDataBinding {
  public ActivityCircleReportReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlvReasonType, View titleLayout, TextView tvReasonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable CircleReportReasonActivity.ClickHandler clickHandler);

  public abstract void setViewModel(@Nullable CircleViewModel viewModel);
}

/*
 * Declares the binding for the robot store layout with a single click-handler setter. The
 * constructor takes the list, empty-state and text views but keeps no view fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.robot.ui.RobotStoreActivity;

public abstract class ActivityRobotStoreBinding extends ViewDataBinding {
  public ActivityRobotStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNothing, LinearLayout llNothingOrder, RecyclerView rvMyOrder,
      RecyclerView rvRobot, TextView tvGo) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Called through setVariable with BR.clickHandler by the subclass shown.
   */
  public abstract void setClickHandler(@Nullable RobotStoreActivity.ClickHandler clickHandler);
}

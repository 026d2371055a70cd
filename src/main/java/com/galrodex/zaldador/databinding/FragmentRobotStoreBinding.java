/*
 * Base binding for the robot store layout. It keeps the two robot RecyclerViews and the no-data
 * TextView as fields, and it requires subclasses to accept a RobotStoreFragment.ClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.robot.ui.RobotStoreFragment;

public abstract class FragmentRobotStoreBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvAllRobotList;
    @NonNull
    public final RecyclerView rvHasAddRobot;
    @NonNull
    public final TextView tvNoAddData;

    public FragmentRobotStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llSelectedIdentityGroupLayout
        , LinearLayout llSelectedMemberLayout
        , RecyclerView rvAllRobotList
        , RecyclerView rvHasAddRobot
        , TextView tvNoAddData
        ) {
        // FragmentRobotStoreBindingImpl passes 0 for _localFieldCount, since it observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAllRobotList = rvAllRobotList;
        this.rvHasAddRobot = rvHasAddRobot;
        this.tvNoAddData = tvNoAddData;
    }
    public abstract void setClickHandler(@Nullable RobotStoreFragment.ClickHandler clickHandler);

}

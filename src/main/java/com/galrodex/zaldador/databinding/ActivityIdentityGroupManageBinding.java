/*
 * Base binding that holds a bindable ClickHandler from IdentityGroupManageActivity and leaves
 * setClickHandler to subclasses. Its constructor accepts two ImageViews, a NestedRecyclerView and
 * a TextView but keeps none of them, so no view fields are exposed.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.identityGroup.IdentityGroupManageActivity;
import com.galrodex.zaldador.widget.nested.NestedRecyclerView;

public abstract class ActivityIdentityGroupManageBinding extends ViewDataBinding {

    @Bindable
    public IdentityGroupManageActivity.ClickHandler mClickHandler;
    public ActivityIdentityGroupManageBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,ImageView ivAllArrow
         ,ImageView ivIdGroupAll
         ,NestedRecyclerView rvIdentityGroup
         ,TextView rlSearch
         ) {
         super(_bindingComponent, _root, _localFieldCount
          );

    }
    public abstract void setClickHandler(@Nullable IdentityGroupManageActivity.ClickHandler ClickHandler);

    /**
     * Returns the handler last set, or null before any is set.
     */
    @Nullable
    public IdentityGroupManageActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }
}

/*
 * Base binding that exposes the ImageView rlSearchClear and the TextView btnComplete as public
 * fields and holds a bindable ClickHandler from IdentityAddMemberActivity. Subclasses implement
 * setClickHandler; getClickHandler returns the current mClickHandler, which may be null.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.identityGroup.edit.IdentityAddMemberActivity;
import com.galrodex.zaldador.widget.SearchEditText;

public abstract class ActivityIdentityAddMemberBinding extends ViewDataBinding {

    /**
     * The click callbacks in ActivityIdentityAddMemberBindingImpl read this at click time; while
     * it is null, clicks do nothing.
     */
    @Bindable
    public IdentityAddMemberActivity.ClickHandler mClickHandler;
    @NonNull
    public final TextView btnComplete;
    @NonNull
    public final ImageView rlSearchClear;
    public ActivityIdentityAddMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,SearchEditText wetIdentityGroupMemberSearch
         ,ImageView rlSearchClear
         ,RelativeLayout rlSearch
         ,RecyclerView rlvIdentityGroupList
         ,RecyclerView rlvResultList
         ,RecyclerView rlvSelectedMemberList
         ,TextView btnComplete
         ,View viewDivider
         ) {
         super(_bindingComponent, _root, _localFieldCount
          );
             // Of the eight views passed in, only these two are kept as fields.
             this.btnComplete = btnComplete;
             this.rlSearchClear = rlSearchClear;

    }
    /**
     * ActivityIdentityAddMemberBindingImpl stores the handler, sets dirty bit 0x1, notifies field
     * id 1 and requests a rebind.
     */
    public abstract void setClickHandler(@Nullable IdentityAddMemberActivity.ClickHandler ClickHandler);

    @Nullable
    public IdentityAddMemberActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }
}

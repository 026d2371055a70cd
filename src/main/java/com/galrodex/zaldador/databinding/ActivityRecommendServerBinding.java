/*
 * Declares the recommend-server binding as a holder for a bindable
 * RecommendServerActivity.ClickHandler; the constructor forwards only the binding component, root
 * and field count to the base class, and the subclass decides how the handler is used.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.RecommendServerActivity;

public abstract class ActivityRecommendServerBinding extends ViewDataBinding {
    @Bindable
    public RecommendServerActivity.ClickHandler mClickHandler;
    public ActivityRecommendServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView tvJoinCircle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClickHandler(@Nullable RecommendServerActivity.ClickHandler clickHandler);
}

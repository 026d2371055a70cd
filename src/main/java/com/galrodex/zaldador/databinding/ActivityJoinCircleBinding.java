/*
 * Connects the join-circle layout to a JoinCircleActivity.ClickHandler held in mClickHandler, with
 * five non-null view fields for the search box, list, title bar, join text and recommendation
 * title. The constructor only stores the views handed to it by the subclass, so these fields are
 * fixed once the binding exists, and the subclass decides how a newly set handler reaches the
 * views.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.JoinCircleActivity;

public abstract class ActivityJoinCircleBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View titleBar;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final TextView tvRecommendServerTitle;
    /**
     * Read by the subclass on each click rather than when set; null is allowed, and a tap then
     * does nothing.
     */
    @Bindable
    public JoinCircleActivity.ClickHandler mClickHandler;
    public ActivityJoinCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etSearch, RecyclerView recyclerView, View titleBar, TextView tvJoin,
            TextView tvRecommendServerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvJoin = tvJoin;
        this.tvRecommendServerTitle = tvRecommendServerTitle;
    }
    public abstract void setClickHandler(@Nullable JoinCircleActivity.ClickHandler clickHandler);
}

/*
 * Declares the blacklist screen's binding. It keeps the clickable ImageView as a field and holds
 * the ClickHandler that setClickHandler stores and getClickHandler returns.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.blacklist.ServerBlacklistActivity;
import com.galrodex.zaldador.widget.SearchEditText;

public abstract class ActivityServerBlacklistBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Bindable
    public ServerBlacklistActivity.ClickHandler mClickHandler;


    public ActivityServerBlacklistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchEditText etSearch, ImageView imageView, RecyclerView rvAppliedServer, RecyclerView rvBlacklist
    ) {
        // Only the component, the root and the count of observed fields reach ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    public abstract void setClickHandler(@Nullable ServerBlacklistActivity.ClickHandler ClickHandler);

    @Nullable
    public ServerBlacklistActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }
}

/*
 * Base binding for the no-chat default layout. It keeps the title icon and content layout views
 * passed in by a subclass constructor, plus the bindable click handler that the subclass's
 * setClickHandler stores and its click callback reads.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.centerPanel.NoChatDefaultFragment;

public abstract class FragmentNoChatDefaultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTitleIcon;
    @Bindable
    public NoChatDefaultFragment.ClickHandler mClickHandler;
    @NonNull
    public final LinearLayout llContentLayout;

    public FragmentNoChatDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTitleIcon
        , LinearLayout llContentLayout
        , RelativeLayout llTitleBar
        , TextView tvContent
        ) {
        // FragmentNoChatDefaultBindingImpl passes 0 here, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitleIcon = ivTitleIcon;
        this.llContentLayout = llContentLayout;
    }
    public abstract void setClickHandler(@Nullable NoChatDefaultFragment.ClickHandler clickHandler);

}

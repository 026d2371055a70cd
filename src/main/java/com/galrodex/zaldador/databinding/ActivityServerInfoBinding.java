/*
 * Declares the server-info screen's binding as a ViewDataBinding that holds the @Bindable
 * ClickHandler and requires subclasses to implement setClickHandler. The constructor takes the
 * layout's image, title and text views but passes on only the component, the root and the
 * observed-field count.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.ServerInfoActivity;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityServerInfoBinding extends ViewDataBinding {

    @Bindable
    public ServerInfoActivity.ClickHandler mClickHandler;


    public ActivityServerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView sivBackground, ShapeableImageView sivIcon, View titleLayout, TextView tvServerDesc, TextView tvServerName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClickHandler(@Nullable ServerInfoActivity.ClickHandler ClickHandler);
}

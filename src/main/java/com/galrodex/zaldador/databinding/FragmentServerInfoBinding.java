/*
 * Holds typed references to the server info layout's avatar, background, intro and name views,
 * plus the bindable click handler. FragmentServerInfoBindingImpl uses that handler to route taps.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.circle.server.ServerInfoFragment;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentServerInfoBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final ShapeableImageView background;
    @NonNull
    public final TextView intro;
    @NonNull
    public final TextView name;
    /**
     * Read at click time by the concrete subclass's handleOptionClick. It may be null, in which
     * case taps do nothing.
     */
    @Bindable
    public ServerInfoFragment.ClickHandler mClickHandler;

    public FragmentServerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ShapeableImageView avatar, ShapeableImageView background, View titleLayout, TextView intro, TextView name
    ) {
        // The superclass receives the component, root and observable-field count; the views are
        // then kept in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.background = background;
        this.intro = intro;
        this.name = name;
    }

    /**
     * The subclass stores the handler and marks it dirty; the click listeners themselves are not
     * rebuilt.
     */
    public abstract void setClickHandler(@Nullable ServerInfoFragment.ClickHandler clickHandler);
}

/*
 * Declares the circle-avatar screen's binding with no variables. The constructor hands only the
 * component, the root and the field count to ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUpdateCircleAvatarBinding extends ViewDataBinding {

    public ActivityUpdateCircleAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivUpdateCircleAvatar, View titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Declares the store web screen's binding with no variables. The constructor hands only the
 * component, the root and the field count to ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebForStoreBinding extends ViewDataBinding {


    public ActivityWebForStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, ImageView ivError, WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

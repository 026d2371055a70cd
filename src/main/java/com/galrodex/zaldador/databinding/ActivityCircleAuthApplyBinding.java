/*
 * Base type for the circle-auth application layout; it keeps no view fields and only declares the
 * setter for CircleAuthApplyActivity.ClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCircleAuthApplyBinding extends ViewDataBinding {

    public ActivityCircleAuthApplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText applyAuthEditText
        , View titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.CircleAuthApplyActivity.ClickHandler ClickHandler);

}

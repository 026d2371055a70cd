/*
 * Base binding for the prohibition screen. It passes the component, root and field count to
 * ViewDataBinding and keeps no fields, so rvProhibition is not reachable through this class.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityProhibitionBinding extends ViewDataBinding {
    public ActivityProhibitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvProhibition) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Base binding that stores six views of a layout as public fields for callers to use directly and
 * declares no variables. Each argument is assigned to the field of the same name, so the order of
 * the field declarations has no effect.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor parameter order differs from the field order. Callers must pass the views in
 * parameter order, from llEmpty first to txtUnbind last.
 */
public abstract class ActivityGameArchiveBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtBindStatus;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rlvGameInfo;
    @NonNull
    public final TextView txtTimeToBind;
    @NonNull
    public final View layoutTitle;
    @NonNull
    public final TextView txtUnbind;
    public ActivityGameArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,LinearLayout llEmpty
         ,RecyclerView rlvGameInfo
         ,View layoutTitle
         ,TextView txtBindStatus
         ,TextView txtTimeToBind
         ,TextView txtUnbind
         ) {
         super(_bindingComponent, _root, _localFieldCount
          );
             // Assignment is by name, so swapping two same-typed arguments, such as the three
             // TextViews, puts the wrong view in a field without any error.
             this.llEmpty = llEmpty;
             this.rlvGameInfo = rlvGameInfo;
             this.layoutTitle = layoutTitle;
             this.txtBindStatus = txtBindStatus;
             this.txtTimeToBind = txtTimeToBind;
             this.txtUnbind = txtUnbind;

    }
}

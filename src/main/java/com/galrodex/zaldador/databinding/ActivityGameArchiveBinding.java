package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor parameter order differs from the field order. Callers must pass the views in
 * parameter order, from llEmpty first to unbindText last.
 */
public abstract class ActivityGameArchiveBinding extends ViewDataBinding {

    /**
     * All six views are final and non-null and are set only in the constructor.
     */
    @NonNull
    public final TextView bindStatusText;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final RecyclerView rlvGameInfo;
    @NonNull
    public final TextView timeToBindText;
    @NonNull
    public final View titleLayout;
    @NonNull
    public final TextView unbindText;
    public ActivityGameArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,LinearLayout llEmpty
         ,RecyclerView rlvGameInfo
         ,View titleLayout
         ,TextView bindStatusText
         ,TextView timeToBindText
         ,TextView unbindText
         ) {
         super(_bindingComponent, _root, _localFieldCount
          );
             this.llEmpty = llEmpty;
             this.rlvGameInfo = rlvGameInfo;
             this.titleLayout = titleLayout;
             this.bindStatusText = bindStatusText;
             this.timeToBindText = timeToBindText;
             this.unbindText = unbindText;

    }
}

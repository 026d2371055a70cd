/*
 * Base type for a layout with three RecyclerViews, two images and a text view. It keeps the views
 * its subclass looks up as public final fields, so screen code can reach them directly.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityChannelShortcutsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leadingImage;
    @NonNull
    public final RecyclerView allInstructionsList;
    @NonNull
    public final RecyclerView currentInstructionsList;
    @NonNull
    public final RecyclerView robotsList;
    @NonNull
    public final TextView noShortcutsText;
    @NonNull
    public final ImageView trailingImage;

    /**
     * The subclass passes the views in this parameter order, and _localFieldCount is handed
     * straight to ViewDataBinding. Only the parameters copied below become fields.
     */
    public ActivityChannelShortcutsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leadingImage
        , RecyclerView allInstructionsList
        , RecyclerView currentInstructionsList
        , RecyclerView robotsList
        , MediumTv categoryName
        , TextView noShortcutsText
        , ImageView trailingImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingImage = leadingImage;
        this.allInstructionsList = allInstructionsList;
        this.currentInstructionsList = currentInstructionsList;
        this.robotsList = robotsList;
        this.noShortcutsText = noShortcutsText;
        this.trailingImage = trailingImage;
    }
}

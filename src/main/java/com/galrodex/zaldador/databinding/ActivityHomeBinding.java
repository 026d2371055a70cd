/*
 * Holds typed references to the home layout's root, containers, fame hall and task reminder
 * bars, upload list and clipboard hint, which a subclass casts from its mapped views and passes in. It adds no bindable variables or binding
 * logic, so callers use these fields instead of looking the containers up by id.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final LinearLayout llFlyFameHall;

    @NonNull
    public final LinearLayout llTaskRemind;

    @NonNull
    public final RelativeLayout relativeContainer;

    @NonNull
    public final RecyclerView rvUploadList;

    @NonNull
    public final TextView tvClipboardText;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameContainer, ImageView ivGuideVideo, LinearLayout linearContainer,
        FragmentContainerView navHostFragment, RelativeLayout relativeContainer, FrameLayout flRoot,
        LinearLayout llFlyFameHall, LinearLayout llTaskRemind, RecyclerView rvUploadList,
        TextView tvClipboardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.flRoot = flRoot;
        this.llFlyFameHall = llFlyFameHall;
        this.llTaskRemind = llTaskRemind;
        this.rvUploadList = rvUploadList;
        this.tvClipboardText = tvClipboardText;
    }
}

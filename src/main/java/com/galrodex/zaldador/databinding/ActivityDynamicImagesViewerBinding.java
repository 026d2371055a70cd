/*
 * Declares the view fields and the click-handler variable for the dynamic images viewer layout.
 * The constructor receives views already cast by a subclass and keeps some of them as final
 * fields. setClickHandler is left abstract for the subclass, which stores the handler and wires
 * the taps to it.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityDynamicImagesViewerBinding extends ViewDataBinding {

    /**
     * The current handler, which ActivityDynamicImagesViewerBindingImpl reads each time a bound
     * view is tapped. It stays null until setClickHandler is called, and while it is null taps do
     * nothing.
     */
    @Bindable
    public DynamicImagesViewerFragment.ClickHandler mClickHandler;
    @NonNull
    public final ConstraintLayout clDyDesLayout;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivCollapse;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final ShapeableImageView sivAvatar;
    @NonNull
    public final MediumTv tvLike;
    @NonNull
    public final MediumTv tvCollect;
    @NonNull
    public final TextView tvCollectionDes;
    @NonNull
    public final MediumTv tvShare;
    @NonNull
    public final TextView tvDynamicDes;
    @NonNull
    public final MediumTv tvDynamicTitle;
    @NonNull
    public final TextView tvIndex;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final MediumTv tvMore;

    /**
     * Every argument is positional, so the parameter order must match the order in which
     * ActivityDynamicImagesViewerBindingImpl passes its bindings slots. For example, the second
     * argument is the root FrameLayout from slot 0.
     */
    public ActivityDynamicImagesViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clDyDesLayout
        , android.widget.FrameLayout flRoot
        , android.widget.ImageView ivCollapse
        , android.widget.LinearLayout llAvatarNickname
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llComment
        , com.google.android.material.imageview.ShapeableImageView sivAvatar
        , android.widget.TextView tvAddComment
        , com.galrodex.zaldador.widget.textView.MediumTv tvLike
        , com.galrodex.zaldador.widget.textView.MediumTv tvCollect
        , android.widget.TextView tvCollectionDes
        , android.widget.TextView tvCollectionGoSee
        , com.galrodex.zaldador.widget.textView.MediumTv tvShare
        , android.widget.TextView tvDynamicDes
        , com.galrodex.zaldador.widget.textView.MediumTv tvDynamicTitle
        , android.widget.TextView tvIndex
        , android.widget.TextView tvNickname
        , com.galrodex.zaldador.widget.textView.MediumTv tvMore
    ) {
        // _localFieldCount tells the base class how many observable fields to track, and
        // ActivityDynamicImagesViewerBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDyDesLayout = clDyDesLayout;
        this.flRoot = flRoot;
        this.ivCollapse = ivCollapse;
        this.llComment = llComment;
        this.sivAvatar = sivAvatar;
        this.tvLike = tvLike;
        this.tvCollect = tvCollect;
        this.tvCollectionDes = tvCollectionDes;
        this.tvShare = tvShare;
        this.tvDynamicDes = tvDynamicDes;
        this.tvDynamicTitle = tvDynamicTitle;
        this.tvIndex = tvIndex;
        this.tvNickname = tvNickname;
        this.tvMore = tvMore;
    }

    /**
     * Callers may pass null, after which taps reach no handler. The implementation also marks the
     * binding dirty and requests a rebind.
     */
    public abstract void setClickHandler(@Nullable DynamicImagesViewerFragment.ClickHandler clickHandler);
}

/*
 * Abstract binding for a screen with an image, two text views and a bindable
 * FaceManagerActivity.ClickHandler. The constructor passes obj, v and i to ViewDataBinding and
 * keeps the three clickable views. setClickHandler is left to the subclass, which also attaches
 * listeners to these views.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.message.face.FaceManagerActivity;
import com.galrodex.zaldador.widget.GridViewForScrollView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityFaceManagerBinding  extends ViewDataBinding{
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView textView;
    /**
     * The subclass reads this when a click happens; a null value makes clicks do nothing.
     */
    @Bindable
    public FaceManagerActivity.ClickHandler mClickHandler;


    public ActivityFaceManagerBinding(Object obj, View v, int i,
                                         GridViewForScrollView applyGridView, ImageView imageView,
                                         RelativeLayout rlTitler, TextView titleView, TextView textView,
                                         MediumTv mTitleTv){
        super(obj, v, i);
        this.imageView = imageView;
        this.titleView = titleView;
        this.textView = textView;
    }
    public abstract void setClickHandler(@Nullable FaceManagerActivity.ClickHandler handler);
}

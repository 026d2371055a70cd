/*
 * Exposes the moment image and the circle image of the personal-moment layout as non-null fields
 * set once in the constructor; of the five views the constructor receives, it stores only these
 * two.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityPersonalMomentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView momentImage;
    @NonNull
    public final ShapeableImageView sivCircle;

    public ActivityPersonalMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flCircle, ImageView momentImage, ConstraintLayout llTitle,
            ShapeableImageView sivCircle, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.momentImage = momentImage;
        this.sivCircle = sivCircle;
    }
}

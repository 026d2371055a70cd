/*
 * Holds typed references to four id-bearing views of the sign-result dialog, two ImageViews and
 * two MediumTv text views, which the generated subclass fills in. The constructor passes the
 * binding component, root and local field count on to ViewDataBinding and stores each view exactly
 * as given.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class DlgSignResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGetIt;

    @NonNull
    public final ImageView ivRewards;

    @NonNull
    public final MediumTv tvGameRoleName;

    @NonNull
    public final MediumTv tvRewards;

    public DlgSignResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGetIt, ImageView ivRewards, MediumTv tvGameRoleName, MediumTv tvRewards) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGetIt = ivGetIt;
        this.ivRewards = ivRewards;
        this.tvGameRoleName = tvGameRoleName;
        this.tvRewards = tvRewards;
    }
}

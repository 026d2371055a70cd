/*
 * Gives the join-circle dialog typed access to its cover, avatar and icon images and to its name,
 * description, member count, tag, status and official-settlement texts, and inflates itself from
 * R.layout.dlg_join_circle. The short inflate overload fills in the default binding component, and
 * the long one has the base class inflate the layout and casts it to this type. The ivFrame view
 * reaches the constructor but gets no field.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DlgJoinCircleBinding extends ViewDataBinding {
    @NonNull
    public final TextView officialSettlement;
    @NonNull
    public final ShapeableImageView ivCover;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ShapeableImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvMemberCount;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvStatus;

    public DlgJoinCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView officialSettlement, ShapeableImageView ivCover, ShapeableImageView ivAvatar,
            ShapeableImageView ivFrame, ShapeableImageView ivIcon, TextView tvName,
            TextView tvDesc, TextView tvMemberCount, TextView tvTag, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.officialSettlement = officialSettlement;
        this.ivCover = ivCover;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvMemberCount = tvMemberCount;
        this.tvTag = tvTag;
        this.tvStatus = tvStatus;
    }
    @NonNull
    public static DlgJoinCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static DlgJoinCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DlgJoinCircleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dlg_join_circle, root, attachToRoot, component);
    }
}

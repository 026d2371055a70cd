/*
 * Binding for the publish-dynamic at-member layout. It exposes the container, close icon, content
 * layout and title views as fields, and provides static inflate methods that build it from
 * R.layout.fragment_publish_dynamic_at_member. Both inflate overloads end in
 * ViewDataBinding.inflateInternal; the short one supplies DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentPublishDynamicAtMemberBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final MediumTv tvTitle;

    public FragmentPublishDynamicAtMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
        , ImageView ivClose
        , LinearLayout llContent
        , MediumTv tvTitle
        , TextView tvHint
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static FragmentPublishDynamicAtMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which stays null unless the app sets one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPublishDynamicAtMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding mapper returning a binding of this type for this layout.
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate.
        return (FragmentPublishDynamicAtMemberBinding) ViewDataBinding.inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_publish_dynamic_at_member, root, attachToRoot, component);
    }
}

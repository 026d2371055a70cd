/*
 * Declares the manage-channel screen's public view fields and its bindable click handler, which
 * ActivityManageChannelBindingImpl fills and drives. Ten views reach the constructor, but only
 * four are kept as fields; rlAboutChannel, rlSetChannelname, rvPermission and tvThird are not
 * exposed under their own names.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.channel.ManageChannelActivity;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityManageChannelBinding extends ViewDataBinding {
    /**
     * The subclass reads this handler each time a bound view is clicked. It stays null until
     * setClickHandler runs, and while it is null clicks have no effect.
     */
    @Bindable
    public ManageChannelActivity.ClickHandler mClickHandler;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final MediumTv tvFirst;
    @NonNull
    public final MediumTv tvSecond;

    public ActivityManageChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFirst, ImageView ivSecond, RelativeLayout rlAboutChannel
        , RelativeLayout rlSetChannelname, RecyclerView rvPermission
        , MediumTv tvFirst, MediumTv tvSecond, MediumTv tvThird
    ) {
        // The local field count goes straight to ViewDataBinding; the subclass passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvThird;
    }
    /**
     * Implementations store the handler and mark it dirty before requesting a rebind.
     */
    public abstract void setClickHandler(@Nullable ManageChannelActivity.ClickHandler ClickHandler);
}

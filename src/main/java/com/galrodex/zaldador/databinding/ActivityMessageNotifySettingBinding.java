/*
 * Declares the notification-settings binding's public surface: the titleLayout field, the bindable
 * click handler and a getter for it. Seven views reach the constructor but only titleLayout is
 * stored, and ActivityMessageNotifySettingBindingImpl supplies setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.server.MessageNotifySettingActivity;

public abstract class ActivityMessageNotifySettingBinding extends ViewDataBinding {
    /**
     * The subclass reads this on each click of titleLayout. It stays null until setClickHandler is
     * called.
     */
    @Bindable
    public MessageNotifySettingActivity.ClickHandler mClickHandler;
    @NonNull
    public final LinearLayout titleLayout;

    public ActivityMessageNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout titleLayout, LinearLayout topLayout1, RecyclerView rv
        , NestedScrollView sv, View titleLayout2, TextView tvPhoneNotifySetting
        , TextView tvPhoneNotifySettingDes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The other six parameters, including the titleLayout2 view, are accepted but not kept as
        // fields.
        this.titleLayout = titleLayout;
    }
    public abstract void setClickHandler(@Nullable MessageNotifySettingActivity.ClickHandler ClickHandler);

    @Nullable
    public MessageNotifySettingActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }
}

/*
 * Declares the server-settings screen's binding. It keeps eleven TextViews as public fields and
 * holds the @Bindable ClickHandler that subclasses store through setClickHandler and that
 * getClickHandler returns.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.ServerSettingActivity;

public abstract class ActivityServerSettingBinding extends ViewDataBinding {
    /**
     * Each of these fields is assigned once in the constructor from the matching argument.
     */
    @NonNull
    public final TextView tvAccreditationManage;
    @NonNull
    public final TextView tvAddApplicationManage;
    @NonNull
    public final TextView tvAddHyperlinkManage;
    @NonNull
    public final TextView tvApplicationManage;
    @NonNull
    public final TextView tvChatPermissionMessage;
    @NonNull
    public final TextView tvChatPermissionTitle;
    @NonNull
    public final TextView tvComingSoonManage;
    @NonNull
    public final TextView tvProhibitionManage;
    @NonNull
    public final TextView tvRoleManage;
    @NonNull
    public final TextView tvServerManage;
    @NonNull
    public final TextView tvVisitorManage;

    /**
     * Stays null until setClickHandler runs. The subclass's click dispatch checks for null before
     * each use.
     */
    @Bindable
    public ServerSettingActivity.ClickHandler mClickHandler;


    /**
     * Parameters run in alphabetical order, and a subclass must pass its casts in exactly this
     * order. Two TextViews swapped in the call would silently swap their fields.
     */
    public ActivityServerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llAppInfo, LinearLayout llCommonSettings, LinearLayout llExamine, LinearLayout llManager, LinearLayout llOther, LinearLayout llServerSettings, ScrollView sv, View titleLayout, TextView tvAccreditationManage, TextView tvAddApplicationManage, TextView tvAddHyperlinkManage, TextView tvApplicationManage, TextView tvChatPermissionMessage, TextView tvChatPermissionTitle, TextView tvComingSoonManage, TextView tvProhibitionManage, TextView tvRoleManage, TextView tvServerManage, TextView tvVisitorManage
    ) {
        // Only the component, the root and the count of observed fields reach ViewDataBinding; the
        // TextViews are then stored one by one.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAccreditationManage = tvAccreditationManage;
        this.tvAddApplicationManage = tvAddApplicationManage;
        this.tvAddHyperlinkManage = tvAddHyperlinkManage;
        this.tvApplicationManage = tvApplicationManage;
        this.tvChatPermissionMessage = tvChatPermissionMessage;
        this.tvChatPermissionTitle = tvChatPermissionTitle;
        this.tvComingSoonManage = tvComingSoonManage;
        this.tvProhibitionManage = tvProhibitionManage;
        this.tvRoleManage = tvRoleManage;
        this.tvServerManage = tvServerManage;
        this.tvVisitorManage = tvVisitorManage;
    }
    public abstract void setClickHandler(@Nullable ServerSettingActivity.ClickHandler ClickHandler);

    /**
     * Returns null before any handler is set.
     */
    @Nullable
    public ServerSettingActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }
}

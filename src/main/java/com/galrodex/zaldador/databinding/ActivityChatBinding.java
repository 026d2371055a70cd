/*
 * Base type for the chat screen's binding. It exposes the three action views as fields and holds
 * the ChatActivity.ClickHandler that the subclass uses to handle clicks on them. The handler field
 * is @Bindable and is written only through the abstract setter, which the subclass implements to
 * also schedule a rebind.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.leftPanel.ChatActivity;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public abstract class ActivityChatBinding extends ViewDataBinding {

    /**
     * Handler read by the subclass on each click. It can be null, in which case clicks do nothing.
     */
    @Bindable
    public ChatActivity.ClickHandler mClickHandler;

    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView actionTextOne;
    @NonNull
    public final TextView actionTextTwo;

    /**
     * Receives every view the subclass finds, in this order, but keeps only the action icon and
     * the two action texts as fields.
     */
    public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChatView chatLayout
        , ConstraintLayout clTitleLayout
        , Group groupTips
        , ImageView actionIcon
        , LinearLayout llShare
        , TextView actionTextOne
        , TextView textChatInfo
        , MediumTv textContent
        , TextView textTitle
        , TextView actionTextTwo
        , TextView txtTitle
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.actionTextOne = actionTextOne;
        this.actionTextTwo = actionTextTwo;
    }
    /**
     * Returns the current handler, or null if none has been set.
     */
    @Nullable
    public ChatActivity.ClickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Implementations store the handler in mClickHandler and mark the binding for a rebind.
     */
    public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.leftPanel.ChatActivity.ClickHandler ClickHandler);

}

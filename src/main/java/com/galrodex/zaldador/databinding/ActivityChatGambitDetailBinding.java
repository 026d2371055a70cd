/*
 * Base type for the gambit-detail chat layout, whose views include the message list, the reply
 * details, the input area and the mention container. It keeps no view fields. It only declares the
 * setter the subclass must provide for ChatGambitActivity.ClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply.ReplyDetailsView;

public abstract class ActivityChatGambitDetailBinding extends ViewDataBinding {

    /**
     * The views are received in the subclass's slot order and handed to nothing but
     * ViewDataBinding, so no field refers to them afterwards.
     */
    public ActivityChatGambitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout chatAtLayout
        , View divideLine
        , MessageRecyclerView messageLayout
        , ReplyDetailsView repliesDetail
        , InputView replyInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.gambit.ChatGambitActivity.ClickHandler ClickHandler);

}

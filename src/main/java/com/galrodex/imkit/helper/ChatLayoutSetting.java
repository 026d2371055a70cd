package com.galrodex.imkit.helper;

import android.content.Context;
import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

/**
 * Applies the app's chat look to a ChatView: no notice line, the @-member panel and the shortcut
 * row closed until a screen opens them.
 */
public class ChatLayoutSetting {
    private final Context context;

    public ChatLayoutSetting(Context context) {
        this.context = context;
    }

    public void customizeChatLayout(ChatView chatView) {
        if (chatView == null) return;
        chatView.noticeLayout.setVisibility(View.GONE);
        chatView.chatAtLayout.setVisibility(View.GONE);
        chatView.rlvShortcuts.setVisibility(View.GONE);
    }
}

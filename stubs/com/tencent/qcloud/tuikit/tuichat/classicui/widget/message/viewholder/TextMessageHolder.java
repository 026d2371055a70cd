// Stand-in for TUIKit's TextMessageHolder: shows a text message (with emoji, the quote of the
// message it answers, and a revoked state) and any message without a holder of its own by its
// display string. A tap on a text with a web link reports the link.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ReplyPreviewBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ReplyMessageBean;

import java.util.regex.Matcher;

public class TextMessageHolder extends MessageContentHolder {
    private final TextView quoteText;
    private final TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        LinearLayout box = new LinearLayout(itemView.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        quoteText = new TextView(itemView.getContext());
        quoteText.setTextSize(12);
        quoteText.setTextColor(0xFF888888);
        msgBodyText = new TextView(itemView.getContext());
        msgBodyText.setTextSize(15);
        msgBodyText.setTextColor(0xFF222222);
        box.addView(quoteText);
        box.addView(msgBodyText);
        msgContentFrame.addView(box);
    }

    @Override
    public int getVariableLayout() {
        // Gives 0, unlike TUIKit, which returns a layout resource that is inflated into the
        // content frame; here the constructor builds the views in code instead.
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        ReplyPreviewBean preview = msg instanceof ReplyMessageBean ? ((ReplyMessageBean) msg).getReplyPreviewBean() : null;
        quoteText.setVisibility(preview == null ? View.GONE : View.VISIBLE);
        if (preview != null) {
            quoteText.setText(FaceManager.handlerEmojiText("回复 " + preview.getMessageSender() + "：" + preview.getMessageAbstract()));
        }
        if (msg.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            msgBodyText.setText(msg.isSelf() ? "你撤回了一条消息，重新编辑" : "对方撤回了一条消息");
            msgArea.setOnClickListener(v -> {
                if (msg.isSelf() && onItemClickListener != null) onItemClickListener.onReEditRevokeMessage(v, position, msg);
            });
            return;
        }
        String text = msg.onGetDisplayString();
        msgBodyText.setText(FaceManager.handlerEmojiText(text == null ? "" : text));
        String kind = msg.getClass().getSimpleName();
        Matcher link = Patterns.WEB_URL.matcher(text == null ? "" : text);
        String url = msg.getMsgType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && link.find() ? link.group() : null;
        msgArea.setOnClickListener(v -> {
            if ("CustomShareActivityBean".equals(kind)) {
                if (onItemClickListener != null) onItemClickListener.onShareActivityClick(v, msg);
            } else if ("CustomRobotAttendanceBean".equals(kind)) {
                if (onItemClickListener != null) onItemClickListener.onRobotCheckINClick(v, msg);
            } else if (url != null && onDodLogicListener != null) {
                onDodLogicListener.httpLinkClick(url);
            } else if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });
    }
}

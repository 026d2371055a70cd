// Stand-in for TUIKit's MessageContentHolder: the holder of a message with sender, avatar and
// bubble (a MessageItemView). A subclass names its content layout (getVariableLayout, inflated
// into msgContentFrame before the subclass's constructor goes on) and fills it in
// layoutVariableViews; taps on the bubble and avatar go to the list's OnItemClickListener.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.MessageRepliesBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

public abstract class MessageContentHolder extends MessageBaseHolder {
    protected TextView leftUserIcon;
    protected TextView rightUserIcon;
    protected TextView usernameText;
    protected TextView timeText;
    protected TextView replyCountText;
    protected LinearLayout msgArea;
    protected FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        MessageItemView item = (MessageItemView) itemView;
        leftUserIcon = item.leftUserIcon;
        rightUserIcon = item.rightUserIcon;
        usernameText = item.usernameText;
        timeText = item.timeText;
        replyCountText = item.replyCountText;
        msgArea = item.msgArea;
        msgContentFrame = item.msgContentFrame;
        int layout = getVariableLayout();
        if (layout != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
        }
    }

    /** The content layout, or 0 when the subclass builds its content in code. */
    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        boolean self = msg.isSelf();
        ((MessageItemView) itemView).setSelf(self);
        String name = ChatMessageBuilder.getUserNameFromMsg(msg);
        usernameText.setText(name);
        // Shows the sender's first letter in place of an avatar; TUIKit's holder loads the
        // sender's face image into its icon views.
        String initial = name == null || name.isEmpty() ? "?" : name.substring(0, 1);
        leftUserIcon.setText(initial);
        rightUserIcon.setText(initial);
        timeText.setText(DateFormat.format("MM-dd HH:mm", msg.getMessageTime() * 1000));
        itemView.setSelected(mAdapter != null && mAdapter.getSelectedPosition() == position);
        msgArea.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onMessageClick(v, position, msg);
        });
        View.OnLongClickListener longClick = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
                onItemClickListener.onMessageLongClick(v, msg);
            }
            return true;
        };
        msgArea.setOnLongClickListener(longClick);
        View.OnClickListener iconClick = v -> {
            if (onItemClickListener != null) onItemClickListener.onUserIconClick(v, position, msg);
        };
        View.OnLongClickListener iconLongClick = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconLongClick(v, position, msg);
                onItemClickListener.onUserIconLongClick(v, msg);
            }
            return true;
        };
        leftUserIcon.setOnClickListener(iconClick);
        rightUserIcon.setOnClickListener(iconClick);
        leftUserIcon.setOnLongClickListener(iconLongClick);
        rightUserIcon.setOnLongClickListener(iconLongClick);
        MessageRepliesBean replies = msg.getMessageRepliesBean();
        boolean showReplies = replies != null && replies.getRepliesSize() > 0
                && (mAdapter == null || !mAdapter.isReplyDetailMode());
        replyCountText.setVisibility(showReplies ? View.VISIBLE : View.GONE);
        if (showReplies) {
            replyCountText.setText(replies.getRepliesSize() + " 条回复");
            replyCountText.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onReplyDetailClick(msg);
            });
        }
        layoutVariableViews(msg, position);
    }
}

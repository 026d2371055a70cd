// Part of the TUIKit stand-in (TUIKit and its layouts aren't served): the row of one message,
// built in code: the time, then the avatar (left for others, right for the user), the sender's
// name, the message area with its content frame, and the replies line.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class MessageItemView extends LinearLayout {
    final TextView timeText;
    final LinearLayout row;
    final TextView leftUserIcon;
    final TextView rightUserIcon;
    final TextView usernameText;
    final LinearLayout msgArea;
    final FrameLayout msgContentFrame;
    final TextView replyCountText;

    public MessageItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = ScreenUtil.dip2px(8);
        setPadding(pad, pad / 2, pad, pad / 2);
        timeText = new TextView(context);
        timeText.setTextSize(11);
        timeText.setTextColor(Color.GRAY);
        timeText.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(timeText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        leftUserIcon = avatar(context);
        rightUserIcon = avatar(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        usernameText = new TextView(context);
        usernameText.setTextSize(12);
        usernameText.setTextColor(Color.DKGRAY);
        column.addView(usernameText);
        msgArea = new LinearLayout(context);
        msgArea.setOrientation(VERTICAL);
        msgArea.setPadding(pad, pad, pad, pad);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xFFF1F3F6);
        bubble.setCornerRadius(pad);
        msgArea.setBackground(bubble);
        msgContentFrame = new FrameLayout(context);
        msgArea.addView(msgContentFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        column.addView(msgArea, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        replyCountText = new TextView(context);
        replyCountText.setTextSize(12);
        replyCountText.setTextColor(0xFF3370FF);
        column.addView(replyCountText);
        row.addView(leftUserIcon);
        row.addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(rightUserIcon);
    }

    /**
     * The avatars are TextViews on a coloured circle, unlike TUIKit, whose avatars are image views
     * that load the user's face picture.
     */
    private static TextView avatar(Context context) {
        TextView view = new TextView(context);
        int size = ScreenUtil.dip2px(36);
        view.setLayoutParams(new LayoutParams(size, size));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xFF5B8DEF);
        view.setBackground(circle);
        return view;
    }

    /** Puts the row on the user's side (right) or the others' side (left). */
    void setSelf(boolean self) {
        leftUserIcon.setVisibility(self ? GONE : VISIBLE);
        rightUserIcon.setVisibility(self ? VISIBLE : GONE);
        ((LinearLayout) msgArea.getParent()).setGravity(self ? Gravity.END : Gravity.START);
        ((GradientDrawable) msgArea.getBackground()).setColor(self ? 0xFFD6E4FF : 0xFFF1F3F6);
    }
}

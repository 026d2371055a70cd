/*
 * Parses a custom IM message whose data object maps to CustomWolfTeam and exposes its fields
 * through null-safe getters. onProcessMessage builds a display string of sender name, a space,
 * then content, and keeps the bare content as text and extra. The parsed payload is stored in
 * mCustomBean, and each getter returns a fallback while it is null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomWolfTeamReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomWolfTeamBean extends TUIMessageBean {
    private String displayString = "";
    private String text = "";
    /**
     * Null until a payload parses. The getters then fall back to "" for strings, 0 for counts and
     * -1 for status.
     */
    private CustomWolfTeam mCustomBean;

    public String getCover() {
        if (mCustomBean != null) {
            return mCustomBean.cover;
        }
        return "";
    }

    public int getCur_count() {
        if (mCustomBean != null) {
            return mCustomBean.cur_count;
        }
        return 0;
    }

    public String getExtraTxt() {
        return text;
    }

    public String getMeta_id() {
        if (mCustomBean != null) {
            return mCustomBean.meta_id;
        }
        return "";
    }

    public String getRegion_id() {
        if (mCustomBean != null) {
            return mCustomBean.region_id;
        }
        return "";
    }

    /**
     * Supplies the TUIReplyQuoteBean subclass the base class uses for this message type.
     */
    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomWolfTeamReplyQuoteBean.class;
    }

    public int getTotal_count() {
        if (mCustomBean != null) {
            return mCustomBean.total_count;
        }
        return 0;
    }

    /**
     * -1 means no payload was parsed, while a parsed payload without status gives 0.
     */
    public int getWolfStatus() {
        if (mCustomBean != null) {
            return mCustomBean.status;
        }
        return -1;
    }

    @Override
    public String onGetDisplayString() {
        return displayString;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String customElemStr = new String(data);
        MessageCustom messageCustom = null;
        TUIChatLog.d("CustomWolfTeam","data = "+customElemStr);
        try {
            Gson gson = new Gson();
            // Malformed JSON throws JsonSyntaxException, which is caught below, so displayString
            // and text stay "".
            messageCustom = gson.fromJson(customElemStr, MessageCustom.class);
            if (messageCustom != null) {
                // Example: sender "Ann" and content "joined" give "Ann joined", with a plain space
                // unlike the scene bean's colon.
                displayString = ChatMessageBuilder.getUserName(v2TIMMessage) + " " + messageCustom.content;
                text = messageCustom.content;
                Gson gson2 = new Gson();
                String jsonData = gson2.toJson(messageCustom.data);
                // An absent data object round-trips to null, which keeps any earlier mCustomBean.
                CustomWolfTeam customBean = gson2.fromJson(jsonData, CustomWolfTeam.class);
                if (customBean != null) {
                    mCustomBean = customBean;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // text starts as "" and changes only to the parsed content, so a failed parse sets an
        // empty extra.
        setExtra(text);
    }
}

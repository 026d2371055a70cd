/*
 * Parses a custom IM message whose data object maps to CustomSceneFollow and exposes its fields
 * through null-safe getters. onProcessMessage builds a display string of sender name plus content
 * and keeps the bare content as text and extra. It also stores the parsed payload in mCustomBean.
 * Until a payload parses, each getter returns a fallback instead of failing.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod.CustomSceneFollowReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSceneFollowBean extends TUIMessageBean {
    private String displayString = "";
    private String text = "";
    /**
     * Null until a payload parses. The getters then fall back to "" for strings, 0 for coordinates
     * and -1 for status.
     */
    private CustomSceneFollow mCustomBean;

    public String getCover() {
        if (mCustomBean != null) {
            return mCustomBean.cover;
        }
        return "";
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

    public float getPosX() {
        if (mCustomBean != null && mCustomBean.pos != null) {
            return mCustomBean.pos.x;
        }
        return 0;
    }

    public float getPosY() {
        if (mCustomBean != null && mCustomBean.pos != null) {
            return mCustomBean.pos.y;
        }
        return 0;
    }

    public float getPosZ() {
        if (mCustomBean != null && mCustomBean.pos != null) {
            return mCustomBean.pos.z;
        }
        return 0;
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
        return CustomSceneFollowReplyQuoteBean.class;
    }

    /**
     * -1 means no payload was parsed. A parsed payload without a status key reads 0.
     */
    public int getSceneFollowStatus() {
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
        TUIChatLog.d("CustomSceneFollow","data = "+customElemStr);
        MessageCustom messageCustom = null;
        try {
            Gson gson = new Gson();
            // Malformed JSON throws JsonSyntaxException, which is caught below, leaving
            // displayString and text at "".
            messageCustom = gson.fromJson(customElemStr, MessageCustom.class);
            if (messageCustom != null) {
                // Example: sender name "Ann" and content "hi" give "Ann：hi" with a full-width
                // colon, while text keeps only "hi".
                displayString = ChatMessageBuilder.getUserName(v2TIMMessage) + "：" + messageCustom.content;
                text = messageCustom.content;
                Gson gson2 = new Gson();
                String jsonData = gson2.toJson(messageCustom.data);
                CustomSceneFollow customBean = gson2.fromJson(jsonData, CustomSceneFollow.class);
                // A null result, e.g. when data is absent and the round trip yields null, keeps
                // any earlier bean.
                if (customBean != null) {
                    mCustomBean = customBean;
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // text starts as "" and changes only to the parsed content, so a failed parse leaves the
        // extra as "".
        setExtra(text);
    }

}

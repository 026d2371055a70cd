/*
 * Turns a custom IM message with a JSON payload into a game-card chat item. onProcessMessage
 * decodes the custom element's bytes into MessageCustom and takes its top-level content as the
 * display text. It then converts the nested data object into GameCardEntity and copies title,
 * desc, background, biz and the biz_data fields onto this bean for the getters. The display string
 * and the extra are both that content text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.io.Serializable;

public class CustomGameCardBean extends TUIMessageBean {
    private String background;
    private String biz;
    private String bizId;
    /**
     * Stays 0 unless a biz_data object carrying a status was parsed.
     */
    private int bizStatus;

    private String bizUin;
    private String desc;
    private String text;

    private String title;
    public static class GameCardEntity implements Serializable {
        private String background;

        private String biz;

        private BizData biz_data;

        private String desc;

        private String title;

        public String getBackground() {
            return background;
        }

        public String getBiz() {
            return biz;
        }

        public BizData getBiz_data() {
            return biz_data;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setBiz(String biz) {
            this.biz = biz;
        }

        public void setBiz_data(BizData biz_data) {
            this.biz_data = biz_data;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The fields are private and have no accessors. The outer class reads them directly, and Gson
     * fills them from the keys id, status and uin.
     */
    public static class BizData implements Serializable{
        private String id;

        private int status;

        private String uin;
    }

    public String getBackground() {
        return background;
    }

    public String getBiz() {
        return biz;
    }

    public String getBizId() {
        return bizId;
    }
    public int getBizStatus() {
        return bizStatus;
    }
    public String getBizUin() {
        return bizUin;
    }

    public String getDesc() {
        return desc;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns null when no content was parsed, since text has no initializer.
     */
    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        byte[] data = v2TIMMessage.getCustomElem().getData();
        String customElemStr = new String(data);
        MessageCustom messageCustom = null;
        try {
            Gson gson = new Gson();
            // Malformed JSON throws JsonSyntaxException, which is caught below, so no field is
            // set.
            messageCustom = gson.fromJson(customElemStr, MessageCustom.class);
            if (messageCustom != null) {
                // text is set before the nested parse. A type mismatch inside data, such as a
                // non-numeric status, still keeps the text while the card fields stay unset.
                text = messageCustom.content;
                Log.w("自定义消息", "游戏卡片：  " + customElemStr);
                Gson gson2 = new Gson();
                // Round-trips data through JSON to get a typed GameCardEntity. If data is absent,
                // toJson yields "null", fromJson returns null, and every card field is skipped.
                String jsonData = gson2.toJson(messageCustom.data);
                GameCardEntity gameCardEntity = gson2.fromJson(jsonData, GameCardEntity.class);
                if (gameCardEntity != null) {
                    title = gameCardEntity.getTitle();
                    desc = gameCardEntity.getDesc();
                    background = gameCardEntity.getBackground();
                    biz = gameCardEntity.getBiz();
                    BizData bizData = gameCardEntity.getBiz_data();
                    // Without biz_data, bizId and bizUin stay null and bizStatus stays 0.
                    if (bizData != null) {
                        bizId = bizData.id;
                        bizUin = bizData.uin;
                        bizStatus = bizData.status;
                    }

                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Runs on every path, including a failed parse, so the extra can be null.
        setExtra(text);
    }
}

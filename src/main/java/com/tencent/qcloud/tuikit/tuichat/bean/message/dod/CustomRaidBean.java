/*
 * Parses a custom IM message whose JSON carries a top-level content plus a nested data object with
 * region_id, meta_id, nickname and content. onProcessMessage stores the top-level content as text,
 * used both for display and as the extra. It then maps the nested object through RaidEntity onto
 * this bean's fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.io.Serializable;

public class CustomRaidBean extends TUIMessageBean {
    private int region_id;
    private int meta_id;
    private String nickname;
    /**
     * Holds the nested data.content, which is separate from the top-level content kept in text.
     */
    private String insideContent;
    private String text;
    /**
     * Gson target for the nested data object. Keys must match the field names, and absent int keys
     * leave 0.
     */
    public static class RaidEntity implements Serializable {
        private String content;
        private int meta_id;
        private String nickname;
        private int region_id;

        public String getContent() {
            return content;
        }

        public int getMetaId() {
            return meta_id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRegionId() {
            return region_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMetaId(int mw_id) {
            this.meta_id = mw_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRegionId(int region_id) {
            this.region_id = region_id;
        }
    }

    public String getInsideContent() {
        return insideContent;
    }

    public int getMetaId() {
        return meta_id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRegionId() {
        return region_id;
    }
    public String getText() {
        return text;
    }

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
                // text is assigned before the nested parse, so a type error inside data keeps the
                // text but skips the entity fields.
                text = messageCustom.content;
                Log.w("自定义消息","海盗突袭：  "+customElemStr);
                Gson gson2 = new Gson();
                // Example: {"content":"A","data":{"content":"B","region_id":3}} yields text "A",
                // insideContent "B", region_id 3 and meta_id 0. An absent data round-trips to null
                // and leaves the four fields untouched.
                String jsonData = gson2.toJson(messageCustom.data);
                RaidEntity raidEntity = gson2.fromJson(jsonData, RaidEntity.class);
                if (raidEntity != null) {
                    region_id = raidEntity.getRegionId();
                    meta_id = raidEntity.getMetaId();
                    nickname = raidEntity.getNickname();
                    insideContent = raidEntity.getContent();
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Called even after a failed parse, so the extra can be null.
        setExtra(text);
    }
}

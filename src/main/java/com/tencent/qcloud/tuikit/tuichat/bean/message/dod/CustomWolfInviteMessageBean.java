/*
 * Parses a custom IM message with a top-level content and a nested data object carrying region_id
 * and meta_id. onProcessMessage stores the content as text, which is both the display string and
 * the extra. It then copies the two IDs from WolfInviteEntity for the getters.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.dod;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.io.Serializable;

public class CustomWolfInviteMessageBean extends TUIMessageBean {
    private int region_id;
    private int meta_id;
    private String text;
    /**
     * Gson target for the nested data. Keys must match the field names, and absent keys leave the
     * ints at 0.
     */
    public static class WolfInviteEntity implements Serializable {
        private int meta_id;
        private int region_id;

        public int getMetaId() {
            return meta_id;
        }

        public int getRegionId() {
            return region_id;
        }

        public void setMetaId(int mw_id) {
            this.meta_id = mw_id;
        }

        public void setRegionId(int region_id) {
            this.region_id = region_id;
        }
    }

    public int getMetaId() {
        return meta_id;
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
            // Malformed JSON throws JsonSyntaxException, which is caught below, leaving text null
            // and both IDs at 0.
            messageCustom = gson.fromJson(customElemStr, MessageCustom.class);
            if (messageCustom != null) {
                // Assigned before the nested parse, so a bad value inside data keeps the text.
                text = messageCustom.content;
                Log.w("自定义消息","狼人游戏邀请：  "+customElemStr);
                Gson gson2 = new Gson();
                // Round-trips data through JSON to type it. Example: {"meta_id":7,"region_id":2}
                // yields meta_id 7 and region_id 2, and a missing data object yields null and
                // skips both.
                String jsonData = gson2.toJson(messageCustom.data);
                WolfInviteEntity wolfInviteEntity = gson2.fromJson(jsonData, WolfInviteEntity.class);
                if (wolfInviteEntity != null) {
                    region_id = wolfInviteEntity.getRegionId();
                    meta_id = wolfInviteEntity.getMetaId();
                }
            }
        } catch (JsonSyntaxException e) {
            System.out.println(e.toString());
        }
        // Runs on every path, so a failed parse sets a null extra.
        setExtra(text);
    }
}

// Stand-in for TUIKit's reply message bean: a text message that answers another message; the
// answered message's preview comes from the "messageReply" cloud data.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.ReplyPreviewBean;

public class ReplyMessageBean extends TextMessageBean {
    private ReplyPreviewBean replyPreviewBean;

    public ReplyPreviewBean getReplyPreviewBean() {
        return replyPreviewBean;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        super.onProcessMessage(v2TIMMessage);
        replyPreviewBean = previewOf(v2TIMMessage);
    }

    /** The preview stored in a message's cloud data, or null when it answers nothing. */
    public static ReplyPreviewBean previewOf(V2TIMMessage message) {
        String data = message.getCloudCustomData();
        if (data == null || data.isEmpty()) return null;
        try {
            JsonObject o = JsonParser.parseString(data).getAsJsonObject();
            return o.has("messageReply") ? new Gson().fromJson(o.get("messageReply"), ReplyPreviewBean.class) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

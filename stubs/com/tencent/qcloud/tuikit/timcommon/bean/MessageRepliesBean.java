// Stand-in for TUIKit's MessageRepliesBean: the replies a message got, kept as JSON under
// "messageReplies" in the message's cloud custom data.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the replies as a list; fromCloudData fills it through Gson from the "messageReplies"
 * member of a JSON object, giving null for null, empty, unparsable or non-object data, and
 * toCloudData puts the list back into that object, keeping its other members, or into a new object
 * when the old data can't be read.
 */
public class MessageRepliesBean implements Serializable {
    private List<ReplyBean> replies = new ArrayList<>();

    public List<ReplyBean> getReplies() {
        return replies;
    }

    public int getRepliesSize() {
        return replies.size();
    }

    public void addReplyMessage(String messageID, String messageAbstract, String messageSender) {
        ReplyBean bean = new ReplyBean();
        bean.messageID = messageID;
        bean.messageAbstract = messageAbstract;
        bean.messageSender = messageSender;
        replies.add(bean);
    }

    /** Reads the replies from a message's cloud custom data; null when there are none. */
    public static MessageRepliesBean fromCloudData(String cloudCustomData) {
        if (cloudCustomData == null || cloudCustomData.isEmpty()) return null;
        try {
            JsonObject o = JsonParser.parseString(cloudCustomData).getAsJsonObject();
            if (!o.has("messageReplies")) return null;
            return new Gson().fromJson(o.get("messageReplies"), MessageRepliesBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** cloudCustomData with this bean stored under "messageReplies". */
    public String toCloudData(String cloudCustomData) {
        JsonObject o;
        try {
            o = cloudCustomData == null || cloudCustomData.isEmpty() ? new JsonObject()
                    : JsonParser.parseString(cloudCustomData).getAsJsonObject();
        } catch (RuntimeException e) {
            o = new JsonObject();
        }
        o.add("messageReplies", new Gson().toJsonTree(this));
        return o.toString();
    }

    public static class ReplyBean implements Serializable {
        private String messageID;
        private String messageAbstract;
        private String messageSender;

        public String getMessageID() {
            return messageID;
        }

        public String getMessageAbstract() {
            return messageAbstract;
        }

        public String getMessageSender() {
            return messageSender;
        }
    }
}

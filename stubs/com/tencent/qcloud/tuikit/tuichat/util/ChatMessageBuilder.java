// Stand-in for TUIKit's ChatMessageBuilder: builds the beans of messages to send (text, @text,
// image, custom, reply) on new IM messages, and beans of received IM messages.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.ZaldadorMessageATNameLocationBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ReplyPreviewBean;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class ChatMessageBuilder {
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        return ChatMessageParser.parse(message);
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parse(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildTextAtMessage(List<String> atUserList, String text) {
        return ChatMessageParser.parse(V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return ChatMessageParser.parse(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMMessage message = V2TIMManager.getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension);
        return ChatMessageParser.parse(message);
    }

    public static ReplyPreviewBean buildReplyPreviewBean(TUIMessageBean messageBean) {
        if (messageBean == null) return null;
        ReplyPreviewBean bean = new ReplyPreviewBean();
        bean.setMessageID(messageBean.getId());
        bean.setMessageAbstract(messageBean.onGetDisplayString());
        bean.setMessageSender(getUserNameFromMsg(messageBean));
        bean.setMessageType(messageBean.getMsgType());
        return bean;
    }

    /** A text message answering the message of the preview; indexs are where its @names stand. */
    public static TUIMessageBean buildReplyMessage(String text, ReplyPreviewBean preview, List<int[]> indexs) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text == null ? "" : text);
        if (preview != null) {
            JsonObject o = new JsonObject();
            o.add("messageReply", new Gson().toJsonTree(preview));
            message.setCloudCustomData(o.toString());
        }
        TUIMessageBean bean = ChatMessageParser.parse(message);
        if (indexs != null) {
            ZaldadorMessageATNameLocationBean at = new ZaldadorMessageATNameLocationBean();
            at.setIndexs(indexs);
            bean.setZaldadorMessageATNameLocationBean(at);
        }
        return bean;
    }

    /** The sender's nickname, or the sender id when there is none. */
    public static String getUserName(V2TIMMessage message) {
        if (message == null) return null;
        String nick = message.getNickName();
        return nick == null || nick.isEmpty() ? message.getSender() : nick;
    }

    public static String getUserNameFromMsg(TUIMessageBean bean) {
        return bean == null ? null : getUserName(bean.getV2TIMMessage());
    }

    static String replyTarget(V2TIMMessage message) {
        try {
            JsonObject o = JsonParser.parseString(message.getCloudCustomData()).getAsJsonObject();
            return o.getAsJsonObject("messageReply").get("messageID").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}

// Stand-in for TUIKit's SearchDataProvider: turns a search result into the chat to open at it.
package com.tencent.qcloud.tuikit.tuisearch.model;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean;

public class SearchDataProvider {
    public ChatInfo generateChatInfo(SearchDataBean bean) {
        ChatInfo info = new ChatInfo();
        info.setType(bean.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        info.setId(bean.isGroup() ? bean.getGroupID() : bean.getUserID());
        info.setChatName(bean.getTitle());
        if (bean.getLocateTimMessage() != null) {
            MessageInfo message = new MessageInfo();
            message.setTimMessage(bean.getLocateTimMessage());
            info.setLocateMessage(message);
        }
        return info;
    }
}

// Part of the TUIKit stand-in: a custom message whose businessID has no registered bean. Its
// display string is the payload's content text, or a fixed "[custom message]" text.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

public class CustomMessageBean extends TUIMessageBean {
    private String businessID;
    private String text;

    public String getBusinessID() {
        return businessID;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        text = "[自定义消息]";
        try {
            MessageCustom custom = new Gson().fromJson(new String(v2TIMMessage.getCustomElem().getData()), MessageCustom.class);
            if (custom != null) {
                businessID = custom.businessID;
                if (custom.content != null && !custom.content.isEmpty()) text = custom.content;
            }
        } catch (RuntimeException ignored) {
        }
        setExtra(text);
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }
}

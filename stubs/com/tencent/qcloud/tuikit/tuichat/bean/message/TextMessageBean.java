// Stand-in for TUIKit's TextMessageBean: a text message; extra is its text.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

/**
 * A message without a text element gets an empty text, which is then both its extra and its
 * display string.
 */
public class TextMessageBean extends TUIMessageBean {
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        text = v2TIMMessage.getTextElem() == null ? "" : v2TIMMessage.getTextElem().getText();
        setExtra(text);
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TextReplyQuoteBean.class;
    }
}

// Stand-in for TUIKit's TUIReplyQuoteBean: the quoted part shown inside a reply, made from the
// message that is replied to.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean implements Serializable {
    private TUIMessageBean messageBean;

    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
    }

    public void setMessageBean(TUIMessageBean messageBean) {
        this.messageBean = messageBean;
        onProcessReplyQuoteBean(messageBean);
    }

    public TUIMessageBean getMessageBean() {
        return messageBean;
    }
}

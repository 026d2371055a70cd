/*
 * Supplies the quoted text shown when a reply cites a wolf team message: the reply-quote hook
 * copies that message's extra text into the text field inherited from the text quote bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWolfTeamBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomWolfTeamReplyQuoteBean extends TextReplyQuoteBean {

    public CustomWolfTeamReplyQuoteBean() {

    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Messages of any other type fall through, and no text is set by this method.
        if (messageBean instanceof CustomWolfTeamBean) {
            CustomWolfTeamBean wolfTeamBean = (CustomWolfTeamBean) messageBean;
            setText(wolfTeamBean.getExtraTxt());
        }
    }
}

/*
 * Supplies the quoted text shown when a reply cites a scene-follow message: the reply-quote hook
 * copies that message's extra text into the text field inherited from the text quote bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply.dod;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSceneFollowBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

public class CustomSceneFollowReplyQuoteBean extends TextReplyQuoteBean {

    public CustomSceneFollowReplyQuoteBean() {

    }

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        // Any other message type is ignored, and no text is set by this method.
        if (messageBean instanceof CustomSceneFollowBean) {
            CustomSceneFollowBean sceneFollowBean = (CustomSceneFollowBean) messageBean;
            setText(sceneFollowBean.getExtraTxt());
        }
    }
}

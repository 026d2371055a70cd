// Stand-in for TUIKit's MergeMessageBean: several messages forwarded as one. The IM stand-in
// sends no merged messages, so no bean of this type is ever made; the app only tests for it.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class MergeMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
    }

    @Override
    public String onGetDisplayString() {
        return "[聊天记录]";
    }
}

// Stand-in for TUIKit's ImageMessageBean: an image message; the image is the sent file's path.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    private String dataPath;

    public String getDataPath() {
        return dataPath;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        dataPath = v2TIMMessage.getImageElem() == null ? null : v2TIMMessage.getImageElem().getPath();
        setExtra("[图片]");
    }

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }
}

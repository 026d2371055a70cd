// Stand-in for TUIKit's TUIChatUtils: the original image of an image message when it is on this
// device (the IM stand-in sends the file's own path), else null.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.File;

public class TUIChatUtils {
    public static String getOriginImagePath(TUIMessageBean bean) {
        V2TIMMessage message = bean == null ? null : bean.getV2TIMMessage();
        V2TIMImageElem elem = message == null ? null : message.getImageElem();
        if (elem == null || elem.getPath() == null) return null;
        return new File(elem.getPath()).isFile() ? elem.getPath() : null;
    }
}

// Stand-in for TUIKit's ImageUtil: where an image of a message is kept on this device, by the
// image's uuid and type (origin / thumb / large).
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUILogin;

import java.io.File;

public class ImageUtil {
    public static String generateImagePath(String uuid, int imageType) {
        Context context = TUILogin.getAppContext();
        File dir = new File(context == null ? System.getProperty("java.io.tmpdir") : context.getCacheDir().getPath(), "image");
        return new File(dir, imageType + "_" + uuid).getPath();
    }
}

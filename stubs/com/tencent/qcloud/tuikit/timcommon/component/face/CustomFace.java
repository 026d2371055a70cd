// Stand-in for TUIKit's CustomFace: one custom sticker of a face group, by its image url.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.io.Serializable;

public class CustomFace implements Serializable {
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}

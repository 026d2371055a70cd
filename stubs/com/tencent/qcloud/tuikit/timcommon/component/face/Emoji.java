// Stand-in for TUIKit's Emoji: one emoji of the face panel, its key in text ("[smile]") and the
// character drawn for it.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import java.io.Serializable;

public class Emoji implements Serializable {
    private final String faceKey;
    private final String glyph;

    public Emoji(String faceKey, String glyph) {
        this.faceKey = faceKey;
        this.glyph = glyph;
    }

    public String getFaceKey() {
        return faceKey;
    }

    public String getGlyph() {
        return glyph;
    }
}

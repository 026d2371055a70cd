// Stand-in for TUIKit's OnFaceInputListener: what the face panel tells its input.
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;

public interface OnFaceInputListener {
    void onEmojiClicked(String emojiKey);

    void onFaceClicked(ChatFace face);

    void onDeleteClicked();

    void onSendClicked();
}

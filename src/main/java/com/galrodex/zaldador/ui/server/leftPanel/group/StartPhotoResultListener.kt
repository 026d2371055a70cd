/*
 * Turns the media chosen in the photo flow into image data through the fragment and passes it to
 * the input view's callback.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView

class StartPhotoResultListener(
    private val back: InputView.SelectPicCallBack?,
    private val fragment: GroupChatFragment
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Null results return early, and a null callback skips delivery.
        result ?: return
        back?.callResultLogic(fragment.convertMediaToImageData(result))
    }

    /**
     * A cancel leaves the callback uncalled.
     */
    override fun onCancel() {
    }
}

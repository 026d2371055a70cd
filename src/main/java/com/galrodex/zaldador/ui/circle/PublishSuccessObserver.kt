/*
 * Handles a successful publish by clearing the draft and posting the selected channel id. It then
 * shows a toast, posts the published activity unless this was a finished video upload, and leaves
 * the screen.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.R
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class PublishSuccessObserver internal constructor(private val fragment: PublishDynamicFragment) : (MineActivity) -> Unit {
    override fun invoke(mineActivity: MineActivity) {
        fragment.clearDraft()
        val publishEvent = LiveEventBus.get<String>("BUS_KEY_PUBLISH_DYNAMIC_ID")
        publishEvent.post(fragment.getSelectedChannelId())
        // A finished video upload only gets the review prompt, and the activity is not posted.
        if (fragment.isUploadFinished && fragment.videoMode) {
            ZHToastUtils.showToast(fragment.getString(R.string.video_review_prompt))
        } else {
            ZHToastUtils.showToast(fragment.getString(R.string.successfully_published))
            // Raises the view count to at least 1, so a null or 0 count is posted as 1.
            mineActivity.browse_count = Math.max(mineActivity.browse_count ?: 0L, 1L)
            val eventBus = LiveEventBus.get<MineActivity>("BUS_KEY_PUBLISHED_DYNAMIC")
            eventBus.post(mineActivity)
        }
        fragment.navigateBack()
    }

}

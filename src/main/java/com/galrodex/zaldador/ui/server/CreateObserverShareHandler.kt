/*
 * Turns a ShareDynamicBean into an InviteLinkBean of type 2 and attaches a CustomShareActivity
 * card built from the fragment's current activity. It then shows a ShareBottomDialog under the tag
 * "share" through the fragment's child fragment manager. Every card field handles a null current
 * activity by falling back to an empty string, 0 or null.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

class CreateObserverShareHandler(private val fragment: ServerVideoListFragment) :
    Function1<ShareDynamicBean, Unit> {
    override fun invoke(it: ShareDynamicBean) {
        val bean = InviteLinkBean(
            it.outside_share_link,
            it.title, it.subtitle,
            it.picture,
            type = 2
        )
        val currentActivity = ServerVideoListFragment.`currentActivityOf`(fragment)
        val activity = CustomShareActivity().apply {
            this.activity_id = currentActivity?.id
            image = ServerVideoListFragment.`coverUrlOf`(fragment)
            // Content is used only when title is null, so an empty title is kept as it is.
            title = if (null == currentActivity?.title) {
                currentActivity?.content ?: ""
            } else {
                currentActivity?.title ?: ""
            }
            avatar = currentActivity?.user?.avatar ?: ""
            author = currentActivity?.user?.nickname ?: ""
            uid = currentActivity?.user?.id ?: ""
            // A null comment_count is shown as "0".
            commentCount = (currentActivity?.comment_count ?: 0L).toString()
            server_id = currentActivity?.server_id
            media_type = currentActivity?.media_type ?: 0
            // If the author's nickname is null or empty, the cached nickname of the current user
            // is used instead.
            user_server_name =
                if (TextUtils.isEmpty(currentActivity?.user?.nickname)) {
                    CacheUtil.getUserNickname()
                } else {
                    currentActivity?.user?.nickname
                }
            circle_channel_id = fragment.circleChannelId()
            topic_ids = currentActivity?.topic_ids ?: ""
        }
        bean.moment = activity
        // mServerID is set only when server_id is non-null; otherwise it keeps what the
        // InviteLinkBean constructor left there.
        currentActivity?.server_id?.let { serverID ->
            bean.mServerID = serverID
        }
        ShareBottomDialog.newInstance(bean)
            .show(fragment.childFragmentManager, "share")
    }
}

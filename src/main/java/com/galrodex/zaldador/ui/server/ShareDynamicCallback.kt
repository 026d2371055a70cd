/*
 * Turns a ShareDynamicBean into an InviteLinkBean that carries a CustomShareActivity built from
 * the fragment's selectedActivity. It then shows the share bottom dialog through the fragment's
 * childFragmentManager. Every call builds new bean and activity objects, and nothing is kept
 * between calls.
 */
package com.galrodex.zaldador.ui.server

import android.text.TextUtils
import com.galrodex.zaldador.ext.parseTopicIds
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

/** 回调：分享成功，弹出分享面板 */
class ShareDynamicCallback(private val fragment: ServerQuestionListFragment)
    : (ShareDynamicBean) -> Unit {

    /**
     * Every field reads fragment.selectedActivity when the callback runs, so a null activity yields
     * empty strings, 0 and null ids.
     */
    override fun invoke(it: ShareDynamicBean) {
        val bean = InviteLinkBean(it.outside_share_link, it.title,
            it.subtitle, it.picture, 2)
        val activity = CustomShareActivity()
        activity.activity_id = fragment.selectedActivity?.id
        activity.image = fragment.resolveCoverUrl()
        // The elvis chain falls back only on null, so an empty title string is kept and content is
        // not used.
        activity.title = fragment.selectedActivity?.title
            ?: fragment.selectedActivity?.content ?: ""
        activity.avatar = fragment.selectedActivity?.user?.avatar ?: ""
        activity.author = fragment.selectedActivity?.user?.nickname ?: ""
        activity.uid = fragment.selectedActivity?.user?.id ?: ""
        // A null comment_count becomes "0"; 12L becomes "12".
        activity.commentCount = (fragment.selectedActivity?.comment_count ?: 0L).toString()
        activity.server_id = fragment.selectedActivity?.server_id
        activity.media_type = fragment.selectedActivity?.media_type ?: 0
        // 动态作者昵称为空时使用本地缓存的昵称
        activity.user_server_name = if (TextUtils.isEmpty(fragment.selectedActivity?.user?.nickname))
            CacheUtil.getUserNickname()
        else
            fragment.selectedActivity?.user?.nickname
        activity.circle_channel_id = fragment.serverChannelId
        activity.topic_ids = parseTopicIds(fragment.selectedActivity?.content_link)
        bean.moment = activity
        // When server_id is null, mServerID keeps the bean's default.
        fragment.selectedActivity?.server_id?.let { serverId ->
            bean.mServerID = serverId
        }
        ShareBottomDialog.newInstance(bean).show(fragment.childFragmentManager, "share")
    }
}

/*
 * Builds share data from the loaded ShareDynamicBean and the current dynamic, then opens the share
 * bottom sheet. The InviteLinkBean holds the outside link, title, subtitle, picture and a channel
 * flag. A CustomShareActivity is filled from the activity's dynamic data and attached as its
 * moment.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.ShareDynamicBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

/**
 * 分享数据加载成功回调处理器
 */
class ShareDataHandler(private val activity: DynamicDetailActivity) {
    fun onShareDataLoaded(shareDynamic: ShareDynamicBean) {
        val shareInfo = InviteLinkBean(
            shareDynamic.outside_share_link,
            shareDynamic.title,
            shareDynamic.subtitle,
            shareDynamic.picture,
            if (activity.canShareToChannel) 2 else 3
        )
        // getActivityData() is read again for each field, and a missing value falls back to an
        // empty string or null.
        val moments = CustomShareActivity().apply {
            this.activity_id = activity.dynamicId
            this.image = activity.getCoverUrl()
            // The title falls back to the content, then to an empty string.
            title = activity.getActivityData()?.title ?: activity.getActivityData()?.content ?: ""
            avatar = activity.getActivityData()?.user_info?.avatar ?: ""
            author = activity.getActivityData()?.user_info?.nickname ?: ""
            uid = activity.getActivityData()?.user_info?.id ?: ""
            // A missing comment count becomes the string "0".
            commentCount = (activity.getActivityData()?.comment_count ?: 0L).toString()
            server_id = activity.getActivityData()?.server_id
        }
        // An empty or null user_server_name falls back to the current user's nickname from
        // CacheUtil.
        moments.user_server_name =
            if (TextUtils.isEmpty(activity.getActivityData()?.user_server_name))
                CacheUtil.getUserNickname()
            else
                activity.getActivityData()?.user_server_name
        moments.circle_channel_id =
            activity.getActivityData()?.circle_channel?.circle_channel_id
        shareInfo.moment = moments
        // mServerID is only set when a server ID exists; otherwise the bean keeps its own value.
        activity.getActivityData()?.server_id?.let { shareInfo.mServerID = it }
        ShareBottomDialog
            .newInstance(shareInfo)
            .show(activity.supportFragmentManager, "share")
    }
}

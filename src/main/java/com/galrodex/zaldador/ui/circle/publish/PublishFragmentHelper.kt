/*
 * Opens the matching publish screen, either to write a new post or to edit an existing one. Both
 * entry points pick a navigation action from the channel type and fall back to the dynamic post
 * screen. Each passes a bundle that marks the mode as first publish or edit. The bundle also
 * carries the channel type, which becomes DEFAULT when none is given.
 */
package com.galrodex.zaldador.ui.circle.publish

import android.app.Activity
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.ServerTopicBean

//发布的管理类
object PublishFragmentHelper {

    /**
     * 打开发动态
     * @param channelType PublishCircleChannelType.value
     * @param homeChannelType 用于圈圈页面跳转
     */
    fun openPublish(
        activity: Activity?,
        serverId: String?,
        channelId: String?,
        channelType: Int? = null,
        homeChannelType:Int? = null,
        topicCarry: ServerTopicBean? = null,
        isFromWebTask: Boolean = false,
        isFromTopic: Boolean = false//从话题页面跳转来
    ) {
        // Without a server id nothing happens. A null channelId is sent as an empty string
        // instead.
        if (null != serverId) {
            // A null or unlisted channel type, such as the DEFAULT value, falls through to the
            // dynamic post action.
            val roId = when {
                channelType == PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value -> R.id.action_publish_notice
                channelType == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.id.action_publish_question
                channelType == PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value -> R.id.action_publish_strategy
                else -> R.id.action_publish_dynamic
            }
            // homeChannelType and topicCarry go into the bundle even when null. The two flags
            // default to false.
            activity?.navigateAction(
                roId,
                bundleOf(
                    "KEY_SERVER_ID" to serverId,
                    "CIRCLE_CHANNEL_ID" to (channelId ?: ""),
                    "PUBLISH_DYNAMIC_TYPE" to BasePublishFragment.PublishDynamicType.PUBLISH_FIRST.type(),
                    "PUBLISH_CIRCLE_CHANNEL_TYPE" to (channelType ?: PublishCircleChannelType.DEFAULT.value),
                    "KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE" to homeChannelType,
                    "KEY_PUBLISH_TOPIC_CARRY" to topicCarry,
                    "KEY_IS_FROM_WEB_TASK" to isFromWebTask,
                    "KEY_IS_FROM_TOPIC" to isFromTopic
                )
            )
        }
    }

    fun openEditDynamic(
        activity: Activity?,
        dynamicDetail: ActivityV1?,
        channelType: Int?
    ) {
        // Editing needs the existing post, so a null dynamicDetail means no navigation. No server
        // or channel id is passed here, only the post itself.
        if (null != dynamicDetail) {
            val roId = when {
                channelType == PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value -> R.id.action_publish_notice
                channelType == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.id.action_publish_question
                channelType == PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value -> R.id.action_publish_strategy
                else -> R.id.action_publish_dynamic
            }
            activity?.navigateAction(
                roId,
                bundleOf(
                    "KEY_DYNAMIC_DETAIL" to dynamicDetail,
                    "PUBLISH_DYNAMIC_TYPE" to BasePublishFragment.PublishDynamicType.PUBLISH_EDIT.type(),
                    "PUBLISH_CIRCLE_CHANNEL_TYPE" to (channelType ?: PublishCircleChannelType.DEFAULT.value)
                )
            )
        }
    }

    /** The key of a publish draft as the publish page keeps it: a notice's or a guide's per channel, the others' per server. */
    fun buildDraftKey(publishType: Int, serverId: String, channelId: String?): String =
        if ((publishType == PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value || publishType == PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value)
            && !channelId.isNullOrBlank()) "publish_${serverId}_$channelId" else "publish_$serverId"

    /**
     * A copied publish share text, "myst5@@<server id>" with an optional "@@<channel id>", opens
     * the publish screen of that server and channel.
     */
    fun handlePublishClearance(activity: Activity?, clipboardText: String) {
        val parts = clipboardText.removePrefix("myst5@@").split("@@")
        val serverId = parts[0].trim()
        if (serverId.isNotEmpty()) openPublish(activity, serverId, parts.getOrNull(1)?.trim())
    }
}

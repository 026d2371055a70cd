/*
 * Helpers of the server feed lists (ServerQuestionListFragment and its header modules): where a
 * post or a user opens from a list, the circle channel kinds, the banner size and a few URL reads.
 */
package com.galrodex.zaldador.ext

import android.net.Uri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment

/** A banner spans the screen less 16dp each side, at 16:7. */
fun getBannerHeight(): Int = (ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dp2px(32f)) * 7 / 16

/** The array as a JSON array string, or "" for null. */
fun Array<String>?.getJsonStr(): String = if (this == null) "" else GsonUtils.toJson(this)

/** The query parameter as an Int, or 0 when it is missing or not a number. */
fun Uri.getQueryInt(key: String): Int = getQueryParameter(key)?.toIntOrNull() ?: 0

/** The recommend and latest channels gather the posts of every channel of the server. */
fun isAggregateChannel(circleChannelType: Int?): Boolean =
    circleChannelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_RECOMMEND.value || isLatestChannel(circleChannelType)

fun isLatestChannel(circleChannelType: Int?): Boolean =
    circleChannelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_LATEST.value

/** The post id of a web link to a post: its activity_id (or id) query parameter. */
fun parseDynamicIdFromUrl(url: String?): String? {
    if (url.isNullOrBlank()) return null
    val uri = Uri.parse(url)
    return uri.getQueryParameter("activity_id") ?: uri.getQueryParameter("id")
}

/** The small icon a hot post shows for its kind; 0 (none) for a plain post. */
fun Int?.toPublishTypeIcon(): Int = when (this) {
    PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value -> R.drawable.tag_question_in_text
    else -> 0
}

/**
 * Opens a post from a list: a long article (longEssayUrl) in the web page, a video post (item) in
 * its video page, any other post in its detail. from is the server the list belongs to, when the
 * detail should treat it as that server's post; isShowKeyboard opens it to answer.
 */
fun Fragment.navigateToDynamicDetail(
    documentId: String,
    isMe: Boolean = false,
    isShowKeyboard: Boolean = false,
    from: String = "",
    longEssayUrl: String? = null,
    item: MineActivity? = null
) {
    if (!longEssayUrl.isNullOrBlank()) {
        openScheme(requireActivity(), longEssayUrl)
        return
    }
    if (item != null && item.media_type == DynamicType.DYNAMIC_VIDEO.status) {
        DynamicVideoFragment.start(requireActivity(), item, isFromServer = from.isNotEmpty())
        return
    }
    DynamicDetailActivity.start(requireActivity(), documentId, isExpanded = isShowKeyboard, isFromServer = from.isNotEmpty())
}

/** Opens a user's card, as the post detail does for its author. */
fun Fragment.navigateToUserHome(userId: String) {
    if (userId.isBlank()) return
    UserInfoDialogFragment.newInstance(userId, "").show(childFragmentManager, "PersonalInfo")
}

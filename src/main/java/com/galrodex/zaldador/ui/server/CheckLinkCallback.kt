/*
 * Routes the fragment's pendingLink once a link check returns, choosing by link_type between the
 * invite screen and the dynamic detail screen, then clears pendingLink. pendingLink acts as shared
 * state, so the fragment has to set it before the result arrives.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ext.getDynamicIdFromLink
import com.galrodex.zaldador.ext.toDynamicDetail
import com.galrodex.zaldador.ext.toServerInvite
import com.galrodex.model.bean.CheckLinkBean

/** 回调：检查链接成功，按链接类型跳转 */
class CheckLinkCallback(private val fragment: ServerQuestionListFragment)
    : (CheckLinkBean) -> Unit {

    override fun invoke(it: CheckLinkBean) {
        // allow must be exactly true, so null counts as false, and pendingLink must not be blank;
        // otherwise nothing runs and pendingLink is kept.
        if (it.allow == true && !fragment.pendingLink.isNullOrBlank()) {
            val linkType = it.link_type
            if (linkType == 1) {
                fragment.toServerInvite(inviteLink = fragment.pendingLink, channelId = "",
                    source = fragment.pageSource())
            } else if (linkType == 2) {
                // Type 2 opens the invite screen only when join_server is not 2, but pendingLink
                // is cleared in both cases.
                if (it.join_server != 2) {
                    fragment.toServerInvite(inviteLink = fragment.pendingLink, linkType = 2,
                        source = fragment.pageSource())
                }
            } else if (linkType == 3) {
                val dynamicId = getDynamicIdFromLink(fragment.pendingLink)
                if (!dynamicId.isNullOrBlank()) {
                    // A serverId is passed only when circle ids should be compared; a null
                    // serverId becomes "".
                    val serverId = if (fragment.isShouldCompareCircleId())
                        fragment.serverId ?: "" else ""
                    fragment.toDynamicDetail(dynamicId = dynamicId, isQuestion = true,
                        serverId = serverId, longEssayUrl = null)
                }
            }
            // Runs for every link type, including types not matched above, so each checked link is
            // handled at most once.
            fragment.pendingLink = ""
        }
    }
}

/*
 * Handles a link-check result for the URL the fragment has pending. It acts only when the check
 * allows the link and the pending URL is not blank. It then picks a route by link_type and clears
 * the pending URL. Types 1 and 2 navigate by URL with the current server id, and type 3 opens a
 * resolved dynamic page as video. Any other link_type navigates nowhere but still clears the URL.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ext.navigateTo
import com.galrodex.zaldador.ext.navigateToPage
import com.galrodex.zaldador.ext.resolveDynamicUrl
import com.galrodex.model.bean.CheckLinkBean

class SubscribeBusCheckLinkHandler(private val fragment: ServerVideoListFragment) :
    Function1<CheckLinkBean, Unit> {
    override fun invoke(it: CheckLinkBean) {
        // allow is compared with true, so a null allow counts as denied, and the pending URL is
        // kept in that case.
        if (it.allow == true && !ServerVideoListFragment.`pendingUrlOf`(fragment).isNullOrBlank()) {
            when (it.link_type) {
                1 -> {
                    navigateTo(
                        fragment,
                        url = ServerVideoListFragment.`pendingUrlOf`(fragment),
                        channelId = "",
                        serverID = fragment.currentServerId()
                    )
                }

                2 -> {
                    // When join_server is 2, nothing opens, but the URL is still cleared below.
                    if (it.join_server != 2) {
                        navigateTo(
                            fragment,
                            url = ServerVideoListFragment.`pendingUrlOf`(fragment),
                            type = 2,
                            serverID = fragment.currentServerId()
                        )
                    }
                }

                3 -> {
                    val refine = resolveDynamicUrl(ServerVideoListFragment.`pendingUrlOf`(fragment))
                    // If resolveDynamicUrl returns a blank string, nothing opens.
                    if (!refine.isNullOrBlank()) {
                        // The current circle id is passed only when shouldCompareCircleIdOf is
                        // true. Otherwise, or when that id is null, an empty string is passed.
                        val comparedCircleID = if (ServerVideoListFragment.`shouldCompareCircleIdOf`(fragment)) {
                            fragment.currentCircleId() ?: ""
                        } else {
                            ""
                        }
                        navigateToPage(
                            fragment,
                            url = refine,
                            isVideo = true,
                            comparedCircleID = comparedCircleID,
                            topicId = null,
                            mediaType = it.media_type
                        )
                    }
                }
            }
            // Because the URL is cleared, a repeated result fails the blank check above and is
            // ignored.
            ServerVideoListFragment.`setPendingUrlOf`(fragment, "")
        }
    }
}

/*
 * When a link check fails, the held link is opened as a server at the current page position and
 * then cleared.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.navigateToServer
import com.galrodex.mvvm.network.AppException

class CheckLinkError(private val owner: QACommentFragment) {
    fun onCheckLinkError(it: AppException) {
        owner.navigateToServer(serveId = owner.linkStr, channelId = "", position = owner.getPagePosition())
        owner.linkStr = ""
    }
}

/*
 * Acts on a link check result only when it is allowed and the fragment still holds a non-blank
 * linkStr: types 1 and 2 open the link as a server, and type 3 opens a web page for the parsed
 * URL.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.navigateToServer
import com.galrodex.zaldador.ext.navigateToWeb
import com.galrodex.zaldador.ext.parseWebUrl
import com.galrodex.model.bean.CheckLinkBean

class CheckLinkSuccess(private val owner: QACommentFragment) {
    fun onCheckLinkResult(it: CheckLinkBean) {
        val result = it
        if (result.allow == true) {
            // A blank linkStr opens nothing and is kept.
            if (!owner.linkStr.isBlank()) {
                val linkType = result.link_type

                if (linkType == 1) {
                    // Type 1 passes an empty channel id; type 2 passes it = 2 with no channel id
                    // instead.
                    owner.navigateToServer(
                        serveId = owner.linkStr,
                        channelId = "",
                        position = owner.getPagePosition(),
                    )
                } else if (linkType == 2) {
                    val joinServer = result.join_server
                    owner.navigateToServer(
                        position = owner.getPagePosition(),
                        it = 2,
                        serveId = owner.linkStr,
                    )
                } else if (linkType == 3) {
                    //进入web加载界面
                    val linkWeb = parseWebUrl(owner.linkStr)
                    // If parsing gives null or blank, no page opens, but linkStr is still cleared
                    // below.
                    if (!linkWeb.isNullOrBlank()) {
                        owner.navigateToWeb(
                            linkUrl = linkWeb,
                            position = owner.getPagePosition(),
                        )
                    }
                }
                // Cleared for every allowed non-blank link, even an unknown link type.
                owner.linkStr = ""
            }
        }
    }
}

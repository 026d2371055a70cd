/*
 * Opens, from a fragment, what a list item links to: a page by its url_type (navigateToPage), or an
 * app link once the server has checked it (checkLink, navigateToLink). originEntrance is the page
 * they are opened from, handed on to the page opened.
 */
package com.galrodex.zaldador.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.zaldador.network.apiService
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.util.qcloud.DataCallBack
import kotlinx.coroutines.launch

/** url_type 2 is a mini program's page; the others are a daoke://page link of the app or a web page. */
fun Fragment.navigateToPage(url: String?, urlType: Int, originEntrance: String? = "") {
    if (url.isNullOrBlank()) return
    if (urlType == 2) WebActivity.start(requireContext(), url, type = 1) else openScheme(requireActivity(), url, originEntrance)
}

/** GET /feed/v1/activity/check_link: what an app link points at; an allowed link reaches the callback. */
fun Fragment.checkLink(url: String?, callBack: DataCallBack<CheckLinkBean>) {
    if (url.isNullOrBlank()) return
    lifecycleScope.launch {
        val answer = runCatching { apiService().checkLink(0, url) }.getOrNull() ?: return@launch
        if (answer.isSuccess() && answer.data.allow) callBack.onSuccess(answer.data)
    }
}

/**
 * Opens a server (serveId) from a checked link, in the channel when one is given; position (the
 * row or page it was opened from) and it (the link's join_server) go to the log with it.
 */
fun Fragment.navigateToServer(serveId: String, channelId: String = "", position: Int = 0, it: Int = 0) =
    navigateToChat(requireActivity(), serveId, channelId, null, null, "position=$position join=$it")

/** Opens a checked web link in the app's web page. */
fun Fragment.navigateToWeb(linkUrl: String, position: Int = 0) = WebActivity.start(requireContext(), linkUrl, "")

/** The web address in a link text, or null when it holds none. */
fun parseWebUrl(text: String?): String? = extractShortUrl(text)?.url

/** Opens a checked app link in the app. */
fun Fragment.navigateToLink(url: String?, originEntrance: String? = "", mediaType: Int? = null) {
    openScheme(requireActivity(), url, originEntrance)
}

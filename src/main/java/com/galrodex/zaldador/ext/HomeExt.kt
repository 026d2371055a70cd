/*
 * The home shell's links: daoke://page deep links (SchemeActivity, push taps, "go watch" buttons),
 * a chat opened from a push, share codes and short links read from the clipboard.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.galrodex.model.bean.ChannelV3
import com.galrodex.model.bean.ServerConcise
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.util.CacheUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zaldador.utilslib.bean.ChatBubble

/** A short link found in a text, with its kind (a ShortUrlType.type). */
data class ShortUrl(val type: Int, val url: String)

private val shortUrlRegex = Regex("https?://[^\\s]+")

/**
 * Opens the page a daoke://page link names: a post (type dynamic_detail, dynamicid) or a web page
 * (type open_web, url, h5Type). game_search_server is the shell's role detection. Nothing opens
 * while logged out: the shell keeps the link pending and parses it again after the login.
 */
fun analysisScheme(activity: Activity, intent: Intent?) {
    val uri = intent?.data ?: return
    if (CacheUtil.getToken().isEmpty()) return
    val previousPage = intent.getStringExtra("KEY_PREVIOUS_PAGE_DATA") ?: ""
    LogUtils.i("analysisScheme $uri")
    when (uri.getQueryParameter("type")) {
        SchemeActivity.SchemeType.DYNAMIC_DETAIL.type ->
            DynamicDetailActivity.start(activity, uri.getQueryParameter("dynamicid"), isExtLink = true)
        SchemeActivity.SchemeType.OPEN_WEB.type -> {
            val url = uri.getQueryParameter("url")
            if (url.isNullOrBlank()) return
            openWeb(activity, url, uri.getQueryParameter("h5Type")?.toIntOrNull() ?: 0, previousPage)
        }
    }
}

private fun openWeb(activity: Activity, url: String, type: Int, previousPage: String?) =
    WebActivity.start(activity, url, "", type, "", previousPage)

/** Opens a link: a daoke://page link through analysisScheme, an http(s) link in the web page. */
fun openScheme(activity: Activity, url: String?, previousPage: String? = "") {
    if (url.isNullOrBlank()) return
    if (url.startsWith("daoke://page")) {
        analysisScheme(
            activity,
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("KEY_PREVIOUS_PAGE_DATA", previousPage)
        )
    } else if (url.startsWith("http://") || url.startsWith("https://")) {
        openWeb(activity, url, 0, previousPage)
    }
}

/**
 * Opens a server's group chat: the circle panel shows the server (chatId) and opens the chat of groupId,
 * else of channelId (BUS_KEY_SHOW_CIRCLE_ID, received by LeftListFragment), as the other shell does for a group push.
 */
fun navigateToChat(
    activity: Activity,
    chatId: String,
    channelId: String = "",
    groupId: String?,
    chatName: String?,
    lastPageReportData: String? = ""
) {
    LogUtils.i("navigateToChat ${activity.localClassName} cid=$chatId channel=$channelId group=$groupId from=$lastPageReportData")
    val server = ServerConcise(id = chatId, name = chatName, channels = listOf(ChannelV3(channelId)).filter { channelId.isNotEmpty() })
    server.group_id = groupId
    LiveEventBus.get<ServerConcise>("BUS_KEY_SHOW_CIRCLE_ID").post(server)
}

/** The first http(s) link in the text; its `type` query parameter tells its kind (0 when absent). */
fun extractShortUrl(text: String?): ShortUrl? {
    val url = text?.let { shortUrlRegex.find(it)?.value } ?: return null
    return ShortUrl(Uri.parse(url).getQueryParameter("type")?.toIntOrNull() ?: 0, url)
}

/** True while this process went through the app's start (the welcome screen made it ready). */
fun isAppAlive(): Boolean = GApp.isAppReady

/** Loads the chat bubble images into the image cache, so the chat shows them at once. */
fun preloadChatBubble(bubble: ChatBubble) {
    listOf(bubble.left_android, bubble.right_android).filterNot { it.isNullOrBlank() }.forEach {
        Glide.with(GApp.instance).load(it).preload()
    }
}

/** The Uri of a daoke://page link, for an intent that SchemeActivity receives. */
fun parseSchemeUri(url: String): Uri = Uri.parse(url.trim())

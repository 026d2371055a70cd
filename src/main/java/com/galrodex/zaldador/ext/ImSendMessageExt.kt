/*
 * Holds chat helpers: a source-type lookup for H5 links, keyword matching against cached config,
 * and senders for custom messages. The share-activity and web-card senders wrap their payload as
 * JSON in a MessageCustom with a businessID. They then hand the result to sendC2CCustomMessage or
 * sendGroupCustomMessage, which build a new presenter and chat info on every call and send through
 * it. A blank target id or null payload returns silently, and the callback is never invoked.
 */
package com.galrodex.zaldador.ext

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.ext.util.toJsonString
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWebCard
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

/**
 * 获取跳转H5页来源参数
 */
fun String?.getAppSourceType(): Int {
    // Checks run in order and the later one wins, so a link containing both "/immerse/" and
    // "/mini/" gives 2; a null link gives 1.
    var h5Source = 1
    if (this?.contains("/immerse/") == true) {
        h5Source = 4
    }
    if (this?.contains("/mini/") == true) {
        h5Source = 2
    }
    return h5Source
}

/**
 * 用 | 作为分割符.
 */
fun String?.containsKeyword(keyword: String?): Boolean {
    // The receiver is the key passed to getChivalrousKeywordConfig, not the text searched. For
    // example, a config of "a|b" with keyword "xbx" returns true; a null config or any exception
    // returns false.
    if (this.isNullOrBlank() || keyword.isNullOrBlank()) return false
    return kotlin.runCatching {
        CacheUtil.getChivalrousKeywordConfig(this) ?.run {
            val keywords = split("|")
            keywords.any { keyword.contains(it) }
        }
    }.getOrNull() ?: false
}

fun sendC2CCustomMessage(
    toUserId: String?, chatName: String?, customContent: String?,
    callback: IUIKitCallback<TUIMessageBean?>?
) {
    // Returns without calling callback, so callers get no result for blank input.
    if (toUserId.isNullOrBlank() || customContent.isNullOrBlank()) {
        return
    }
    // Each call creates its own presenter, so no chat state carries over between sends.
    val c2CChatPresenter = C2CChatPresenter()
    val chatInfo = ChatInfo()
    chatInfo.type = 1
    chatInfo.id = toUserId
    chatInfo.chatName = chatName ?: ""
    c2CChatPresenter.chatInfo = chatInfo
    val tuiMessageBean = ChatMessageBuilder.buildCustomMessage(customContent, "", null)
    c2CChatPresenter.sendMessage(tuiMessageBean, false, callback)
}

fun sendGroupCustomMessage(
    groupId: String?, groupName: String, serverNickName: String? = null, customContent: String?,
    callback: IUIKitCallback<TUIMessageBean?>? = null
) {
    if (groupId.isNullOrBlank() || customContent.isNullOrBlank()) {
        return
    }
    val groupChatPresenter = GroupChatPresenter()
    val groupChatInfo = GroupInfo()
    groupChatInfo.type = 2
    groupChatInfo.id = groupId
    groupChatInfo.chatName = groupName
    // A blank nickname leaves the field unset, which covers the empty string
    // sendShareActivityToGroup passes for a null user_server_name.
    if (!serverNickName.isNullOrBlank()) {
        groupChatInfo.serverNickName = serverNickName
    }
    groupChatPresenter.groupInfo = groupChatInfo
    val tuiMessageBean = ChatMessageBuilder.buildCustomMessage(customContent, "", null)
    groupChatPresenter.sendMessage(tuiMessageBean, false, callback)
}

fun sendShareActivityToC2C(toUserId: String?, nickname: String?, activity: CustomShareActivity?, callback: IUIKitCallback<TUIMessageBean?>?) {
    if (toUserId.isNullOrBlank() || activity == null) {
        return
    }
    // The activity is serialized to JSON and nested as a string inside the MessageCustom JSON, so
    // the receiving side must decode the payload twice.
    val customData = MessageCustom().apply {
        businessID = "shareActivity"
        data = activity.toJsonString()
    }
    val content = customData.toJsonString()
    sendC2CCustomMessage(
        toUserId = toUserId,
        chatName = nickname,
        customContent = content,
        callback = callback
    )
}

fun sendShareActivityToGroup(toGroupId: String?,toGroupName: String?, activity: CustomShareActivity?, callback: IUIKitCallback<TUIMessageBean?>?) {
    if (toGroupId.isNullOrBlank() || activity == null) {
        return
    }
    val customData = MessageCustom().apply {
        businessID = "shareActivity"
        data = activity.toJsonString()
    }
    val content = customData.toJsonString()
    sendGroupCustomMessage(
        groupId = toGroupId,
        groupName = toGroupName ?: "",
        serverNickName = activity.user_server_name ?: "",
        customContent = content,
        callback = callback
    )
}

fun sendWebCardToC2C(toUserId: String?, nickname: String, webCard: CustomWebCard?, content: String?, callback: IUIKitCallback<TUIMessageBean?>?) {
    if (toUserId.isNullOrBlank() || webCard == null) {
        return
    }
    // This overwrites h5Type on the caller's own webCard object before serializing it, so the
    // change is visible to the caller afterwards.
    webCard.h5Type = webCard.link.getAppSourceType()
    val customData = MessageCustom().apply {
        businessID = "web_card"
        data = webCard.toJsonString()
        // The optional text travels beside the serialized card, and a null value is sent as an
        // empty string.
        this.content = content ?: ""
    }
    sendC2CCustomMessage(
        toUserId = toUserId,
        chatName = nickname,
        customContent = customData.toJsonString(),
        callback = callback
    )
}

fun sendWebCardToGroup(toGroupId: String?,toGroupName: String?, webCard: CustomWebCard?, content: String?, callback: IUIKitCallback<TUIMessageBean?>?) {
    if (toGroupId.isNullOrBlank() || webCard == null) {
        return
    }
    webCard.h5Type = webCard.link.getAppSourceType()
    val customData = MessageCustom().apply {
        businessID = "web_card"
        data = webCard.toJsonString()
        this.content = content ?: ""
    }
    // Unlike sendShareActivityToGroup, no serverNickName is passed, so the default null leaves it
    // unset.
    sendGroupCustomMessage(
        groupId = toGroupId,
        groupName = toGroupName ?: "",
        customContent = customData.toJsonString(),
        callback = callback
    )
}

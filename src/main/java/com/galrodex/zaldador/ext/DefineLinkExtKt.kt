/*
 * Encodes and decodes in-app link strings made of a fixed prefix followed by Base64 of a JSON
 * DefineLinkBean. buildDefineLink writes an at-member link carrying the member uid.
 * parseDefineLink reverses it and returns null for other strings or bad payloads. The getters pull
 * the id for one link type.
 */
package com.galrodex.zaldador.ext

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.local.DefineLinkBean
import com.galrodex.model.bean.local.LinkLogicBean

fun String?.parseDefineLink(): DefineLinkBean? {
    return runCatching {
        if (this != null && this.startsWith("https://define_link.cc/")) {
            // the payload follows the 23-character link prefix
            val decories: ByteArray = Base64.decode(this.substring(23), Base64.NO_WRAP)
            // String(bytes) decodes with the platform default charset, which is UTF-8 on Android.
            GsonUtils.fromJson(String(decories), DefineLinkBean::class.java)
        } else {
            null
        }
    }.getOrNull()
}
fun DefineLinkBean?.getLinkAtId(): String? {
    // A null bean or another type gives an empty string here. getLinkTopicId gives null in the
    // same case.
    return if (this?.type == DefineLinkType.LINK_AT.value) {
        this.linkLogic?.id
    } else {
        ""
    }
}
fun DefineLinkBean?.getLinkTopicId(): String? {
    return if (this?.type == DefineLinkType.LINK_TOPIC.value) {
        this.topic?.id
    } else {
        null
    }
}

fun ChannelMember?.buildDefineLink(): String {
    // A null member still yields a link, with a null uid.
    val user = LinkLogicBean(this?.uid)
    val defineLink = DefineLinkBean(type = DefineLinkType.LINK_AT.value, linkLogic = user)
    val jsonStr = GsonUtils.toJson(defineLink)
    return "https://define_link.cc/${android.util.Base64.encodeToString(jsonStr.toByteArray(), android.util.Base64.NO_WRAP)}"
}

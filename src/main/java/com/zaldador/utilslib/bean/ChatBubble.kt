package com.zaldador.utilslib.bean

import java.io.Serializable

/**
 * The chat bubble images of a dressed-up user, one for each side, and the text colour.
 */
data class ChatBubble(
    val left_android: String? = null,
    val right_android: String? = null,
    val color: String? = null,
    val left_ios: String? = null,
    val right_ios: String? = null
) : Serializable

package com.zaldador.utilslib.bean

import java.io.Serializable

/**
 * A face (sticker) the user added; tag marks the add tile of the grid.
 */
data class CustomFaceItem(
    val tag: String? = null,
    val url: String? = null
) : Serializable

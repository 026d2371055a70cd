/*
 * Banner entry with a type code, optional text, images and button, plus a link; type and
 * button_img remain mutable.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ServerBanner(
    var type: Int,
    val explanation: String?,
    val img: List<String>?,
    val url_type: Int,
    val url: String,
    val button_text: String?,
    var button_img: String?,
    val cumulative_clockin: CumulativeClockin? = null
):Serializable
{
    // Type codes are plain Int constants, so type accepts other values.
    companion object{
        const val typeOne = 1
        const val typeTwo = 2
        const val typeThr = 3
        const val typeFour = 4
    }
}

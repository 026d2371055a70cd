/*
 * A url plus a list of Question entries; ActivityDisplay.common_question holds one.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CommonQuestion(
    val url: String? = null,
    val questions: ArrayList<Question>? = null
) : Serializable

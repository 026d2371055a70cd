/*
 * Serializable holder of one nullable document id, its only field.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class UploadCommonQuestionId(
    val document_id: String? = null
) : Serializable

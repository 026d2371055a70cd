package com.galrodex.model.bean

import java.io.Serializable

/**
 * What a circle channel shows above its dynamics: carousel, catalogs, common questions, topics.
 */
data class ActivityDisplay(
    val carousel: ArrayList<BannerItem>? = null,
    val catalogs: ArrayList<Catalog>? = null,
    val common_question: CommonQuestion? = null,
    val topics: ArrayList<ServerTopicBean>? = null
) : Serializable

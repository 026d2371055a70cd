package com.galrodex.model.bean

import java.io.Serializable

/**
 * What a circle channel shows above its dynamics: carousel, components (banner and grid modules),
 * catalogs, common questions, topics.
 */
data class ActivityDisplay(
    val carousel: ArrayList<BannerBean>? = null,
    val components: ArrayList<ComponentBoxBean>? = null,
    val catalogs: ArrayList<Catalog>? = null,
    val common_question: CommonQuestion? = null,
    val topics: ArrayList<ServerTopicBean>? = null
) : Serializable

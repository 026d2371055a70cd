/*
 * Serializable wiki entry whose fields may all be null, including link and image.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class WikiItem(
    val link: String?, //url
    val title: String?, //标题
    val sub_title: String?, //副标题
    val block_name: String?, //分类
    val image: String?, //图片url

    ): Serializable

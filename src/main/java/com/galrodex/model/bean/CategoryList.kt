package com.galrodex.model.bean

import java.io.Serializable

/**
 * 响应的数据类
 */
data class CategoryList(
	val categories: ArrayList<CategoryV1>?
): Serializable

package com.galrodex.model.bean

import java.io.Serializable

/**
 * 黑名单
 */
data class Blacklist(
	var id: String?,
	var user_id: String?,
	var avatar: String?,
	var name: String?,
	var created_at: Long?,
	var opt_user: String?,
	var remark: String?
): Serializable

package com.galrodex.model.bean

import java.io.Serializable

/**
 * 角色基础信息
 */
data class BaseRoleInfo(val role_list: ArrayList<RoleInfo>? = null) : Serializable

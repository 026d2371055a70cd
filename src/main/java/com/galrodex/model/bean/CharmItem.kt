/*
 * One charm entry with all fields nullable; order and charm accept any Number.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class CharmItem(val user_id:String?,val avatar:String?,val nick_name:String?,val order:Number?,val charm:Number?):Serializable

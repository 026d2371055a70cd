/*
 * Reward payload whose fields have defaults, except msg, which must be passed but may be null.
 */
package com.galrodex.model.bean.mqtt

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RewardResultBean(
    @SerializedName("circle_id")
    var circleId: String = "",
    var module: String = "",
    var day: Int = 0,
    var msg: String?
) : Serializable{
    /**
     * Gson writes circleId under the key circle_id.
     */
    fun toJson(): String {
        return GsonUtils.toJson(this)
    }
}

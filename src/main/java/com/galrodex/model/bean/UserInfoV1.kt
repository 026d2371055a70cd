/*
 * A Java-serializable user profile; only constructor fields count toward data-class equality and
 * copy().
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserInfoV1(
    val id: String,//用户Id
    val nickname: String,//用户昵称
    val is_master: Boolean,//是否是布道师
    val avatar: String,//用户头像url
    val gender: Int,//性别
    val signature: String,//个性签名
    val tags: ArrayList<UserTag>?,//用户标签
    var badge_icon: String?,//装扮标签
) : Serializable {
    //用户官方标签 0：无官方标签 1：官方小助手 2：官方机器人 3:兔兔宝贝 4:公司员工
    var official_flag: Int = 0
    //用户头像框属性
    var avatar_frame_icon: String? = ""
    /**
     * Declared in the class body, so copy() resets it to false and equals() ignores it.
     */
    val is_online: Boolean = false//是否在线 true:在线  false:离线
    val mark: Int = 0//离线状态下在线时间标识
}

package com.galrodex.model.bean

import java.io.Serializable

/**
 * One dynamic (post) in full, as the detail screens show it. The list screens carry MineActivity
 * and turn it into this bean field by field, so the constructor order is the one they pass.
 */
data class ActivityV1(
    val media_type: Int = 0,
    val video: String = "",
    val video_thumbnail: String = "",
    val activity_id: String? = null,
    val content: String? = null,
    val content_link: String? = null,
    val pictures: ArrayList<String>? = null,
    val thumbnail_pictures: ArrayList<String>? = null,
    var like_count: Long = 0L,
    var comment_count: Long = 0L,
    var browse_count: Long = 0L,
    var is_like: Boolean = false,
    val is_comment: Boolean = false,
    var is_top: Boolean = false,
    var is_essence: Boolean = false,
    var is_recommend: Boolean = false,
    val created_at: Long = 0L,
    val edited_at: Long = 0L,
    val badge_icon: String? = null,
    val server_avatar: String? = null,
    val user_info: UserInfoV1? = null,
    val cid: String = "",
    val server_id: String? = null,
    val server_name: String? = null,
    val title: String? = null,
    val circle_channel: CircleChannel? = null,
    var visible: Int? = null,
    var ban_talking_expire_time: Long? = null,
    var like_users: ArrayList<LikeUser> = arrayListOf(),
    val long_essay_url: String? = null,
    var is_favorite: Boolean = false,
    var favorites_count: Long? = 0L,
    val topic_ids: ArrayList<String>? = null,
    val publish_type: Int? = null,
    var is_ask: Boolean? = null,
    var ask_count: Long? = null,
    var vote_module: VoteModule? = null,
    val topics: ArrayList<ServerTopicBean>? = null,
    val activity_count: Long? = null,
    val member_num: Long? = null
) : Serializable {
    // The caller's rights in the post's server, as the backend reports them with the detail.
    var self_privilege: String? = null
    var self_is_platform_admin: Boolean = false
    // The author's nickname in the post's server, which a share card names.
    var user_server_name: String? = null
}

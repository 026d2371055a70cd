package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * One dynamic as the lists show it (channel, my dynamics, search). Counters and flags are var
 * because the lists change them in place after a like, an ask or a favourite.
 */
data class MineActivity(
    val id: String = "",
    val title: String? = null,
    val content: String? = null,
    val content_link: String? = null,
    val media_type: Int? = null,
    val video: String? = null,
    val video_thumbnail: String? = null,
    val pictures: ArrayList<String>? = null,
    val thumbnail_pictures: ArrayList<String>? = null,
    var comment_count: Long? = null,
    var like_count: Long? = null,
    var browse_count: Long? = null,
    var is_like: Boolean? = null,
    var is_recommend: Boolean? = null,
    var is_essence: Boolean? = null,
    var is_top: Boolean? = null,
    val is_comment: Boolean? = null,
    var is_favorite: Boolean? = null,
    var favorites_count: Long? = null,
    var is_ask: Boolean? = null,
    var ask_count: Long? = null,
    val user: UserInfoV1? = null,
    val server_id: String? = null,
    val server_name: String = "",
    val server_avatar: String? = null,
    val channel_id: String? = null,
    val badge_icon: String? = null,
    var visible: Int? = null,
    val publish_type: Int? = null,
    val vote_module: VoteModule? = null,
    val created_at: Long? = null,
    val updated_at: Long? = null,
    val updated_text: String? = null,
    val long_essay_url: String? = null,
    val topic_ids: ArrayList<String>? = null,
    val tag_id: ArrayList<String>? = null,
    val topics: ArrayList<ServerTopicBean>? = null,
    val activity_count: Long? = null,
    val member_num: Long? = null,
    // Set on the answer to a publish or re-edit: the post's id and the storage url of its upload.
    val header: PublishHeader = PublishHeader(),
    val file_storage_url: String? = null
) : Serializable, MultiItemEntity {
    // The row layout of DynamicListAdapter (CircleChannelDisplayType): notices and questions have
    // their own, every other kind of post the default one.
    override val itemType: Int get() = if (publish_type == 1 || publish_type == 2) publish_type else 0

    // Local playback state of a video row; never sent by the backend.
    var currentPosition: Int = 0
    var isInPlayingState: Boolean = false
}

/*
 * Holds one circle's data as a Kotlin data class that can go through Java serialization.
 * Constructor properties set equality and copying, while the body fields hold extra mutable state.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization needs every non-null nested object, such as categories or channels, to be
 * serializable too. bind_game and is_follow take their defaults when left out.
 */
data class CircleV3(
    val id: String,
    val name: String,
    val server_name: String,
    val avatar: String,
    val background: String,
    val member_num: Int,
    val categories: ArrayList<CategoryV3>,
    val activity_circle_id: String?,
    var activity_circle_name: String?,
    val activity_channel_name: String,
    val ban_talking_expire_time: Long,
    val bind_game: RoleInfo? = null,
    val game_name: String?,
    var nickname: String,
    var top: ChannelV2?,
    var top_shortcut: Shortcut?,
    val server_id: String,
    val today_clockin_status: Boolean,
    val channels: List<ChannelV2>?,
    val all_channels: List<ChannelV2>?,
    val operation_promotion: ServerOperationPromotion?,
    val floating_window: FloatingWindow?,
    var server_function: ArrayList<CircleFunction>?,
    var promotions: List<ServerOperationPromotion>?,
    var is_follow: Boolean = false,
    var meeting_gift_card: NormalWelfareCard?,
    var sign_in_gift_card: SignInGift?,
    var video_gift_card: NormalWelfareCard?,
    var banner_icons: ArrayList<BannerBean>?,
    var receive_button: String?,
    var received_button: String?,
    var download_button: String?,
    var android_package_link: String?,
    var android_package_name: ArrayList<String>?,
    var has_bind_game: Boolean?,
    var feed_count: Long?
) : Serializable {

    /**
     * Body fields are left out of equals, hashCode, toString and copy, so copy() resets them to
     * these defaults.
     */
    var vip: VipItem? = null
    var privilege: String = ""

    /** The server home's welfare banners (GET /server/v1/page_tab); one may carry the cumulative sign-in. */
    var server_banner: ArrayList<ServerBanner>? = null

    var chatting_avatars: ArrayList<String>? = null
    /**
     * Starts at zero, and nothing here ties it to the size of either list.
     */
    var chatting_count = 0
    var chatting_user_id: ArrayList<String>? = null

    var highest_order = 0
    var max_identity_group_sort = 0
}

package com.galrodex.model.bean

import java.io.Serializable

import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

/**
 * What a share sheet shares: a link with its title, subtitle and picture. type 2 shares a
 * dynamic (moment), 8 a web card; mServerID and channelName name the server and channel shared from.
 */
data class InviteLinkBean(
    val link: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val picture: String? = null,
    val externalContent: String? = null,
    val type: Int = 0,
    var shareType: Int = 0,
    val serverId: String? = null,
    val shareTypes: String? = null,
    val trackData: String? = null
) : Serializable {
    constructor(link: String?, title: String?, subtitle: String?, picture: String?, type: Int) :
            this(link, title, subtitle, picture, null, type)

    var server_name: String? = null
    var mServerID: String? = null
    var channelName: String? = null
    var moment: CustomShareActivity? = null
}

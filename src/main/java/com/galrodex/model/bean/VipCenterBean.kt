package com.galrodex.model.bean

import java.io.Serializable

/**
 * VIP中心
 */
data class VipCenterBean(
    /**
     * 游戏信息
     */
    var game_info: GameInfo? = null,
) : Serializable {

    /**
     * VIP等级列表
     */
    var vip_level_list: ArrayList<VipItem>? = null

    /**
     * VIP中心角色列表
     */
    var game_role: GameRole? = null

    /**
     * 轮播列表
     */
    var banner_list: ArrayList<BannerItem>? = null

    /**
     * 充值赠礼
     */
    var recharge_incentives: ArrayList<BannerItem>? = null

    /**
     * CDKEY列表
     */
    var cdkey_list: ArrayList<CdkeyItem>? = null

    /**
     * C端企业ID
     */
    var corp_id: String? = ""

    /**
     * 客服链接
     */
    var customer_url: String? = ""
}

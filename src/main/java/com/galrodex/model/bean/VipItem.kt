package com.galrodex.model.bean

import java.io.Serializable

/**
 * vip等级信息
 */
data class VipItem(
    /**
     * vip等级ID
     */
    var vip_level_id: String?,

    /**
     * vip等级名称
     */
    var name: String?,

    /**
     * 设置的充值金额(元)
     */
    var set_RMB: Number?
) : Serializable {

    /**
     * vip等级描述
     */
    var description: String? = ""

    /**
     * vip当前等级
     */
    var level: Int? = 0

    /**
     * vip状态,=0未解锁,=1已解锁,=2未达成
     */
    var status: Int? = 0

    /**
     * 是否是当前等级
     */
    var is_current: Boolean? = false

    /**
     * 是否有红点
     */
    var has_red_dot: Boolean? = false

    /**
     * 礼包列表
     */
    var gifts: ArrayList<GiftPackageItem>? = null

    /**
     * 图标url
     */
    var icon: String? = ""

    /**
     * 背景图url
     */
    var background: String? = ""

    /**
     * 等级颜色
     */
    var level_colour: String? = ""

    /**
     * 对应的H5链接地址
     */
    var url: String? = ""
}

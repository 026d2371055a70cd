package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 游戏平台信息
 */
data class PlatformInfo(var platform: Int, var area_list: ArrayList<AreaInfo>): Serializable {

}

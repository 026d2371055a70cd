package com.galrodex.model.bean.bus

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import java.io.Serializable

/*
 * //获取游戏数据包
 *
 * @param bind_game_status 0没有绑定游戏
 * @param server_id 区服ID
 *
 */
class JsJoinServerBean(
    val bind_game_status:Int?,
    val server_id:String?,
    val game_name:String?,
    val jsInterface: JSBridgeInterface?
): Serializable

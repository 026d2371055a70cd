/*
 * Enumerates the wolf game room states, each paired with a fixed integer code.
 */
package com.galrodex.model.bean

enum class WolfRoomStatus(val value: Int) {
    ROOM_STATUS_NONE(0),                   // 默认
    ROOM_STATUS_NORMAL(1),                   // 正常
    ROOM_STATUS_NOT_EXIST(2),                // 不存在
    ROOM_STATUS_IS_FULL(3),                // 房间已满
    ROOM_STATUS_ALREADY_START(4),                // 房间已开始
}

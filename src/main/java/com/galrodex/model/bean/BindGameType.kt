/*
 * Values for BindGameBase.bind_game_type, where Undefined (0) is that field's default.
 */
package com.galrodex.model.bean

enum class BindGameType(val type: Int) {
    Undefined(0),
    RolRegion(1)
}

package com.galrodex.model.bean

/**
 * The template a new server starts from.
 */
enum class CreateServerTemplate(val type: Int) {
    GAME(1),
    UNION(2),
    FRIEND(3),
    OTHER(4)
}

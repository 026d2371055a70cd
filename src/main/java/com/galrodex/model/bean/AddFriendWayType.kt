package com.galrodex.model.bean

/**
 * How a friend request was made; DEFAULT is a request from a profile.
 */
enum class AddFriendWayType(val value: Int) {
    DEFAULT(0)
}

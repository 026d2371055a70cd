/*
 * Collects the reason codes a service error can carry, each constant equal to its own name, so
 * callers can compare a received reason string against them directly.
 */
package com.galrodex.data.model.bean

object ServiceErrorReason {
    /**
     * 投票已结束，不允许继续投票
     */
    const val VOTE_IS_OVER = "VOTE_IS_OVER"

    /**
     * 找不到对应 角色
     */
    const val ROLE_NOT_FOUND = "ROLE_NOT_FOUND"

    /**
     * 游戏专区未开放
     */
    const val GAME_ZONE_NOT_OPEN = "GAME_ZONE_NOT_OPEN"

    /**
     * 活动评论失败
     */
    const val ACTIVITY_COMMENT_ERROR = "ACTIVITY_COMMENT_ERROR"

    /**
     * 当前用户不存在此群成员
     */
    const val GROUP_MEMBER_NOT_FOUND = "GROUP_MEMBER_NOT_FOUND"

    /**
     * 群不存在
     */
    const val GROUP_NOT_FOUND = "GROUP_NOT_FOUND"

    /**
     * 应该绑定游戏
     */
    const val SHOULD_BIND_GAME = "SHOULD_BIND_GAME"

    /**
     * 其它获取 奖励福利的方式
     */
    const val OTHER_WAYS_TO_RECEIVE_GIFT = "OTHER_WAYS_TO_RECEIVE_GIFT"
}

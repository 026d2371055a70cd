package com.galrodex.model.bean

/**
 * The event of a dynamic helper entry; 1 to 3 concern the dynamic, 4 to 6 one of its comments.
 */
enum class DyEventType(val type: Int) {
    ActivityEventLike(1),
    ActivityEventComment(2),
    ActivityEventAt(3),
    ActivityEventLikeComment(4),
    ActivityEventCommentReply(5),
    ActivityEventCommentAt(6)
}

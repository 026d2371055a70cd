package com.galrodex.model.bean

/**
 * The kind of an in-text link: an @ of a user or a topic.
 */
enum class DefineLinkType(val value: Int) {
    LINK_AT(1),
    LINK_TOPIC(2)
}

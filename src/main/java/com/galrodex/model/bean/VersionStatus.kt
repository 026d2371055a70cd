package com.galrodex.model.bean

/**
 * What the version check found: this is the newest, a newer one may be had, or one must be.
 */
enum class VersionStatus(val value: Int) {
    STATUS_VERSION_HAS_FORCE_VERSION(0),
    STATUS_IS_NEWEST_VERSION(1),
    STATUS_VERSION_HAS_AVAILABLE_VERSION(2)
}

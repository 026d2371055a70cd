/*
 * Wraps the announcements list; NoticeBean must be Serializable too for this to serialize.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class NoticeListBean(val announcements: List<NoticeBean>): Serializable

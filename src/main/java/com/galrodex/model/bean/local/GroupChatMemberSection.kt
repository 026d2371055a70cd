/*
 * Section list item that wraps any object and flags it as either a header row or a member row.
 */
package com.galrodex.model.bean.local

import com.chad.library.adapter.base.entity.SectionEntity

class GroupChatMemberSection : SectionEntity {
    override val isHeader: Boolean
    val obj: Any
    constructor(isHeader: Boolean, obj: Any) : super() {
        this.isHeader = isHeader
        this.obj = obj
    }
}

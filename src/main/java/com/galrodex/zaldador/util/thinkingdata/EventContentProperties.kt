/*
 * The id (type) and the name under which each tapped element is reported to analytics, read by the
 * screens when they track a content click.
 */
package com.galrodex.zaldador.util.thinkingdata

class EventContentProperties {
    companion object {
        val commonQuestionType = "common_question"
        val commonQuestionName = "常见问题"
        val topAreaType = "top_area"
        val topAreaName = "置顶区"
        val dynamicItemType = "dynamic_item"
        val dynamicItemName = "动态列表项"

        fun changeAccountSwitchId() = "change_account_switch"
        fun changeAccountSwitchName() = "切换账号"
        fun changeAccountRemoveId() = "change_account_remove"
        fun changeAccountRemoveName() = "移除账号"
        fun webAdBannerLabelId() = "web_ad"
        fun webAdBannerContentId() = "web_ad_banner"
    }
}

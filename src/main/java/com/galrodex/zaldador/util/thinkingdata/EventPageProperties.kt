/*
 * The id and the name under which each screen is reported to analytics, read by the screens when
 * they set their page entity and track their page view. The property forms pageId/pageName name
 * the blacklist page, the function forms pageId()/pageName() the charm ranking page.
 */
package com.galrodex.zaldador.util.thinkingdata

class EventPageProperties {
    companion object {
        // A section and one of its pages, reported as page id and page name
        const val FRIEND = "friend"
        const val FRIEND_FOLLOW_CONTACT = "friend_follow_contact"
        const val MINE = "mine"
        const val MINE_FEEDBACK = "mine_feedback"

        val homePageCode = "circle_home"
        val homePageTitle = "服务器首页"
        val pageId = "blacklist"
        val pageName = "黑名单"
        val cancelAccountPageKey = "cancel_account"
        val cancelAccountPageName = "注销账号"
        val searchMemberPageKey = "search_member"
        val searchMemberPageName = "搜索成员"
        val notifyMessagePageId = "notify_message"
        val notifyMessagePageName = "通知消息"
        val messageTabPageKey = "message_tab"
        val messageTabPageName = "消息"
        val welfarePageKey = "welfare"
        val welfarePageName = "福利"

        fun pageId() = "charm_ranking"
        fun pageName() = "魅力榜"
        fun vipCenterPageId() = "vip_center"
        fun vipCenterPageName() = "会员中心"
        fun roleBindManagerPage() = "role_bind_manager"
        fun roleBindManagerPageName() = "角色绑定管理"
        fun changeAccountPageId() = "change_account"
        fun changeAccountPageName() = "切换账号"
        fun pagePersonalInfoId() = "personal_info"
        fun pagePersonalInfoName() = "个人资料"
        fun getCirclePushId() = "circle_push"
        fun getCirclePushType() = "服务器推送"
        fun getPersonalMomentPageName() = "个人动态"
        fun getPersonalMomentPageType() = "personal_moment"
        fun webPageId() = "web"
        fun webPageName() = "网页"
    }
}

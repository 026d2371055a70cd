/*
 * The app's analytics events: each call builds the event's properties (keys from
 * ThinkingProperties where one fits) and sends it through ThinkingDataManager.track. The Int
 * arguments are the codes the callers pass (which button, which outcome), sent as "type" or
 * "result" as they are.
 */
package com.galrodex.zaldador.util.thinkingdata

import org.json.JSONObject

/**
 * Holds no state: every sender in the companion builds a fresh property set and tracks it at once,
 * so calls are independent and their order does not matter.
 */
class ThinkingDataUtils {
    /**
     * Named server-popup codes, read through type: TD_SERVER_ENTER is 1 and TD_SERVER_JOIN is 2.
     */
    enum class TdServerPopupType(val type: Int) {
        TD_SERVER_ENTER(1),
        TD_SERVER_JOIN(2)
    }

    /**
     * A channel code read through value; TD_CHANNEL_TYPE_TEXT is 1.
     */
    enum class TdChannelType(val value: Int) {
        TD_CHANNEL_TYPE_TEXT(1)
    }

    companion object {
        /**
         * Also the event that trackEvent falls back to when it is given a blank event key.
         */
        private const val EVENT_CONTENT_CLICK = "content_click"
        private const val EVENT_PAGE_VIEW = "page_view"

        /**
         * Shared by most senders: each pair whose value is non-null goes into the properties under
         * its key, so an absent optional argument drops its key instead of sending a null.
         */
        private fun send(event: String, vararg pairs: Pair<String, Any?>) {
            val properties = ThinkingDataManager.createProperties()
            for ((key, value) in pairs) {
                // Skipping nulls is what lets the String? and Int? parameters of the public
                // senders be optional, e.g. trackPageView(null, "x") sends only the page name.
                if (value != null) properties.put(key, value)
            }
            ThinkingDataManager.track(event, properties)
        }

        /**
         * The keys are read from ThinkingProperties on each call, not cached here.
         */
        private fun typeKey() = ThinkingProperties.getType()
        private fun serverKey() = ThinkingProperties.getServerId()
        private fun resultKey() = ThinkingProperties.getResult()

        fun joinCircleClick(type: Int) = send("join_circle_click", typeKey() to type)

        fun trackSearchCircleClick(type: Int) = send("search_circle_click", typeKey() to type)

        /** type 1: recommended servers are listed, 2: none; no type for the recommend screen itself. */
        fun trackRecommendServerShow(type: Int? = null) = send("recommend_server_show", typeKey() to type)

        /**
         * Forwards with a non-null type, so unlike trackRecommendServerShow() this form always
         * sends the type key.
         */
        fun recommendServerShow(type: Int) = trackRecommendServerShow(type)

        fun trackRecommendServerClick(type: Int) = send("recommend_server_click", typeKey() to type)

        fun trackJoinServerClick(type: Int) = send("join_server_click", typeKey() to type)

        /**
         * These page views carry only a fixed page id and no page name.
         */
        fun trackNoServerPageView() = send(EVENT_PAGE_VIEW, ConversionEntityUtils.KEY_PAGE_ID to "no_server")

        fun trackMyCirclePageView() = send(EVENT_PAGE_VIEW, ConversionEntityUtils.KEY_PAGE_ID to "my_circle")

        /** The personal info screen's page view. */
        fun trackPageView() = trackPageView(EventPageProperties.pagePersonalInfoId(), EventPageProperties.pagePersonalInfoName())

        /**
         * Both arguments are optional; whichever is null is left out of the event.
         */
        fun trackPageView(pageId: String?, pageName: String?) = send(
            EVENT_PAGE_VIEW,
            ConversionEntityUtils.KEY_PAGE_ID to pageId,
            ConversionEntityUtils.KEY_PAGE_NAME to pageName
        )

        /**
         * The chat id goes out under the receive-id key.
         */
        fun trackChatPage(chatId: String?) = send("chat_page_view", ThinkingProperties.getReceiveId() to chatId)

        fun trackServerPopupShow(serverId: String?, type: Int) =
            send("server_popup_show", serverKey() to serverId, typeKey() to type)

        fun trackServerPopupClick(serverId: String?, type: Int) =
            send("server_popup_click", serverKey() to serverId, typeKey() to type)

        fun reportOperateCircle(type: Int) = send("operate_circle_click", typeKey() to type)

        /**
         * channelType goes under the shared type key, while commendType uses the literal key
         * "commend_type".
         */
        fun trackChannel(serverId: String?, channelId: String?, channelType: Int, commendType: Int) = send(
            "channel_enter",
            serverKey() to serverId,
            ThinkingProperties.getChannelId() to channelId,
            typeKey() to channelType,
            "commend_type" to commendType
        )

        /**
         * position is sent as the caller counts it; nothing here checks its range.
         */
        fun trackHotDynamicClick(serverId: String?, dynamicId: String?, position: Int) = send(
            "hot_dynamic_click",
            serverKey() to serverId,
            ThinkingProperties.getPostsId() to dynamicId,
            "position" to position
        )

        fun trackTopicClick(serverId: String?, channelId: String?, topicId: String?) = send(
            "topic_click",
            serverKey() to serverId,
            ThinkingProperties.getChannelId() to channelId,
            "topic_id" to topicId
        )

        fun trackGameArchiveShow(serverId: String?) = send("game_archive_show", serverKey() to serverId)

        fun trackGameArchiveClick(serverId: String?, type: Int) =
            send("game_archive_click", serverKey() to serverId, typeKey() to type)

        /**
         * type and result are sent as separate properties, so one event can say both which action
         * was taken and how it ended.
         */
        fun trackChoiceRole(serverId: String?, type: Int, result: Int) =
            send("game_choice_role", serverKey() to serverId, typeKey() to type, resultKey() to result)

        fun reportRoleConfirm(serverId: String?, result: Int) =
            send("game_role_confirm", serverKey() to serverId, resultKey() to result)

        fun reportRoleQuery(serverId: String?, type: Int, result: Int) =
            send("game_role_query", serverKey() to serverId, typeKey() to type, resultKey() to result)

        /** A stage of the reward ad; a stage with no event key is not sent. */
        fun trackToBidAd(eventName: String?, serverId: String?, errCode: Int, extra: Map<String, String>?) {
            // With no event key, the method returns before any properties are built, so no event
            // is sent.
            eventName ?: return
            // errCode is always sent; extra is turned into a JSON object, and a null map leaves
            // the key out.
            send(eventName, serverKey() to serverId, "err_code" to errCode, "extra" to extra?.let { JSONObject(it) })
        }

        /**
         * Bypasses send: the string itself becomes the event properties, so a string that is not a
         * JSON object makes the JSONObject constructor throw.
         */
        fun trackResetAdInstance(json: String) = ThinkingDataManager.track("reset_ad_instance", JSONObject(json))

        /** A tapped element of a page; data is the element's own JSON. */
        fun trackEvent(
            eventKey: String,
            pageCode: String?,
            pageTitle: String?,
            eventType: String?,
            eventName: String?,
            data: String?
        ) = send(
            eventKey.ifBlank { EVENT_CONTENT_CLICK },
            ConversionEntityUtils.KEY_PAGE_ID to pageCode,
            ConversionEntityUtils.KEY_PAGE_NAME to pageTitle,
            "content_id" to eventType,
            "content_name" to eventName,
            "data" to data
        )

        /**
         * An empty event key makes the full form send content_click, and the null page id and name
         * are left out.
         */
        fun trackEvent(contentId: String?, contentName: String?, data: String?) =
            trackEvent("", null, null, contentId, contentName, data)

        /**
         * Note the order: the page name comes before the page id, and a blank extra becomes null,
         * so it is not sent.
         */
        fun trackClick(
            pagePropertiesPageName: String?,
            pagePropertiesPageId: String?,
            modulePropertiesACLabelId: String?,
            modulePropertiesContentId: String?,
            extra: String?
        ) = send(
            EVENT_CONTENT_CLICK,
            ConversionEntityUtils.KEY_PAGE_ID to pagePropertiesPageId,
            ConversionEntityUtils.KEY_PAGE_NAME to pagePropertiesPageName,
            "label_id" to modulePropertiesACLabelId,
            "content_id" to modulePropertiesContentId,
            "extra" to extra?.ifBlank { null }
        )
    }
}

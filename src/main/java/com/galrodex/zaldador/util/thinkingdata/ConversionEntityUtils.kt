/*
 * Builds the JSON strings that screens keep as their page entity and hand to the next screen as
 * its previous-page data: a page is {"page_id", "page_name"}. The screens call it under several
 * names and argument orders; each one says which argument is the id.
 */
package com.galrodex.zaldador.util.thinkingdata

import org.json.JSONObject

class ConversionEntityUtils {
    companion object {
        const val KEY_PAGE_ID = "page_id"
        const val KEY_PAGE_NAME = "page_name"

        fun createPageEntity(pageId: String?, pageName: String?): String =
            createEntity(KEY_PAGE_ID to pageId, KEY_PAGE_NAME to pageName)

        fun toPageEntity(pageId: String?, pageName: String?) = createPageEntity(pageId, pageName)
        fun toPageProperties(pageId: String?, pageName: String?) = createPageEntity(pageId, pageName)
        fun gainPageProperties(pageId: String?, pageName: String?) = createPageEntity(pageId, pageName)
        fun buildPageData(pageId: String?, pageName: String?) = createPageEntity(pageId, pageName)
        fun buildElementId(pageId: String?, pageName: String?) = createPageEntity(pageId, pageName)
        fun convertPageEvent(pageName: String?, pageId: String?) = createPageEntity(pageId, pageName)
        fun toEventProperties(pageName: String?, pageId: String?) = createPageEntity(pageId, pageName)

        /** The chat a notification opens: its server and its group. */
        fun buildGroupChatData(serverId: String?, groupId: String?): String =
            createEntity("server_id" to serverId, "group_id" to groupId)

        /** One JSON object of the given pairs; a null value leaves its key out. */
        fun createEntity(vararg pairs: Pair<String, Any?>): String = buildJson(*pairs)

        fun buildJson(vararg pairs: Pair<String, Any?>): String {
            val json = JSONObject()
            for ((key, value) in pairs) {
                if (value != null) json.put(key, value)
            }
            return json.toString()
        }
    }
}

/*
 * Supplies fixed property key names for analytics events through companion getters, so callers
 * build property JSON with consistent keys. The private fields have no setters anywhere in the
 * class, so each getter always returns the same string.
 */
package com.galrodex.zaldador.util.thinkingdata

class ThinkingProperties {
    companion object {
        // 类型
        private var type = "type"
        // 房间号
        private var serverId = "serverID"
        // 帖子ID
        private var postsId = "postsID"
        // 打开方式
        private var way = "way"
        // 频道ID 上报用
        private var channelId = "channelID"
        // 日常 ：接收人ID 频道号 ：为 用户ID
        private var receiveId = "receiveID"
        // 请求响应结果
        private var result = "result"

        fun getType(): String {
            return type
        }

        fun getServerId(): String {
            return serverId
        }

        fun getPostsId(): String {
            return postsId
        }

        fun getWay(): String {
            return way
        }

        fun getChannelId(): String {
            return channelId
        }

        fun getReceiveId(): String {
            return receiveId
        }

        fun getResult(): String {
            return result
        }
    }
}

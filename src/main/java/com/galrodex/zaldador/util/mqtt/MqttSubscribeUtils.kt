/*
 * The MQTT topics the screens subscribe to, each named after its kind and the id it concerns
 * (a user, a friend or a channel); MqttManager keeps them and delivers their messages on the bus.
 */
package com.galrodex.zaldador.util.mqtt

object MqttSubscribeUtils {
    fun subscribeUserTopic(userId: String) = sub("user/$userId")
    fun subscribeMessageTopic(userId: String) = sub("message/$userId")
    fun subscribeServerTopic(userId: String) = sub("server/$userId")
    fun subscribeChat(userId: String) = sub("chat/$userId")
    fun subscribeIm(userId: String) = sub("im/$userId")
    fun subscribeCircle(userId: String) = sub("circle/$userId")
    fun subscribeAll() = sub("all")
    fun subscribeFameHall(userId: String) = sub("fame_hall/$userId")
    fun subscribeOffline(userId: String) = sub("offline/$userId")
    fun subscribeUserNotice(userId: String) = sub("user_notice/$userId")
    fun subscribeUserMessage(userId: String) = sub("user_message/$userId")
    fun subscribeFriendOnline(friendId: String) = sub("friend_online/$friendId")
    fun subscribeChannel(channelId: String) = sub("channel/$channelId")

    private fun sub(topic: String) = MqttManager.getInstance().subscribe(topic)
}

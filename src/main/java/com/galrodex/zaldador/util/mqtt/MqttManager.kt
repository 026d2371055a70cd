/*
 * The app's MQTT link for real-time events, on the Eclipse Paho client. It connects to the broker
 * URL cached by CacheUtil.setPreMqttUrl (the backend's base info gives it), logging in with the
 * user id and the token (or the visitor token), under a client id kept per user. It remembers the
 * topics MqttSubscribeUtils asks for and subscribes them again after each (re)connect. Each message
 * is a UserCommonNoticeBean: its command picks the LiveEventBus key and the bean its observers
 * read (EVENTS), and its data, a JSON string, is decoded into that bean and posted on the bus;
 * a reward whose trans_id was already seen is dropped, and a mute's end time is kept in GApp first.
 */
package com.galrodex.zaldador.util.mqtt

import android.util.Log
import com.galrodex.model.bean.mqtt.AllOfflineBean
import com.galrodex.model.bean.mqtt.ChannelDeleteBean
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.model.bean.mqtt.CircleKickBean
import com.galrodex.model.bean.mqtt.CurrentUserOfflineBean
import com.galrodex.model.bean.mqtt.FameHallBean
import com.galrodex.model.bean.mqtt.FriendOnlineBean
import com.galrodex.model.bean.mqtt.FriendRelationChangeBean
import com.galrodex.model.bean.mqtt.GroupCloseSlowModeBean
import com.galrodex.model.bean.mqtt.GroupHasTalkingBean
import com.galrodex.model.bean.mqtt.PrivilegeChangeBean
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.model.bean.mqtt.TaskRemindBean
import com.galrodex.model.bean.mqtt.UserCommonNoticeBean
import com.galrodex.model.bean.mqtt.VipMemberData
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.util.CacheUtil
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.UUID

class MqttManager private constructor() {

    companion object {
        private const val TAG = "MqttManager"

        /** Command of a message → the bus key it is posted under and the bean its observers read. */
        val EVENTS: Map<Int, Pair<String, Class<*>>> = mapOf(
            1 to ("BUS_KEY_CIRCLE_KICK" to CircleKickBean::class.java),
            2 to ("BUS_KEY_CIRCLE_HAS_TALKING" to CircleHasTalkingBean::class.java),
            3 to ("BUS_KEY_GROUP_HAS_TALKING" to GroupHasTalkingBean::class.java),
            4 to ("BUS_GROUP_CLOSE_SLOW_MODE" to GroupCloseSlowModeBean::class.java),
            5 to ("BUS_KEY_FRIEND_ONLINE" to FriendOnlineBean::class.java),
            6 to ("BUS_FRIEND_RELATION_CHANGE" to FriendRelationChangeBean::class.java),
            7 to ("BUS_MQTT_REWARD_AD_RESULT" to RewardResultBean::class.java),
            8 to ("BUS_SERVER_PRIVILEGE_CHANGE" to PrivilegeChangeBean::class.java),
            9 to ("BUS_KEY_GROUP_DELETE" to ChannelDeleteBean::class.java),
            10 to ("BUS_KEY_CHANNEL_REMOVE_MEMBER" to ChannelDeleteBean::class.java),
            11 to ("BUS_MQTT_CURRENT_USER_OFFLINE" to CurrentUserOfflineBean::class.java),
            12 to ("BUS_ALL_OFFLINE" to AllOfflineBean::class.java),
            13 to ("BUS_MQTT_TASK_REMIND" to TaskRemindBean::class.java),
            14 to ("BUS_MQTT_FAME_HALL" to FameHallBean::class.java),
            15 to ("BUS_VIP_MEMBER_JOIN_SUCCESS" to VipMemberData::class.java),
        )

        private val manager by lazy { MqttManager() }

        @JvmStatic
        fun getInstance(): MqttManager = manager
    }

    private val gson = Gson()
    private val topics = LinkedHashSet<String>()
    private var client: MqttAsyncClient? = null

    /** Connects unless a link is already up. */
    @Synchronized
    fun start() {
        if (client?.isConnected != true) connect()
    }

    /** (Re)connects with the current broker URL and login; a blank URL leaves the app offline. */
    @Synchronized
    fun connect() {
        close()
        val url = CacheUtil.getPreMqttUrl()
        if (url.isBlank()) return
        val token = CacheUtil.getToken().ifEmpty { CacheUtil.getVisitorToken() }
        var clientId = CacheUtil.getLastMqttBindUniqueId()
        if (clientId.isBlank()) {
            clientId = "android_" + UUID.randomUUID().toString().replace("-", "")
            CacheUtil.setLastMqttBindUniqueId(clientId)
        }
        try {
            val c = MqttAsyncClient(url, clientId, MemoryPersistence())
            c.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    synchronized(this@MqttManager) { topics.forEach { subscribeOn(c, it) } }
                }

                override fun connectionLost(cause: Throwable?) {
                    Log.w(TAG, "connection lost", cause)
                }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    dispatch(String(message.payload, Charsets.UTF_8))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
            c.connect(MqttConnectOptions().apply {
                isAutomaticReconnect = true
                isCleanSession = true
                userName = CacheUtil.getUid()
                password = token.toCharArray()
            })
            client = c
        } catch (e: MqttException) {
            Log.w(TAG, "connect to $url failed", e)
        }
    }

    /** Closes the link and forgets the topics (logout, account erased). */
    @Synchronized
    fun disconnect() {
        topics.clear()
        close()
    }

    @Synchronized
    fun subscribe(topic: String) {
        if (topics.add(topic)) client?.takeIf { it.isConnected }?.let { subscribeOn(it, topic) }
    }

    private fun subscribeOn(c: MqttAsyncClient, topic: String) {
        try {
            c.subscribe(topic, 1)
        } catch (e: MqttException) {
            Log.w(TAG, "subscribe $topic failed", e)
        }
    }

    private fun close() {
        val c = client ?: return
        client = null
        try {
            if (c.isConnected) c.disconnectForcibly(0, 1000)
            c.close(true)
        } catch (e: MqttException) {
            Log.w(TAG, "disconnect failed", e)
        }
    }

    /** Posts one message's data on the bus key of its command; an unknown command is dropped. */
    fun dispatch(payload: String) {
        val notice = gson.fromJson(payload, UserCommonNoticeBean::class.java) ?: return
        val (key, type) = EVENTS[notice.command] ?: return
        if (key == "BUS_MQTT_REWARD_AD_RESULT") {
            // a reward is granted once, even when the broker delivers its message again
            if (notice.transId == CacheUtil.getLastMqttRewardId()) return
            CacheUtil.setLastMqttRewardId(notice.transId)
        }
        val data = gson.fromJson(notice.data, type)
        // a mute (or its end) sets the server's ban end time, which the screens read in milliseconds
        if (data is CircleHasTalkingBean) GApp.banTalkEndTimes[data.server_id] = data.expire_time * 1000
        LiveEventBus.get<Any>(key).post(data)
    }
}

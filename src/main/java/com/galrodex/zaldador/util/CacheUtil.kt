/*
 * Stores app settings, session identifiers and small cached objects in one MMKV key-value store,
 * which every method opens by ID before each read or write. The methods come in setter and getter
 * pairs. Simple values are written with encode, which returns whether the write succeeded, and are
 * read with decode calls that give a default when the key is absent. Structured values are turned
 * into JSON strings with GsonUtils and parsed back with Gson through a TypeToken, and any parse
 * failure becomes null. Some keys join a fixed prefix with ids, and several end with the current
 * getUid() value, so setUid decides which user's entry those methods reach.
 */
package com.galrodex.zaldador.util

import com.blankj.utilcode.util.GsonUtils
import com.galrodex.model.bean.AppOfficialFlagBean
import com.galrodex.model.bean.CacheAccountBean
import com.galrodex.model.bean.CacheDySearchHistoryBean
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.ServerConcise
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.model.bean.local.DynamicDraft
import com.luck.picture.lib.entity.LocalMedia
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * Kotlin object with no fields, so members are called as CacheUtil.x without an instance and all
 * state lives in the store.
 */
object CacheUtil {

    //------------------------------------------------------------------------------
    // 视频模块新手引导气泡
    fun setVideoFirstVisitGuide(): Boolean = MMKV.mmkvWithID("QuWan").encode("K_VIDEO_FIRST_VISIT_GUIDE", true)

    /**
     * Reads false until setVideoFirstVisitGuide writes true, and nothing here writes false back,
     * so once set it stays true.
     */
    fun isVideoFirstVisitGuide(): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_VIDEO_FIRST_VISIT_GUIDE", false)
    }

    //设置上一个页面的字符串名称
    fun setWebPreviousPageStr(nativePreviousPageStr: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_WEB_PREVIOUS_PAGE_STR", nativePreviousPageStr)
    }

    //读取上一个页面的字符串名称
    fun getWebPreviousPageStr(): String {
        // Returns "" when no page name has been stored yet.
        return MMKV.mmkvWithID("QuWan").decodeString("K_WEB_PREVIOUS_PAGE_STR", "")
    }

    //------------------------------------------------------------------------------
    // 设置原生上一个页面的名称
    fun setWebNativePreviousPageStr(nativePreviousPageStr: String): Boolean {
        // Uses a key separate from K_WEB_PREVIOUS_PAGE_STR, so the native and web previous page
        // names are tracked independently.
        return MMKV.mmkvWithID("QuWan").encode("K_WEB_NATIVE_PREVIOUS_PAGE_STR", nativePreviousPageStr)
    }

    //读取原生上一个页面的名称
    fun getWebNativePreviousPageStr(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_WEB_NATIVE_PREVIOUS_PAGE_STR", "")
    }

    //保存游客身份
    fun setVisitorToken(token: String): Boolean {
        // Kept apart from the "token" key used by setToken, so a visitor token and a login token
        // can both be present at once.
        return MMKV.mmkvWithID("QuWan").encode("VisitorToken", token)
    }

    //读取游客身份
    fun getVisitorToken(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("VisitorToken", "")
    }

    //------------------------------------------------------------------------------
    //设置各版本提示更新弹窗最新的展示日
    fun setVersionDlgLatestShowDay(latestShowDay: String): Boolean {
        // The day is stored as whatever string the caller passes; nothing here parses or compares
        // it.
        return MMKV.mmkvWithID("QuWan").encode("K_VERSION_DLG_LATEST_SHOW_DAY", latestShowDay)
    }

    //读取各版本提示更新弹窗最新的展示日
    fun getVersionDlgLatestShowDay(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_VERSION_DLG_LATEST_SHOW_DAY", "")
    }

    //设置各版本提示更新弹窗最新的展示版本号
    fun setVersionDlgLatestVersion(version: String?): Boolean {
        // A null version is stored as "", so the getter cannot tell "never set" from "set to
        // null".
        return MMKV.mmkvWithID("QuWan").encode("K_VERSION_DLG_LATEST_VERSION", version ?: "")
    }

    //读取各版本提示更新弹窗最新的展示版本号
    fun getVersionDlgLatestVersion(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_VERSION_DLG_LATEST_VERSION", "")
    }


    //------------------------------------------------------------------------------
    //设置注册时间
    fun setUserRegisterTime(registerTime: String?): Boolean {
        // Null becomes "", which is also the getter's default, so unset and null read the same.
        return MMKV.mmkvWithID("QuWan").encode("K_USER_REGISTER_TIME", registerTime ?: "")
    }

    //获取注册时间
    fun getUserRegisterTime(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_USER_REGISTER_TIME", "")
    }

    //设置注册渠道
    fun setUserRegisterChannel(channel: String?): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_USER_REGISTER_CHANNEL", channel ?: "")
    }

    //获取注册渠道
    fun getUserRegisterChannel(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_USER_REGISTER_CHANNEL", "")
    }
    //------------------------------------------------------------------------------


    //------------------------------------------------------------------------------
    /**
     * 设置是否接受了隐私政策和用户协议
     */
    fun setPrivacyAndUserAgreement(agreed: Boolean): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_PRIVACY_AND_USER_AGREEMENT", agreed)
    }

    /**
     * 获取是否接受了隐私政策和用户协议
     */
    fun isPrivacyAndUserAgreement(): Boolean {
        // decodeBool without a default yields false for a missing key, so a fresh install reads as
        // not agreed.
        return MMKV.mmkvWithID("QuWan").decodeBool("K_PRIVACY_AND_USER_AGREEMENT")
    }

    /**
     * 是否看了广告免责声明
     */
    fun setAdDisclaimerShowed(showed: Boolean): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("K_AD_DISCLAIMER_SHOWED", showed)
    }

    fun isAdDisclaimerShowed(): Boolean {
        // False until setAdDisclaimerShowed(true) has been called.
        return MMKV.mmkvWithID("QuWan").decodeBool("K_AD_DISCLAIMER_SHOWED", false)
    }
    //------------------------------------------------------------------------------

    fun setLoadEnvironment(environment: Int): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("LOAD_ENVIREMENT", environment)
    }

    fun getLoadEnvironment(): Int {
        // Returns 1 when nothing has been stored, so callers see environment 1 by default; the key
        // is used with its spelling as it stands.
        return MMKV.mmkvWithID("QuWan").decodeInt("LOAD_ENVIREMENT", 1)
    }

    fun setRandomGender(gender: Int?): Boolean {
        // Null is stored as 0, the same as the getter's default, so null and unset both read as 0.
        return MMKV.mmkvWithID("QuWan").encode("K_RANDOM_GENDER", gender ?: 0)
    }

    fun getRandomGender(): Int {
        return MMKV.mmkvWithID("QuWan").decodeInt("K_RANDOM_GENDER", 0)
    }

    fun setUserGender(gender: Int?): Boolean {
        // Null is stored as -1, matching the getter's default that its comment marks as invalid.
        return MMKV.mmkvWithID("QuWan").encode("K_USER_GENDER", gender ?: -1)
    }

    /**性别，-1无效*/
    fun getUserGender() : Int {
        return MMKV.mmkvWithID("QuWan").decodeInt("K_USER_GENDER", -1)
    }

    fun setAddAccount(addAccount: Boolean?): Boolean {
        // Null is stored as false, the same as the getter's default.
        return MMKV.mmkvWithID("QuWan").encode("K_ADD_ACCOUNT", addAccount ?: false)
    }

    fun isAddAccount() : Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_ADD_ACCOUNT", false)
    }

    fun markGroupCollectSendAgain(groupId : Int?) : Boolean {
        // Key is the prefix plus groupId.toString(), e.g. group 42 gives
        // "K_GROUP_COLLECT_SEND_AGAIN_42". The stored time is in milliseconds, while the pop-up
        // methods below store seconds.
        return MMKV.mmkvWithID("QuWan").encode("K_GROUP_COLLECT_SEND_AGAIN_" + groupId.toString(), System.currentTimeMillis())
    }

    /**上次标记重复发送的时间（毫秒）*/
    fun getGroupCollectSendAgainTime(groupId : Int?) : Long {
        // Returns 0 when the group was never marked, so a caller that subtracts it from the
        // current time sees a very large gap.
        return MMKV.mmkvWithID("QuWan").decodeLong("K_GROUP_COLLECT_SEND_AGAIN_" + groupId.toString(), 0L)
    }

    fun setTempToken(tempToken: String): Boolean {
        // Stored under its own key, separate from both "token" and "VisitorToken".
        return MMKV.mmkvWithID("QuWan").encode("TEMP_TOKEN", tempToken)
    }

    fun getTempToken(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("TEMP_TOKEN", "")
    }

    fun setChannelInCircle(circleID: String, channelId: String, groupId: String): Boolean {
        // Only channelId is written, under the circle id after a literal prefix, e.g. circle "7"
        // gives "channel in circleID:7".
        return MMKV.mmkvWithID("QuWan").encode("channel in circleID:" + circleID, channelId)
    }

    fun getChannelInCircle(circleID: String): String {
        return MMKV.mmkvWithID("QuWan").decodeString("channel in circleID:" + circleID, "")
    }

    fun setToken(token: String): Boolean {
        // Main login token; it has no link to the visitor or temp token keys.
        return MMKV.mmkvWithID("QuWan").encode("token", token)
    }

    fun getToken(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("token", "")
    }

    fun setUid(uid: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("GALRODEX_UID", uid)
    }

    /** The signed-in user's id (getUid), under the two names its callers use. */
    fun getUid2(): String = getUid()
    val uid2: String @JvmName("uid2") get() = getUid()

    /**获取用户id*/
    fun getUid(): String {
        // The value returned here is also the key suffix for the MQTT and welfare-guide entries
        // further down, so changing it with setUid redirects those reads and writes.
        return MMKV.mmkvWithID("QuWan").decodeString("GALRODEX_UID", "")
    }

    fun getUserPhone(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("GALRODEX_USER_PHONE", "")
    }

    fun setUserPhone(phone: String): Boolean {
        return MMKV.mmkvWithID("QuWan").encode("GALRODEX_USER_PHONE", phone)
    }

    fun setUserNickname(nickname: String?): Boolean {
        // Null or a blank value is stored as "", so the getter never
        // returns a whitespace-only name.
        return MMKV.mmkvWithID("QuWan").encode("USER_NICKNAME", if (nickname == null || nickname.isBlank()) "" else nickname)
    }

    fun getUserNickname(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("USER_NICKNAME", "")
    }

    fun setSignInPop(serverId: String, show: Boolean) {
        // The flag is kept per server by appending serverId to the key. The encode result is
        // dropped, so callers get no success value.
        MMKV.mmkvWithID("QuWan").encode("K_SIGN_IN_POP_" + serverId, show)
    }

    fun isSignInPop(serverId: String): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_SIGN_IN_POP_" + serverId, false)
    }

    fun markSignInPopShown(serverId: String): Boolean {
        val mmkv = MMKV.mmkvWithID("QuWan")
        // Writes the flag first, then the time. Only the time write's result is returned, because
        // setSignInPop returns nothing.
        setSignInPop(serverId, true)
        // Seconds, not milliseconds, e.g. 12_345 ms gives 12.
        return mmkv.encode("K_SIGN_IN_POP_TIME_" + serverId, System.currentTimeMillis() / 1000)
    }

    fun getSignInPopTime(serverId: String): Long {
        // Returns 0 when the pop-up was never marked shown for this server.
        return MMKV.mmkvWithID("QuWan").decodeLong("K_SIGN_IN_POP_TIME_" + serverId, 0)
    }

    fun setMeetingGiftPop(serverId: String, show: Boolean) {
        MMKV.mmkvWithID("QuWan").encode("K_MEETING_GIFT_POP_" + serverId, show)
    }

    fun isMeetingGiftPop(serverId: String): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_MEETING_GIFT_POP_" + serverId, false)
    }

    fun markMeetingGiftPopShown(serverId: String): Boolean {
        val mmkv = MMKV.mmkvWithID("QuWan")
        // Same two-step pattern as markSignInPopShown: set the flag, then store the time in
        // seconds and return only that write's result.
        setMeetingGiftPop(serverId, true)
        return mmkv.encode("K_MEETING_GIFT_POP_TIME_" + serverId, System.currentTimeMillis() / 1000)
    }

    fun getMeetingGiftPopTime(serverId: String): Long {
        return MMKV.mmkvWithID("QuWan").decodeLong("K_MEETING_GIFT_POP_TIME_" + serverId, 0)
    }

    fun setChivalrousKeywordConfig(serverId: String, config: String?): Boolean {
        // Null config is stored as "", the same as the getter's default.
        return MMKV.mmkvWithID("QuWan").encode("K_CHIVALROUS_KEYWORD_CONFIG_" + serverId, config ?: "")
    }

    fun getChivalrousKeywordConfig(serverId: String?): String? {
        // serverId is nullable here; in Kotlin string concatenation a null becomes "null", so a
        // null id reads the key ending in "null".
        return MMKV.mmkvWithID("QuWan").decodeString("K_CHIVALROUS_KEYWORD_CONFIG_" + serverId, "")
    }

    fun setCosTmpSecretKey(bean: QCosxmlResultBean?): Boolean {
        // The bean is written as JSON and read back from the same key by getQCosxmlResultBean.
        return MMKV.mmkvWithID("QuWan").encode("K_COS_TMP_SECRET_KEY", GsonUtils.toJson(bean))
    }

    /**最近@人员，以服务器ID为键缓存*/
    fun saveRecentAtPersonnel(serverId: String, users: ArrayList<ChannelMember>): Boolean {
        var array = ArrayList(users)
        // If anything in this block throws, the list held by array at that moment is still saved
        // below.
        try {
            // Stored members are added after the new ones, so new members come first. distinct
            // keeps the first match by ChannelMember equality, e.g. new [B] plus stored [A,B]
            // gives [B,A,B] and then [B,A].
            val recentPersonals = getRecentAtPersonnel(serverId)
            if (recentPersonals != null)
                array.addAll(recentPersonals)
            array = ArrayList(array.distinct())
            if (array.size > 5)
                array = ArrayList(array.subList(0, 5))
        } catch (e: Throwable) {
            // 出错时保存已处理到的列表
        }
        // The key is the bare serverId with no prefix, so it shares the key space with every other
        // entry in this store.
        return MMKV.mmkvWithID("QuWan").encode(serverId, GsonUtils.toJson(array))
    }

    fun getRecentAtPersonnel(serverId: String): ArrayList<ChannelMember>? {
        val json = MMKV.mmkvWithID("QuWan").decodeString(serverId, "")
        return try {
            // The anonymous TypeToken subclass keeps the generic ArrayList<ChannelMember> type, so
            // Gson builds ChannelMember elements rather than untyped maps.
            val typeToken = object : TypeToken<ArrayList<ChannelMember>>() {}
            Gson().fromJson(json, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }

    fun getQCosxmlResultBean(): QCosxmlResultBean? {
        val cosTmpSecretKey = MMKV.mmkvWithID("QuWan").decodeString("K_COS_TMP_SECRET_KEY", "")
        return try {
            val typeToken = object : TypeToken<QCosxmlResultBean>() {}
            // Parses the JSON written by setCosTmpSecretKey; a failure gives null.
            Gson().fromJson(cosTmpSecretKey, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }

    fun setDySearchHistory(bean: CacheDySearchHistoryBean?): Boolean {
        // A null bean is stored as "", which getDySearchHistory then tries to parse.
        val json = if (bean == null) ""
        else GsonUtils.toJson(bean)
        return MMKV.mmkvWithID("QuWan").encode("K_DYNAMIC_SEARCH_HISTORY", json)
    }

    fun getDySearchHistory(): CacheDySearchHistoryBean? {
        val json = MMKV.mmkvWithID("QuWan").decodeString("K_DYNAMIC_SEARCH_HISTORY", "")
        return try {
            val typeToken = object : TypeToken<CacheDySearchHistoryBean>() {}
            // Uses a custom Gson with a registered factory given 10, instead of the plain Gson
            // used by most other getters here.
            GsonBuilder()
                .registerTypeAdapterFactory(LimitedSizeMapTypeAdapterFactoryForString(10))
                .create().fromJson(json, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }

    fun setDynamicDraft(key: String, draft: DynamicDraft<*>?): Boolean {
        // The key comes from the caller and gets no prefix, so it must not collide with other keys
        // in this store.
        return MMKV.mmkvWithID("QuWan").encode(key, GsonUtils.toJson(draft))
    }

    fun getDynamicDraft(key: String): DynamicDraft<LocalMedia>? = getDynamicDraft(key, LocalMedia::class.java)

    /** A draft whose media are of the class given. */
    fun <T> getDynamicDraft(key: String, media: Class<T>): DynamicDraft<T>? {
        val json = MMKV.mmkvWithID("QuWan").decodeString(key, "")
        return try {
            val typeToken = TypeToken.getParameterized(DynamicDraft::class.java, media)
            // Parse errors give null, just as a corrupt draft would.
            Gson().fromJson(json, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }

    fun setHaveClickNewFunction(type: Int, index: Int, clicked: Boolean): Boolean {
        // Key joins type and index, e.g. type 2, index 3 gives "K_HAVE_CLICK_NEW_FUNCTION_2_3".
        return MMKV.mmkvWithID("QuWan").encode("K_HAVE_CLICK_NEW_FUNCTION_" + type.toString() + "_" + index, clicked)
    }

    fun isHaveClickNewFunction(type: Int?, index: Int): Boolean {
        // Type is nullable here, and a null becomes "null" in the key. A missing key reads as
        // false.
        return MMKV.mmkvWithID("QuWan").decodeBool("K_HAVE_CLICK_NEW_FUNCTION_" + type.toString() + "_" + index)
    }

    fun setMessageRead(conversationID: String, channelId: String, msgID: String, read: Boolean): Boolean {
        // Key is the three ids joined by "_", e.g. ("c1","ch2","m3") gives "c1_ch2_m3", with no
        // prefix.
        return MMKV.mmkvWithID("QuWan").encode(conversationID + "_" + channelId + "_" + msgID, read)
    }

    fun isMessageRead(conversationID: String, channelId: String, msgID: String): Boolean {
        // False when the message was never marked.
        return MMKV.mmkvWithID("QuWan").decodeBool(conversationID + "_" + channelId + "_" + msgID)
    }

    fun setMediaLocalPathMapping(mapping: String?): Boolean {
        // The mapping is kept as a raw string; no parsing happens here, and null is stored as "".
        return MMKV.mmkvWithID("QuWan").encode("K_MEDIA_LOCAL_PATH_MAPPING", mapping ?: "")
    }

    fun getMediaLocalPathMapping(): String? {
        return MMKV.mmkvWithID("QuWan").decodeString("K_MEDIA_LOCAL_PATH_MAPPING", "")
    }

    fun setImUserSig(userSig: String): Boolean {
        // Stored under its own key, with nothing tying it to the login token.
        return MMKV.mmkvWithID("QuWan").encode("IM_USER_SIG", userSig)
    }

    fun getImUserSig(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("IM_USER_SIG", "")
    }

    fun setLoginedAccount(bean: CacheAccountBean?): Boolean {
        // A null bean clears the cache by storing "".
        val json = if (bean == null) ""
        else GsonUtils.toJson(bean)
        return MMKV.mmkvWithID("QuWan").encode("K_LOGINED_ACCOUNTS", json)
    }

    fun getLoginedAccount(): CacheAccountBean? {
        val json = MMKV.mmkvWithID("QuWan").decodeString("K_LOGINED_ACCOUNTS", "")
        return try {
            val typeToken = object : TypeToken<CacheAccountBean>() {}
            // Uses a custom Gson with a registered factory given 5; the search history reader
            // passes 10 to a different factory.
            GsonBuilder()
                .registerTypeAdapterFactory(LimitedSizeMapTypeAdapterFactory(5))
                .create().fromJson(json, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }

    fun setLoginedChangeAccountSign(sign: Boolean?): Boolean {
        // Null is stored as false, the same as the getter's default.
        return MMKV.mmkvWithID("QuWan").encode("K_LOGINED_CHANGE_ACCOUNT_SIGN", sign ?: false)
    }

    fun isLoginedChangeAccountSign(): Boolean {
        return MMKV.mmkvWithID("QuWan").decodeBool("K_LOGINED_CHANGE_ACCOUNT_SIGN", false)
    }

    fun setLoginedChangeAccountPhone(phone: String?): Boolean {
        // Null is stored as "".
        return MMKV.mmkvWithID("QuWan").encode("K_LOGINED_CHANGE_ACCOUNT_PHONE", phone ?: "")
    }

    fun getLoginedChangeAccountPhone(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_LOGINED_CHANGE_ACCOUNT_PHONE", "")
    }

    fun getServerOperationDialogTime(serverId : String, operationID : String): Long {
        // Key joins server and operation ids, e.g. "s1" and "op9" give
        // "K_SERVER_OPERATION_DIALOG_s1_op9". Returns 0 if none was saved.
        return MMKV.mmkvWithID("QuWan").decodeLong("K_SERVER_OPERATION_DIALOG_" + serverId + "_" + operationID, 0L)
    }

    fun saveServerOperationDialogTime(serverId : String, operationID : String) : Boolean {
        // Saves the current time in seconds, the same unit as the sign-in and gift pop-up times.
        return MMKV.mmkvWithID("QuWan").encode("K_SERVER_OPERATION_DIALOG_" + serverId + "_" + operationID, System.currentTimeMillis() / 1000)
    }

    fun setAvatarUrl(url: String?) : Boolean {
        // Null or blank URL is stored as "".
        return MMKV.mmkvWithID("QuWan").encode("AVATAR_URL", if (url == null || url.isBlank()) "" else url)
    }

    fun getAvatarUrl() :String {
        return MMKV.mmkvWithID("QuWan").decodeString("AVATAR_URL", "")
    }

    fun setNewestVersionInfo(bean: UpgradeCheckBean?): Boolean {
        val versionInfo = if (bean == null) ""
        else GsonUtils.toJson(bean)
        // The getter for this key is getNewestVersion, whose name differs from this setter's.
        return MMKV.mmkvWithID("QuWan").encode("K_NEWEST_VERSION_INFO", versionInfo)
    }

    fun getNewestVersion(): UpgradeCheckBean? {
        val versionInfo = MMKV.mmkvWithID("QuWan").decodeString("K_NEWEST_VERSION_INFO", "")
        return try {
            val typeToken = object : TypeToken<UpgradeCheckBean>() {}
            Gson().fromJson(versionInfo, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }

    //按用户保存的最近一次mqtt绑定的唯一ID
    fun setLastMqttBindUniqueId(uniqueId: String?) : Boolean {
        // The key ends with getUid() read at call time, so each user keeps a separate value and
        // switching uid switches which entry is used.
        return MMKV.mmkvWithID("QuWan")
            .encode("K_LAST_MQTT_BIND_UNIQUE_ID_" + getUid(), uniqueId ?: "")
    }

    fun getLastMqttBindUniqueId() : String {
        return MMKV.mmkvWithID("QuWan")
            .decodeString("K_LAST_MQTT_BIND_UNIQUE_ID_" + getUid(), "")
    }

    //最近一次mqtt收到的奖励id
    fun setLastMqttRewardId(rewardId: String?) : Boolean {
        // Scoped per user like the bind id: the prefix plus the current uid.
        return MMKV.mmkvWithID("QuWan")
            .encode("K_LAST_MQTT_REWARD_ID_" + getUid(), rewardId ?: "")
    }

    fun getLastMqttRewardId() : String {
        return MMKV.mmkvWithID("QuWan")
            .decodeString("K_LAST_MQTT_REWARD_ID_" + getUid(), "")
    }

    //按用户保存的福利引导展示日期
    fun setWelfareGuideShowDate(date: String?): Boolean {
        // Date string kept per current uid and stored unparsed; null becomes "".
        return MMKV.mmkvWithID("QuWan")
            .encode("K_WELFARE_GUIDE_SHOW_DATE_" + getUid(), date ?: "")
    }

    fun getWelfareGuideShowDate(): String {
        return MMKV.mmkvWithID("QuWan")
            .decodeString("K_WELFARE_GUIDE_SHOW_DATE_" + getUid(), "")
    }

    //官方账号标记
    fun setOfficialFlag(bean: AppOfficialFlagBean?): Boolean {
        // No null check here, unlike the other bean setters: the bean goes straight to
        // GsonUtils.toJson.
        val officialFlag = GsonUtils.toJson(bean)
        return MMKV.mmkvWithID("QuWan").encode("K_OFFICIAL_FLAG", officialFlag)
    }

    fun getOfficialFlag(): AppOfficialFlagBean? {
        val officialFlag = MMKV.mmkvWithID("QuWan").decodeString("K_OFFICIAL_FLAG", "")
        return try {
            val typeToken = object : TypeToken<AppOfficialFlagBean>() {}
            Gson().fromJson(officialFlag, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }

    fun setOfficialFlagChangeTag(tag : String?) : Boolean {
        // The tag is passed through as given, without the ?: "" used by most setters here.
        return MMKV.mmkvWithID("QuWan")
            .encode("K_OFFICIAL_FLAG_CHANGE_TAG", tag)
    }

    fun getOfficialFlagChangeTag(): String? {
        return MMKV.mmkvWithID("QuWan").decodeString("K_OFFICIAL_FLAG_CHANGE_TAG", "")
    }

    /**游客订阅的圈子id*/
    fun setVisitorSubscribeCircleIds(circleIDs: ArrayList<String>): Boolean {
        // The whole list is replaced with its JSON array form, e.g. ["a","b"].
        return MMKV.mmkvWithID("QuWan").encode("K_VISITOR_SUBSCRIBE_CIRCLE_ID", GsonUtils.toJson(circleIDs))
    }

    fun getVisitorSubscribeCircleID(): ArrayList<String>? {
        val json = MMKV.mmkvWithID("QuWan").decodeString("K_VISITOR_SUBSCRIBE_CIRCLE_ID", "")
        return try {
            val typeToken = object : TypeToken<ArrayList<String>>() {}
            // Returns null when the key is missing or the stored JSON does not parse.
            Gson().fromJson(json, typeToken.type)
        } catch (e: Throwable) {
            null
        }
    }

    fun getVisitorSubscribeCircleIdArray(): Array<String>? {
        val list = getVisitorSubscribeCircleID()
        // Both a null list and an empty list give null, so callers never receive an empty array.
        return if (list.isNullOrEmpty())
            null
        else
            list.toTypedArray()
    }

    /**
     * Joins ids with commas, e.g. ["a","b","c"] gives "a,b,c". A null or empty list gives "".
     */
    fun joinVisitorSubscribeCircleIds(): String {
        val list = getVisitorSubscribeCircleID()
        var ids = ""
        list?.forEach {
            // The first id is added without a comma because ids is still blank at that point.
            if (ids.isBlank())
                ids += it
            else
                ids += ",$it"
        }
        return ids
    }

    fun hasVisitorSubscribeCircleIds(): Boolean {
        val list = getVisitorSubscribeCircleID()
        // True only when a list was parsed and has at least one id.
        return list != null && list.size > 0
    }

    fun setPreMqttUrl(url: String?) : Boolean {
        // Whitespace at both ends is trimmed before saving, and null becomes "".
        return MMKV.mmkvWithID("QuWan").encode("K_PRE_MQTT_URL", url?.trim() ?: "")
    }

    fun getPreMqttUrl() : String {
        return MMKV.mmkvWithID("QuWan").decodeString("K_PRE_MQTT_URL", "")
    }

    /**
     * Stored exactly as passed; the units are the caller's choice.
     */
    fun setTkStoreLastUpdateTime(time: Long): Boolean =
        MMKV.mmkvWithID("QuWan").encode("K_TK_STORE_LAST_UPDATE_TIME", time)

    /**
     * Returns 0 when no update time has been stored.
     */
    fun getTkStoreLastUpdateTime(): Long =
        MMKV.mmkvWithID("QuWan").decodeLong("K_TK_STORE_LAST_UPDATE_TIME", 0L)

    fun setHomeSelectServerId(serverId: String?): Boolean {
        // Null is stored as "", which is also what the getter returns when unset.
        return MMKV.mmkvWithID("QuWan").encode("HOME_SELECT_SERVER_ID", serverId ?: "")
    }

    fun getHomeSelectServerId(): String {
        return MMKV.mmkvWithID("QuWan").decodeString("HOME_SELECT_SERVER_ID", "")
    }

    //------------------------------------------------------------------------------
    // 应用模式（模式切换页选择）
    fun setAppMode(mode: Int): Boolean = MMKV.mmkvWithID("QuWan").encode("K_APP_MODE", mode)

    /** Returns 0 until a mode has been chosen. */
    fun getAppMode(): Int = MMKV.mmkvWithID("QuWan").decodeInt("K_APP_MODE", 0)

    // 游戏绑定提示弹窗，每个圈子只提示一次
    fun setBindAlertShown(serverId: String): Boolean =
        MMKV.mmkvWithID("QuWan").encode("K_BIND_ALERT_SHOWN_$serverId", true)

    fun isBindAlertShown(serverId: String): Boolean =
        MMKV.mmkvWithID("QuWan").decodeBool("K_BIND_ALERT_SHOWN_$serverId", false)

    // H5 页面保存的信息（如签到信息），H5 再次打开时读取
    fun setH5BeforeInfo(info: String): Boolean = MMKV.mmkvWithID("QuWan").encode("K_H5_BEFORE_INFO", info)

    fun getH5BeforeInfo(): String = MMKV.mmkvWithID("QuWan").decodeString("K_H5_BEFORE_INFO", "")

    // 首个广告的 eCPM，"" 表示还没有展示过广告
    fun setFirstAdEcpm(ecpm: String): Boolean = MMKV.mmkvWithID("QuWan").encode("K_FIRST_AD_ECPM", ecpm)

    fun getFirstAdEcpm(): String = MMKV.mmkvWithID("QuWan").decodeString("K_FIRST_AD_ECPM", "")

    // 广告展示次数
    fun getAdShowCount(): Int = MMKV.mmkvWithID("QuWan").decodeInt("K_AD_SHOW_COUNT", 0)

    fun increaseAdShowCount(): Boolean =
        MMKV.mmkvWithID("QuWan").encode("K_AD_SHOW_COUNT", getAdShowCount() + 1)

    // OpenInstall 安装参数及其上报日期
    fun setOpenInstallData(data: String): Boolean = MMKV.mmkvWithID("QuWan").encode("K_OPEN_INSTALL_DATA", data)

    fun getOpenInstallData(): String = MMKV.mmkvWithID("QuWan").decodeString("K_OPEN_INSTALL_DATA", "")

    fun setOpenInstallReportDate(date: String): Boolean =
        MMKV.mmkvWithID("QuWan").encode("K_OPEN_INSTALL_REPORT_DATE", date)

    fun getOpenInstallReportDate(): String = MMKV.mmkvWithID("QuWan").decodeString("K_OPEN_INSTALL_REPORT_DATE", "")

    // 上传中的视频动态，下次启动时继续上传
    fun setUploadVideoCache(list: ArrayList<UploadVideoDynamicBean>): Boolean =
        MMKV.mmkvWithID("QuWan").encode("K_UPLOAD_VIDEO_CACHE", GsonUtils.toJson(list))

    fun getUploadVideoCache(): ArrayList<UploadVideoDynamicBean>? {
        val json = MMKV.mmkvWithID("QuWan").decodeString("K_UPLOAD_VIDEO_CACHE", "")
        return try {
            Gson().fromJson(json, object : TypeToken<ArrayList<UploadVideoDynamicBean>>() {}.type)
        } catch (e: Throwable) {
            null
        }
    }

    /** The signed-in user's profile as JSON (a UserInfoBean), made from what the login stored. */
    fun getUserInfo(): String = GsonUtils.toJson(
        UserInfoBean(nickname = getUserNickname(), avatar = getAvatarUrl(), gender = getUserGender(), phone = getUserPhone())
    )

    // shell: the server the circle tab shows (the one LeftListFragment selects) and its channel
    fun saveCurrentServer(server: ServerConcise): Boolean = setHomeSelectServerId(server.id)

    fun getCurrentServerId(): String = getHomeSelectServerId()

    fun getCurrentChannelId(serverId: String): String = getChannelInCircle(serverId)
}

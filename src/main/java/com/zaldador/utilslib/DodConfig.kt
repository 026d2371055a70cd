package com.zaldador.utilslib

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.zaldador.utilslib.bean.CustomFaceItem
import com.zaldador.utilslib.bean.IdentityGroupInfoBean
import com.zaldador.utilslib.bean.OfficialFlagInfo

/**
 * Settings the chat kit and the screens share, kept in one MMKV store (like CacheUtil): the
 * user's avatar frame and badge, identity-group colours and infos, custom faces, official flags,
 * the server nickname and the conversations the lists leave out or show as private letters.
 */
object DodConfig {
    private const val KEY_SNAME = "sname"
    private const val KEY_USER_IDENTITY_GROUP = "user_identity_group_"
    private const val KEY_AVATAR_FRAME_ICON = "avatar_frame_icon_"
    private const val KEY_BADGE_ICON = "badge_icon_"
    private const val KEY_IDENTITY_GROUP_INFOS = "identity_group_infos"
    private const val KEY_CUSTOM_FACES = "custom_faces"
    private const val KEY_OFFICIAL_FLAGS = "official_flags"
    private const val KEY_EXCLUDED_CONVERSATIONS = "excluded_conversations"
    private const val KEY_PRIVATE_LETTER_GROUPS = "private_letter_groups"

    private val gson = Gson()

    private fun store(): MMKV = MMKV.mmkvWithID("DodConfig")

    fun putString(key: String, value: String?): Boolean = store().encode(key, value ?: "")

    private fun getString(key: String): String = store().decodeString(key, "") ?: ""

    private fun <T> getJson(key: String, type: TypeToken<T>): T? =
        runCatching { gson.fromJson<T>(getString(key), type.type) }.getOrNull()

    fun saveSname(sname: String?): Boolean = putString(KEY_SNAME, sname)

    fun saveUserIdentityGroup(userId: String?, groupId: String?): Boolean =
        putString(KEY_USER_IDENTITY_GROUP + userId, groupId)

    /** Colours keyed by "identity_group_prefix_" + group id, each stored under its own key. */
    fun saveIdentityGroupColors(colors: Map<String, String>) {
        colors.forEach { (key, colour) -> putString(key, colour) }
    }

    fun saveIdentityGroupInfos(infos: HashMap<String, IdentityGroupInfoBean>): Boolean =
        putString(KEY_IDENTITY_GROUP_INFOS, gson.toJson(infos))

    fun getAvatarFrameIcon(userId: String?): String = getString(KEY_AVATAR_FRAME_ICON + userId)

    /** Saves the user's avatar frame icon that getAvatarFrameIcon reads. */
    fun saveAvatarFrameIcon(userId: String?, icon: String): Boolean = putString(KEY_AVATAR_FRAME_ICON + userId, icon)

    /** Saves the user's badge icon. */
    fun saveBadgeIcon(userId: String?, icon: String): Boolean = putString(KEY_BADGE_ICON + userId, icon)

    private fun customFaces(): ArrayList<CustomFaceItem> =
        getJson(KEY_CUSTOM_FACES, object : TypeToken<ArrayList<CustomFaceItem>>() {}) ?: ArrayList()

    fun saveCustomFaceList(faces: List<CustomFaceItem>): Boolean =
        putString(KEY_CUSTOM_FACES, gson.toJson(faces))

    fun addCustomFaceItem(face: CustomFaceItem?): Boolean {
        face ?: return false
        return saveCustomFaceList(customFaces().apply { add(face) })
    }

    /** Saves the official flags (flag and icon) that getOfficialBean reads. */
    fun saveOfficialFlags(flags: List<OfficialFlagInfo>?): Boolean = putString(KEY_OFFICIAL_FLAGS, gson.toJson(flags ?: emptyList<OfficialFlagInfo>()))

    fun getOfficialBean(flag: Int?): OfficialFlagInfo? =
        getJson(KEY_OFFICIAL_FLAGS, object : TypeToken<List<OfficialFlagInfo>>() {})?.find { it.flag == flag }

    private fun idSet(key: String): List<String> =
        getJson(key, object : TypeToken<List<String>>() {}) ?: emptyList()

    @JvmStatic
    fun isExcludedConversation(conversationId: String?): Boolean =
        conversationId != null && conversationId in idSet(KEY_EXCLUDED_CONVERSATIONS)

    /** Groups listed with the private letters only (not with the server groups). */
    @JvmStatic
    fun isPrivateLetterGroup(groupId: String?): Boolean =
        groupId != null && groupId in idSet(KEY_PRIVATE_LETTER_GROUPS)
}

/*
 * Applies a loaded group to the fragment: stores it, derives invite and chat state from
 * chat_status, picks the title's lock or plain icon by view mode, caches identity group data and
 * the badge icon, then rebinds chat info.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.cacheIdentityGroupColors
import com.galrodex.zaldador.ext.cacheIdentityGroupInfos
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.GroupV2
import com.galrodex.model.bean.ViewMode

class GroupLoadedHandler(private val fragment: GroupChatFragment) : (GroupV2) -> Unit {
    override fun invoke(it: GroupV2) {
        fragment.group = it
        // A chat_status of 3 sets both the live data and inviteFlag to false; any other value,
        // such as 1, sets them true.
        fragment.groupViewModel?.getBoolLiveData()?.value = it.chat_status != 3
        fragment.inviteFlag = it.chat_status != 3
        fragment.setChatStatus(it.chat_status, false)

        // In SOME_CAN_SEE mode the cached infos come from can_view_groups, otherwise from
        // identity_groups.
        val iconRes = if (it.view_mode == ViewMode.SOME_CAN_SEE.type) {
            it.can_view_groups?.let { groups -> cacheIdentityGroupInfos(groups) }
            R.drawable.ic_type_text_lock
        } else {
            it.identity_groups?.let { groups -> cacheIdentityGroupInfos(groups) }
            R.drawable.ic_type_text
        }

        fragment.requireView().findViewById<MediumTv>(R.id.tv_group_title)
            .setCompoundDrawablesWithIntrinsicBounds(
                fragment.requireContext().getDrawable(iconRes),
                null,
                null,
                null
            )

        it.identity_groups?.let { groups ->
            cacheIdentityGroupColors(fragment.serverId, groups)
        }

        it.badge_icon?.let { badgeIcon ->
            DodConfig.saveBadgeIcon(CacheUtil.getUid(), badgeIcon)
        }

        fragment.bindChatInfo(fragment.chatInfo)
    }
}

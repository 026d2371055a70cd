/*
 * Applies a nickname change held by the fragment as its pending new sname. The name is copied into
 * the circle-more data, DodConfig and the app view model's name card, then pushed as the group
 * nickname for every channel with a group id, and own last-message previews are rewritten. The
 * view is then refreshed and the pending name cleared, so it must be set before this runs.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.text.TextUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.model.bean.CategoryV3
import com.galrodex.model.bean.ChannelV2

internal class NickNameModifiedHandler(private val fragment: CircleContentFragment) : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        refreshChannelLastMessages(it)
    }

    private fun refreshChannelLastMessages(it: Void?) {
        // Without circle-more data nothing is updated and the pending name is not cleared.
        val currentChannel = fragment.getCircleMore() ?: return
        currentChannel.sname = fragment.getNewSname()
        DodConfig.saveSname(fragment.getNewSname())
        fragment.getCircleAppViewModel()?.nameCard?.value = fragment.getNewSname()
        // Any exception while walking channels is swallowed, so the refresh and clearing below
        // still run.
        try {
            val channels = fragment.getCategoryAdapter()?.data
            if (channels != null) {
                val ll: MutableList<CategoryV3> = ArrayList()
                for (categoryV3 in channels) {
                    if (categoryV3.channels != null) {
                        ll.add(categoryV3)
                    }
                }
                val l2: ArrayList<ChannelV2> = ArrayList()
                for (category in ll) {
                    l2.addAll(category.channels!!)
                }
                for (second in l2) {
                    val id = second.group_id
                    if (id != null) {
                        // An empty sname falls back to the cached user nickname for the group
                        // nickname.
                        QCloudManager.getInstance().setGroupNickName(
                            id,
                            CacheUtil.getUid(),
                            if (TextUtils.isEmpty(currentChannel.sname)) CacheUtil.getUserNickname() else currentChannel.sname
                        )
                        //最后一条消息是自己发的时，用新名字更新消息预览
                        if (second.lastMsgIsSelf && second.lastMsgStatus != 275) {
                            // Example: new name "Ann" and extra "hi" give "Ann：hi"; an empty new
                            // name uses the stored sender name, and if that is empty too only the
                            // extra remains.
                            val name =
                                if (TextUtils.isEmpty(fragment.getNewSname())) second.lastMsgUserName else fragment.getNewSname()
                            second.lastMessageContent =
                                (if (TextUtils.isEmpty(name)) "" else "$name：") + second.lastMsgExtra
                            fragment.getCategoryAdapter()?.notifyDataSetChanged()
                        }
                    }
                }
            }

        } catch (t: Throwable) {

        }
        fragment.refreshCircleMore(currentChannel)
        fragment.setNewSname("")
    }
}

package com.galrodex.zaldador.ui.server.search.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.SearchTeamHallBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser

/**
 * The team hall of a group: its messages (team cards among them) that hold every keyword, newest
 * first, a page at a time, with the number of matches. The search runs over the IM group's history.
 */
class TeamHallSearchViewModel : BaseViewModel() {

    val searchResult = MutableLiveData<SearchTeamHallBean>()

    fun searchMessages(keywords: List<String>, conversationId: String, pageIndex: Int, pageSize: Int) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(conversationId.removePrefix("group_"), Int.MAX_VALUE, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(messages: List<V2TIMMessage>) {
                    val found = messages.filter { msg ->
                        val text = listOfNotNull(msg.textElem?.text, msg.customElem?.description, msg.customElem?.data?.let { String(it) })
                            .joinToString(" ")
                        keywords.all { text.contains(it, ignoreCase = true) }
                    }
                    val page = found.drop(pageIndex * pageSize).take(pageSize).map { ChatMessageParser.parse(it) }
                    searchResult.postValue(SearchTeamHallBean(found.size, ArrayList(page)))
                }

                override fun onError(code: Int, desc: String?) {
                    searchResult.postValue(SearchTeamHallBean(0, arrayListOf()))
                }
            })
    }
}

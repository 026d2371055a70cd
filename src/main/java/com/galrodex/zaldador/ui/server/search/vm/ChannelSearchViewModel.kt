package com.galrodex.zaldador.ui.server.search.vm

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.CircleMemberList
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean

/** One page of a channel's message search; an empty cursor means there is no further page. */
data class ChannelMessageSearchResult(
    val searchDataBeanList: List<SearchDataBean>,
    val searchCursor: String
)

/**
 * The channel search screen's two searches: the channel's members by keyword (the server's member
 * search, narrowed to the group), and the group's text messages that hold every keyword, newest
 * first, a page at a time; the cursor is the index of the next page's first match.
 */
class ChannelSearchViewModel : BaseViewModel() {

    val memberResult = MutableLiveData<ResultState<CircleMemberList>>()
    val messageResult = MutableLiveData<ChannelMessageSearchResult>()

    /** GET /circle/v1/group/member/search; a small group (no server) is looked up under its platform id. */
    fun searchMembers(keyword: String, serverId: String, groupId: String, platformId: String? = null, groupBiz: Int? = null) {
        val cid = serverId.ifBlank { platformId ?: "" }
        request({ apiService().searchGroupMembers(keyword, cid, null, null, groupId, groupBiz) }, memberResult)
    }

    fun searchGroupMessages(keywords: List<String>, conversationId: String, cursor: String) {
        val groupId = conversationId.removePrefix("group_")
        val from = cursor.toIntOrNull() ?: 0
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, Int.MAX_VALUE, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(messages: List<V2TIMMessage>) {
                    val found = messages.filter { msg ->
                        val text = msg.textElem?.text
                        msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && text != null &&
                            keywords.all { text.contains(it, ignoreCase = true) }
                    }
                    val page = found.drop(from).take(PAGE_SIZE).map { msg ->
                        SearchDataBean().apply {
                            groupID = groupId
                            title = msg.nickName?.ifEmpty { null } ?: msg.sender
                            subTitle = msg.textElem.text
                            locateTimMessage = msg
                        }
                    }
                    val next = from + PAGE_SIZE
                    messageResult.postValue(ChannelMessageSearchResult(page, if (next < found.size) next.toString() else ""))
                }

                override fun onError(code: Int, desc: String?) {
                    messageResult.postValue(ChannelMessageSearchResult(emptyList(), ""))
                }
            })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}

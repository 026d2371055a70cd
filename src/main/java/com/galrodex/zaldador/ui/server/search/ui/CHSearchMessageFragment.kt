/*
 * Searches one group's messages for a keyword and shows the matches page by page, with the channel
 * name as a header. loadData clears searchCursor and calls searchMessages. The messageResult
 * observer checks whether searchCursor is empty: if so it replaces the list, otherwise it appends.
 * It then stores the cursor the response returns, so load-more can ask for the next page. Tapping
 * a result navigates to the group chat screen and posts a chat info built from that result on a
 * LiveEventBus channel.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.FragmentChannelSearchBinding
import com.galrodex.zaldador.ext.getColorCompat
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ui.server.search.adapter.ChSearchMessageAdapter
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean
import com.tencent.qcloud.tuikit.tuisearch.model.SearchDataProvider
import java.util.ArrayList

class CHSearchMessageFragment : CHSearchBaseFragment<ChannelSearchViewModel, FragmentChannelSearchBinding>() {
    private val mAdapter: Lazy<ChSearchMessageAdapter> = lazy { ChSearchMessageAdapter() }
    val messageAdapter: ChSearchMessageAdapter by mAdapter
    /**
     * This is computed once, on first access, from whatever groupId holds then; for example,
     * groupId "123" gives "group_123". It must not be read before initView sets groupId.
     */
    val conversationId: String by lazy {
        "group_" + groupId
    }
    private var channelName: String = ""
    override fun getLayoutId(): Int =
        R.layout.fragment_channel_search

    override fun loadData() {
        messageAdapter.setSearchKey(keyword)
        if (!TextUtils.isEmpty(keyword)) {
            // An empty cursor makes the observer treat the next response as the first page and
            // replace the list rather than append to it.
            searchCursor = ""
            searchMessages()
        } else {
            showEmptyView(getString(R.string.search_message_dialog))
            messageAdapter.setList(ArrayList<SearchDataBean>())
        }
    }

    fun searchMessages() {
        // The keyword is sent as a one-element list. The stored cursor picks the page: empty asks
        // for the first page, otherwise it continues from the last response.
        mViewModel.searchGroupMessages(mutableListOf(keyword), conversationId, searchCursor)
    }

    fun showEmptyView(hint: String) {
        val emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_ch_search_empty, null)
        val txtEmpty = emptyView.findViewById<TextView>(R.id.txt_empty)
        txtEmpty.text = hint
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        ivEmpty.setImageResource(R.drawable.ic_empty_search)
        messageAdapter.setEmptyView(emptyView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            groupId = it.getString("KEY_GROUP_ID", "")
            serverId = it.getString("KEY_SERVER_ID", "")
            platformId = it.getString("KEY_PLATFORM_ID", "")
            // A missing channel name leaves the header text empty.
            channelName = it.getString("KEY_CHANNEL_NAME", "")
        }
        mDatabind.recyclerView.adapter = messageAdapter
        showEmptyView(getString(R.string.search_message_dialog))
        val headerView = TextView(requireContext())
        headerView.text = channelName
        headerView.setTextColor(getColorCompat(R.color.txt_secondary))
        headerView.textSize = 13f
        headerView.setPadding(ScreenUtil.dip2px(16f), ScreenUtil.dip2px(10f), 0, ScreenUtil.dip2px(12f))
        messageAdapter.addHeaderView(headerView)
        // Load-more reuses searchMessages, which sends the searchCursor saved by the previous
        // response.
        messageAdapter.loadMoreModule.setOnLoadMoreListener {
            searchMessages()
        }
        mViewModel.messageResult.observe(this) { resp ->
            if (TextUtils.isEmpty(searchCursor)
                && (resp?.searchDataBeanList == null || resp.searchDataBeanList.isEmpty())
            ) {
                messageAdapter.setList(ArrayList<SearchDataBean>())
                val empty = getString(R.string.search_message_empty_des)
                showEmptyView(empty)
                messageAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                // The first page replaces earlier results; every later page is appended.
                if (TextUtils.isEmpty(searchCursor)) {
                    messageAdapter.setList(resp.searchDataBeanList)
                } else {
                    messageAdapter.addData(resp.searchDataBeanList)
                }
                // An empty cursor in the response means there are no more pages. For example, a
                // first response with cursor "c1" stores "c1", the next load-more sends "c1", and
                // a reply with cursor "" ends paging.
                if (TextUtils.isEmpty(resp.searchCursor)) {
                    messageAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // searchCursor is only overwritten here. It is not cleared when paging ends,
                    // so a new search relies on loadData resetting it.
                    searchCursor = resp.searchCursor
                    messageAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        messageAdapter.setOnItemClickListener { _, _, position ->
            activity?.run {
                // Navigation is requested before the chat info is posted on the bus, and only
                // while the fragment is attached to an activity.
                navigateAction(R.id.groupChatFragmentV2)
            }
            // SearchDataProvider turns the tapped SearchDataBean into the object that is posted on
            // BUS_SEARCH_MESSAGE_TO_CHANNEL.
            val item = SearchDataProvider().generateChatInfo(messageAdapter.data[position])
            LiveEventBus.get<ChatInfo>("BUS_SEARCH_MESSAGE_TO_CHANNEL").post(item)
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Unlike the member search, this takes no group type; it takes the channel name, which is
         * shown as the list header.
         */
        fun newInstance(
            circleID: String,
            platformID: String,
            groupID: String,
            chName: String
        ): CHSearchMessageFragment {
            val fragment = CHSearchMessageFragment()
            val args = Bundle()
            args.putString("KEY_GROUP_ID", groupID)
            args.putString("KEY_SERVER_ID", circleID)
            args.putString("KEY_PLATFORM_ID", platformID)
            args.putString("KEY_CHANNEL_NAME", chName)
            fragment.arguments = args
            return fragment
        }
    }
}

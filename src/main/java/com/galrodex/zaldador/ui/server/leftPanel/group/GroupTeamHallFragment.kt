/*
 * Shows the messages of one group conversation that match a team-hall keyword, fetched page by
 * page through the view model. initData reads the group, type and server from the arguments,
 * setupTitle picks the title and keyword from the type, setupRecyclerView wires up the list, and
 * loadMessages requests the page at pageIndex. Each result arrives through observeData in
 * onSearchResult, which grows the messages list and tells the adapter how many entries were added.
 * Scrolling asks for further pages through loadMore.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGroupTeamHallBinding
import com.galrodex.zaldador.ext.navigateToUserInfo
import com.galrodex.zaldador.ui.server.search.vm.TeamHallSearchViewModel
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.SearchTeamHallBean
import com.galrodex.mvvm.util.ZHToastUtils
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomSceneFollowBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomWolfTeamBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView

class GroupTeamHallFragment : BaseFragment<TeamHallSearchViewModel, FragmentGroupTeamHallBinding>() {
    /**
     * These are the argument key and the two type values that setupTitle compares against. Any
     * other type falls through to the generic title and leaves the keyword empty.
     */
    companion object {
        var teamHallTypeKey = "key_team_hall_type"
        var wolfTeamType = "1"
        var mengyoudaoType = "2"
    }

    private val messageAdapter by lazy { MessageAdapter() }

    private var teamHallType = ""

    private var groupID = ""

    private var serverId = ""

    override fun getLayoutId(): Int = R.layout.fragment_group_team_hall

    /**
     * Zero-based index of the next page to request. It advances only when a non-null result
     * arrives, so after a null result the same page is requested again.
     */
    private var pageIndex = 0

    private var pageSize = 20

    /**
     * Stays 0 until the first page's result sets it. loadMore compares pageIndex with it to decide
     * when paging stops.
     */
    private var totalPages = 0

    private var keyword = ""

    /**
     * The list handed to the adapter in setupRecyclerView. onSearchResult adds to it in place.
     */
    private val messages = ArrayList<TUIMessageBean>()

    override fun initPageState() {
        applyPageState(isEnabled = true)
    }

    override fun observeData() {
        viewModel.searchResult.observe(this) { bean ->
            onSearchResult(bean)
        }
    }

    private fun onSearchResult(bean: SearchTeamHallBean?) {
        bean?.let {
            // Only the first page's count is used for paging, so totalPages is computed once.
            val isFirst = pageIndex == 0
            if (isFirst) {
                val totalCount = bean.totalCount ?: 0
                // Ceiling division. 45 results at 20 per page give 45 / 20 = 2, plus 1 for the
                // remainder, so 3 pages. 40 results give exactly 2, and a missing count gives 0.
                totalPages = if (totalCount % pageSize == 0) {
                    totalCount / pageSize
                } else {
                    totalCount / pageSize + 1
                }
            }
            val messages = bean.messages
            messages?.let {
                // The first page is inserted at the front and later pages are appended at the end.
                // Each is reported to the adapter with a different refresh code and the number of
                // messages added.
                if (isFirst) {
                    this.messages.addAll(0, messages)
                    messageAdapter.onViewNeedRefresh(
                        4,
                        messages.size
                    )
                } else {
                    this.messages.addAll(messages)
                    messageAdapter.onViewNeedRefresh(3, messages.size)
                }
            }
            // This runs even when messages is null, so a result without a list still counts as a
            // page.
            pageIndex++
        }
    }

    private fun setupRecyclerView() {
        viewDataBinding.chatMessageList.setIsSearch(true)
        viewDataBinding.chatMessageList.setAdapter(messageAdapter)

        viewDataBinding.chatMessageList.setStackFromEnd(false)
        viewDataBinding.chatMessageList.setLoadMoreMessageHandler(object : MessageRecyclerView.OnLoadMoreHandler {
            override fun loadMessageFinish() {
            }

            override fun scrollMessageFinish() {
            }

            override fun displayBackToLastMessage(visible: Boolean) {

            }

            // Ignores position and only asks the list whether its last item is fully visible.
            override fun isListEnd(position: Int): Boolean {
                return viewDataBinding.chatMessageList.isLastItemVisibleCompleted
            }

            override fun displayBackToNewMessage(forceShow: Boolean, keyCode: String?, unReadAtMessageCounts: Int) {
            }

            override fun hideBackToAtMessage() {

            }

            // Position 0, or position 1 once pageIndex has reached totalPages, ends the request
            // with onViewNeedRefresh(2, 0) instead of searching. With 3 pages, after three results
            // pageIndex is 3 and no further search is sent. Before the first result both counters
            // are 0, so a position-1 request also stops here.
            override fun loadMore(position: Int) {
                if (1 == position && pageIndex == totalPages) {
                    messageAdapter.onViewNeedRefresh(2, 0)
                    return
                }
                if (position == 0) {
                    messageAdapter.onViewNeedRefresh(2, 0)
                    return
                }
                loadMessages()
            }
        })

        viewDataBinding.chatMessageList.setOnItemClickListener(object : OnItemClickListener() {
            // Scene-follow and wolf-team cards both show the same taken-down toast and do nothing
            // else.
            override fun onTeamHallClick(view: View?, bean: TUIMessageBean?) {
                if (bean is CustomSceneFollowBean) {
                    ZHToastUtils.showToast(R.string.feature_taken_down)
                }
                if (bean is CustomWolfTeamBean) {
                    ZHToastUtils.showToast(R.string.feature_taken_down)
                }
            }

            override fun onUserIconClick(view: View?, position: Int, bean: TUIMessageBean?) {
                // 跳转用户信息
                bean ?: return
                // Uses the sender of the underlying IM message. An empty sender means no
                // navigation happens.
                val fromUid = bean.v2TIMMessage.sender
                if (fromUid.isNotEmpty()) {
                    this@GroupTeamHallFragment.navigateToUserInfo(userId = fromUid, serverId = serverId)
                }
            }
        })
        // Runs after the listeners are set and before initData calls loadMessages, so the first
        // result has a list to fill.
        messageAdapter.onDataSourceChanged(messages)
    }

    private fun setupTitle() {
        viewDataBinding.titleLayout.findViewById<ImageView>(R.id.btnBack)
            .setOnClickListener { onBack() }

        val tvTitle = viewDataBinding.titleLayout.findViewById<TextView>(R.id.tvTitle)
        // Besides returning the title, a matching branch sets keyword, which loadMessages sends as
        // the only search term. The generic branch leaves it empty.
        val teamHallTypeTitle = when (teamHallType) {
            wolfTeamType -> {
                keyword = getString(R.string.key_word_wolf_team)
                getString(R.string.just_see_wolf_team)
            }
            mengyoudaoType -> {
                keyword = getString(R.string.key_word_mengyoudao)
                getString(R.string.just_see_mengyoudao)
            }
            else -> {
                getString(R.string.just_team_hall)
            }
        }
        tvTitle.text = teamHallTypeTitle
    }

    private fun loadMessages() {
        // Searches the group's conversation, whose ID comes from DodConversationKit, for the page
        // at pageIndex. The result comes back through searchResult.
        viewModel.searchMessages(
            mutableListOf(keyword),
            DodConversationKit.getInstance()
                .getGroupConversationID(groupID),
            pageIndex,
            pageSize
        )
    }

    /**
     * The order matters. Arguments must be read before setupTitle uses teamHallType, and
     * setupTitle must run before loadMessages so the keyword is set for the first search.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initListeners()
        viewDataBinding.setClickHandler(ClickHandler())
        arguments?.getString("KEY_GROUP_ID").orEmpty().apply {
            groupID = this
        }
        arguments?.getString(teamHallTypeKey).orEmpty().apply {
            teamHallType = this
        }
        serverId = arguments?.getString("KEY_SERVER_ID").orEmpty()
        setupTitle()
        setupRecyclerView()
        loadMessages()
    }

    override fun initListeners() {
    }

    inner class ClickHandler {
    }
}

/*
 * Shows the blacklist as a paged list and lets the user lift a block. Pages are requested from the
 * view model by a string cursor, with "0" as the first page. Two observed results drive the list
 * the adapter shares: page results append rows, and delete results remove the tapped row. Only one
 * delete runs at a time, and its row position is held in a field until the result arrives.
 */
package com.galrodex.zaldador.ui.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityBlacklistBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.navigateToUser
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.BlacklistV0
import com.galrodex.model.bean.BlacklistBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState

class BlacklistFragment : BaseFragment<BlacklistViewModel, ActivityBlacklistBinding>() {
    /**
     * Row index of the pending delete, set when the label is tapped.
     */
    var selectedPosition = 0
    /**
     * Entry of the pending delete, looked up again by user id when the delete result arrives.
     */
    private var selectedItem: BlacklistV0? = null
    /**
     * True while a delete request is outstanding; further taps are ignored until the result,
     * success or failure, clears it.
     */
    private var isLoading = false
    /**
     * Same list instance the adapter was built with, so in-place clears, adds and removes here are
     * what the adapter shows after a notify call.
     */
    var blacklistData: ArrayList<BlacklistV0> = ArrayList()
    var adapter: BlacklistAdapter = BlacklistAdapter(blacklistData)

    /**
     * Cursor for the next page request; reset to "0" for a fresh load and replaced by next_cursor
     * after each page that has one.
     */
    var cursor = "0"
    private val pageSize = 20

    fun loadBlacklist(pageCursor: String) {
        viewModel.getBlackList(pageCursor, pageSize, false)
    }

    private fun onBlacklistResult(state: ResultState<BlacklistBean>) {
        parseState(state, {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            //第一页，手动滚动到顶部
            if ("0".equals(cursor)) {
                blacklistData.clear()
                requireView().findViewById<RecyclerView>(R.id.rv_blacklist)
                    .smoothScrollToPosition(0)
            }
            if (it.list == null) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                it.list.forEach {
                    // Every entry returned is a current block, so the flag is forced true, which
                    // makes the adapter show the lift label and report false when tapped.
                    it.hasBlack = true
                }
                blacklistData.addAll(it.list)
                if (it.next_cursor != null) {
                    cursor = it.next_cursor
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = false
                    adapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            adapter.notifyDataSetChanged()
            if (!adapter.hasEmptyView()) {
                adapter.setEmptyView(
                    createEmptyView(
                        layoutInflater,
                        R.drawable.rect_top_c12_fefefe,
                        R.drawable.ic_empty_common,
                        R.string.blacklist_empty,
                        marginTop = 160f,
                        textMarginTop = 8f
                    )
                )
            }
        }, {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            ToastUtils.showShort(it.getDisplayMessage())
        })
    }

    private fun onDeleteResult(state: ResultState<Void>) {
        parseState(state, {
            isLoading = false
            // Finds the entry again, since the list may have changed between the tap and this
            // result, for example when a fresh first page arrived in between.
            val index = blacklistData.indexOfFirst { it.user?.id == selectedItem?.user?.id }
            if (index >= 0) {
                blacklistData.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
            ToastUtils.showShort(R.string.already_relieve)
        }, {
            isLoading = false
            ToastUtils.showShort(it.getDisplayMessage())
        })
    }

    /**
     * Loads the page at the stored cursor, which after a page result is that page's next_cursor.
     * This is the load-more callback, while pull-to-refresh goes through lazyLoadData.
     */
    private fun onRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        loadBlacklist(cursor)
    }

    override fun createObserver() {
        viewModel.blacklistResult.observe(this, { state ->
            onBlacklistResult(state)
        })
        viewModel.deleteResult.observe(this, { state ->
            onDeleteResult(state)
        })
    }

    /**
     * Restarts from the first page; the result handler sees cursor "0" and clears the existing
     * rows before adding the new ones.
     */
    override fun lazyLoadData() {
        cursor = "0"
        adapter.loadMoreModule.isEnableLoadMore = true
        loadBlacklist(cursor)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //返回
        binding.titleBar.findViewById<View>(R.id.ib_back).setOnClickListener {
            finishPage()
        }
        binding.titleBar.findViewById<TextView>(R.id.tv_title).text = getString(R.string.blocked)
        initRecyclerView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            lazyLoadData()
        }
        trackPageEvent(ConversionEntityUtils.convertPageEvent(EventPageProperties.pageName, EventPageProperties.pageId))
        trackPage("", EventPageProperties.pageName, EventPageProperties.pageId)
    }

    override fun layoutId(): Int = R.layout.activity_blacklist

    fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.rv_blacklist).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter.setOnBlacklistListener(object : BlacklistAdapter.OnBlacklistListener {
            override fun onBlackStatusChange(blackStatus: Boolean, position: Int) {
                // Only a false status, which the adapter sends for a blocked row, starts a delete,
                // and only when no other delete is pending.
                if (!blackStatus && !blackStatus && !isLoading) {
                    blacklistData.getOrNull(position)?.user?.id?.let {
                        selectedPosition = position
                        selectedItem = blacklistData[position]
                        isLoading = true
                        viewModel.deleteBlackList(it)
                    }
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rv_blacklist).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_blacklist).itemAnimator?.changeDuration =
            0
        adapter.loadMoreModule.setOnLoadMoreListener {
            onRefresh()
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        //item点击，查看详情
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            (baseAdapter.data[position] as? BlacklistV0)?.let { item ->
                // 正常导航到用户详情页面
                navigateToUser(userId = item.user?.id ?: "", source = getPageEntity())
            }
        }
    }
}

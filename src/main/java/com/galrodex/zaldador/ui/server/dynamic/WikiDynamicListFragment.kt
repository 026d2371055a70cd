/*
 * Shows a paged list of wiki items for one server and opens an item's link when it is tapped.
 * initView reads the server id from the arguments, sets up the list and requests the first page.
 * Every load-more request calls the same loadPage with the current nextCursor. Results come back
 * through the view model's LiveData, and applyPage either replaces or appends items depending on
 * whether a cursor has been received yet.
 */
package com.galrodex.zaldador.ui.server.dynamic

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentWikiDynamicListBinding
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.getColorCompat
import com.galrodex.zaldador.ext.openScheme
import com.galrodex.zaldador.ui.server.adapter.WikiListAdapter
import com.galrodex.zaldador.ui.server.circle.WikiViewModel
import com.galrodex.zaldador.widget.rvDecoration.LinearItemDecoration
import com.galrodex.model.bean.WikiItemList
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils

class WikiDynamicListFragment : BaseFragment<WikiViewModel, FragmentWikiDynamicListBinding>() {
    private var serverId: String? = null
    private val mWikiListAdapter by lazy { WikiListAdapter() }
    private var keyword = ""
    private var nextCursor = ""
    private var pageSize = 20
    companion object {
        /**
         * The id is stored under KEY_SERVER_ID, the same key initView reads back. A null id
         * reaches the view model, which sends it as an empty string.
         */
        fun newInstance(nodeParam: String?): WikiDynamicListFragment {
            return WikiDynamicListFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_SERVER_ID", nodeParam)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            serverId = it.getString("KEY_SERVER_ID")
        }
        initViews()
        loadPage()
    }

    private fun initViews() {
        val lineDecoration = LinearItemDecoration(
            requireContext(), LinearLayoutManager.VERTICAL,
            ZHScreenUtils.dp2px(10f),
            getColorCompat(R.color.white)
        )
        binding.dynamicRecyclerView.addItemDecoration(lineDecoration)
        binding.dynamicRecyclerView.adapter = mWikiListAdapter
        mWikiListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView(true)
        // Auto load more calls loadPage as the user nears the end, and the request uses whatever
        // nextCursor the last applied page left.
        mWikiListAdapter.loadMoreModule.setOnLoadMoreListener {
            loadPage()
        }
        mWikiListAdapter.loadMoreModule.isAutoLoadMore = true
        mWikiListAdapter.setOnItemClickListener { _, _, position ->
            mWikiListAdapter.data.getOrNull(position)
                ?.let { item -> openScheme(requireActivity(), item.link) }
        }
        // a blank header keeps a gap above the first item
        if (!mWikiListAdapter.hasHeaderLayout() && context != null) {
            // The hasHeaderLayout check means repeated setup adds at most one spacer.
            val view = View(context)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ZHScreenUtils.dp2px(10f))
            mWikiListAdapter.addHeaderView(view)
        }
    }

    private fun loadPage() {
        viewModel.getWikiList(serverId, keyword, nextCursor, pageSize)
    }

    fun setKeyword(value: String) {
        // Only the stored keyword and the adapter's copy change here. No request is made, so the
        // new keyword takes effect on the next loadPage.
        keyword = value
        mWikiListAdapter.keyword = value
    }

    private fun applyPage(resp: WikiItemList) {
        // no cursor yet means this is the first page
        val isRefresh = nextCursor.isBlank()
        val items = resp.items
        if (items != null) {
            if (isRefresh) {
                mWikiListAdapter.setList(items)
            } else {
                mWikiListAdapter.addData(items)
            }
            // A short page ends paging. With pageSize 20, a response of 13 items calls
            // loadMoreEnd, while exactly 20 with a non-blank next_cursor allows another request.
            if (items.size < pageSize || resp.next_cursor.isNullOrBlank()) {
                mWikiListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mWikiListAdapter.loadMoreModule.loadMoreComplete()
            }
            // A missing or blank next_cursor keeps the previous cursor, so the next request reuses
            // it.
            resp.next_cursor?.let {
                if (it.isNotBlank()) {
                    nextCursor = it
                }
            }
        } else {
            // Null items end paging when appending, but clear the list on a first page.
            if (!isRefresh) {
                mWikiListAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mWikiListAdapter.setList(arrayListOf())
            }
        }


    }

    override fun createObserver() {
        viewModel.wikiListState.observe(this) { resultState ->
            parseState(resultState, { resp ->
                applyPage(resp)
            }, { error ->
                ZHToastUtils.show(error.errorMessage)
                // A failed request shows the error message and marks the load-more footer as
                // failed.
                mWikiListAdapter.loadMoreModule.loadMoreFail()
            })
            // Load more is re-enabled after every result, success or failure. The empty layout is
            // installed only once, the first time the list is empty.
            mWikiListAdapter.loadMoreModule.isEnableLoadMore = true
            if (mWikiListAdapter.data.isEmpty() && mWikiListAdapter.emptyLayout == null) {
                mWikiListAdapter.setEmptyView(R.layout.empty_search_dynamic)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutId(): Int = R.layout.fragment_wiki_dynamic_list
}

/*
 * newInstance puts the user id and page fields into arguments. initView builds a two-column
 * staggered grid with load-more and swipe-to-refresh, then calls reloadData. Every request goes
 * out through the view model, and the dynamicList observer merges each answer into the dynamics
 * list that the adapter was built on. lastId is the paging cursor: the empty string asks for the
 * first page and makes the next answer replace the rows, and each full page moves the cursor to
 * its last id.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentMyDynamicBinding
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView

/**
 * Another user's dynamics (list type 2 with their id) in MyDynamicFragment's layout and rows, paged by the
 * last id; a tap opens the dynamic.
 */
class UserDynamicFragment : BaseFragment<DynamicViewModel, FragmentMyDynamicBinding>() {
    /**
     * The adapter wraps this same list, so edits here appear only after notifyDataSetChanged.
     */
    private val dynamics = arrayListOf<MineActivity>()
    private val adapter = MyDynamicAdapter(dynamics)
    private val pageSize = 20
    /**
     * This is the last id of the newest page seen. The empty string means the next request is a
     * first page.
     */
    private var lastId = ""

    override fun getLayoutId() = R.layout.fragment_my_dynamic

    override fun createObserver() {
        viewModel.dynamicList.observe(this) { state ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_dynamic).isRefreshing = false
            parseState(state, { page ->
                val list = page?.activitys.orEmpty()
                // A blank cursor marks a first page, such as a refresh, so the old rows are
                // dropped before the new ones go in.
                if (lastId.isBlank()) dynamics.clear()
                dynamics.addAll(list)
                adapter.notifyDataSetChanged()
                // With pageSize 20, a page of 20 leaves load-more open, while a page of 7 ends it.
                if (list.size < pageSize) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
                // An empty page keeps the old cursor, so a later load-more asks after the same id.
                lastId = list.lastOrNull()?.id ?: lastId
            }, {
                ToastUtils.showShort(it.errorMsg)
                adapter.loadMoreModule.loadMoreFail()
            })
            // The empty view is set only after the first answer arrives, and only once.
            if (!adapter.hasEmptyView()) adapter.setEmptyView(R.layout.empty_personal_dynamic)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing page source becomes the empty string.
        setPageEntity(requireArguments().getString(KEY_PAGE_SOURCE) ?: "")
        val list = requireView().findViewById<VerticalRecyclerView>(R.id.vrv_dynamic)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            DynamicDetailActivity.start(requireActivity(), dynamics[position].id ?: "")
        }
        adapter.loadMoreModule.setOnLoadMoreListener { requestPage() }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_dynamic).setOnRefreshListener { reloadData() }
        reloadData()
    }

    override fun reloadData() {
        lastId = ""
        requestPage()
    }

    private fun requestPage() {
        // This asks for list type 2 for the argument's user id, after lastId, pageSize rows at a
        // time, with the other arguments null.
        viewModel.loadDynamicList(2, null, requireArguments().getString(KEY_USER_ID), null, null, lastId, null, null, pageSize)
    }

    companion object {
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_PAGE_NAME = "KEY_PAGE_NAME"
        private const val KEY_PAGE_TYPE = "KEY_PAGE_TYPE"
        private const val KEY_PAGE_SOURCE = "KEY_PAGE_SOURCE"

        fun newInstance(userId: String, pageName: String, pageType: String, pageSource: String?) = UserDynamicFragment().apply {
            arguments = bundleOf(KEY_USER_ID to userId, KEY_PAGE_NAME to pageName, KEY_PAGE_TYPE to pageType, KEY_PAGE_SOURCE to pageSource)
        }
    }
}

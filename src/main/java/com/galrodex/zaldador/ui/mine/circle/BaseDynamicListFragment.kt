/*
 * The base of the post lists that page by number (the plaza): a list of posts in a
 * DynamicListAdapter whose view style is the list's source type, with load-more. A subclass says
 * how a page is asked for (loadDynamicList, with getPageIndex and getPageSize); the answer comes
 * back through the view model's dynamicList. A tap opens the post.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.navigateToDynamicDetail
import com.galrodex.zaldador.ui.server.adapter.DynamicListAdapter

abstract class BaseDynamicListFragment<VM : DynamicViewModel> : BaseFragment<VM, ViewDataBinding>() {
    private var pageIndex = 1
    private val pageSize = 20
    private var plazaMode = false
    private var pageType = 0
    private var sourceType = 0
    val dynamicAdapter: DynamicListAdapter by lazy { DynamicListAdapter(viewStyle = sourceType) }

    /** Asks for page getPageIndex() of getPageSize() posts. */
    abstract fun loadDynamicList()

    fun getPageIndex(): Int = pageIndex

    fun getPageSize(): Int = pageSize

    /** In the plaza each post shows the server it comes from. */
    fun setPlazaMode(plaza: Boolean) {
        plazaMode = plaza
    }

    /** The page kind the analytics of the list report. */
    fun setPageType(type: Int) {
        pageType = type
    }

    fun setSourceType(type: Int) {
        sourceType = type
    }

    override fun layoutId(): Int = R.layout.fragment_dynamic_list

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rv_dynamic_list).adapter = dynamicAdapter
        dynamicAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView(true)
        dynamicAdapter.loadMoreModule.setOnLoadMoreListener { loadDynamicList() }
        dynamicAdapter.setOnItemClickListener { _, _, position ->
            dynamicAdapter.data.getOrNull(position)?.let {
                navigateToDynamicDetail(documentId = it.id, from = if (plazaMode) "" else it.server_id.orEmpty(),
                    longEssayUrl = it.long_essay_url, item = it)
            }
        }
    }

    override fun createObserver() {
        mViewModel.dynamicList.observe(viewLifecycleOwner) { state ->
            parseState(state, { bindPage(it) }, {
                ToastUtils.showShort(it.errorMsg)
                dynamicAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }

    override fun lazyLoadData() {
        loadDynamicList()
    }

    /** The first page replaces the list, a later one adds to it; a short page ends it. */
    private fun bindPage(page: MineActivityListBean) {
        val activities = page.activities.orEmpty()
        if (pageIndex == 1) dynamicAdapter.setList(activities) else dynamicAdapter.addData(activities)
        if (activities.size < pageSize) dynamicAdapter.loadMoreModule.loadMoreEnd() else dynamicAdapter.loadMoreModule.loadMoreComplete()
        if (activities.isNotEmpty()) pageIndex++
    }
}

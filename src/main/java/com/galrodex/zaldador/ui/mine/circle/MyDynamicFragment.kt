/*
 * Shows the user's own posts in a two-column staggered grid and pages through them with a lastId
 * cursor. reloadData resets the cursor and requests the first page, and the adapter's load-more
 * listener requests the next page with the current cursor. Every result arrives through
 * mineActivityListState. There, handleActivityList replaces the list for a first page or appends
 * otherwise, then moves the cursor to the last item's id. The adapter holds the same dynamicList
 * instance, so every change is made to that list and then announced with notifyDataSetChanged. A
 * bus event with operateType 4 removes the posts with that id.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentMyDynamicBinding
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class MyDynamicFragment : BaseFragment<DynamicViewModel, FragmentMyDynamicBinding>() {

    private var adapter: MyDynamicAdapter? = null
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Also serves as the end-of-data test: a page shorter than this means there are no more pages.
     */
    private val pageSize = 20 //每页大小
    /**
     * Sent with every request. While it is blank, the next result counts as a first page and
     * replaces the list.
     */
    private var lastId: String = "" //上一页lastid
    /**
     * Passed to the adapter as its data, so the grid shows exactly what is in this list.
     */
    private var dynamicList = arrayListOf<MineActivity>()

    override fun getLayoutId() = R.layout.fragment_my_dynamic

    override fun createObserver() {
        viewModel.mineActivityListState.observe(this) { resultState ->
            adapter?.loadMoreModule?.isEnableLoadMore = true
            findCachedView<SwipeRefreshLayout>(R.id.srl_dynamic)!!.isRefreshing = false
            parseState(resultState, { data ->
                handleActivityList(data)
            }, {
                ToastUtils.showShort(it.errorMsg)
                adapter?.loadMoreModule?.loadMoreFail()
            })
            // Runs after every result, but installs the empty layout only once, the first time a
            // response arrives.
            checkEmptyView()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findCachedView<SwipeRefreshLayout>(R.id.srl_dynamic)!!.setOnRefreshListener {
            reloadData()
        }
        initAdapter()
        // The first load happens here, so it runs once each time the fragment's view is created.
        reloadData()
        observeBus()
    }

    private fun observeBus() {
        LiveEventBus
            .get("BUS_KEY_DYNAMIC_OPERATE", DynamicOperateBean::class.java)
            .observe(this) {
                onDynamicOperate(it)
            }
    }

    private fun onDynamicOperate(operate: DynamicOperateBean) {
        val operateType = operate.operateType
        // Only operate type 4 is handled; all other types are ignored.
        if (operateType == 4) {
            val dynamicId = operate.id
            // Removing through the iterator drops every entry with a matching id without breaking
            // the loop.
            val iterator = dynamicList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (dynamicId == next.id) {
                    iterator.remove()
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    private fun handleActivityList(data: MineActivityListBean?) {
        val activityList = data?.activitys
        if (!activityList.isNullOrEmpty()) {
            // A blank cursor means this page answers reloadData, so the old items are dropped
            // before the new ones are added.
            if (lastId.isBlank()) {
                dynamicList.clear()
            }
            dynamicList.addAll(activityList)
            adapter?.notifyDataSetChanged()
            // For example, with pageSize 20, a page of 13 items ends paging. A full page of 20
            // marks loading complete so that further scrolling can request more.
            if (activityList.size < pageSize) {
                adapter?.loadMoreModule?.loadMoreEnd()
            } else {
                adapter?.loadMoreModule?.loadMoreComplete()
            }
            // A last item with a null id resets the cursor to blank, so the next response is
            // treated as a first page.
            lastId = activityList.last().id ?: ""
        } else  {
            adapter?.loadMoreModule?.loadMoreEnd()
            // An empty first page clears stale items so the empty layout can show. An empty later
            // page only ends paging.
            if (lastId.isBlank()) {
                dynamicList.clear()
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initAdapter() {
        adapter = MyDynamicAdapter(dynamicList).apply {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findCachedView<VerticalRecyclerView>(R.id.vrv_dynamic)!!.layoutManager = manager
        // With gap handling off, the layout does not move items on its own. Calling
        // invalidateSpanAssignments when scrolling stops makes it reassign columns on its next
        // layout pass.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        findCachedView<VerticalRecyclerView>(R.id.vrv_dynamic)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //停止滚动时重新分配瀑布流的列
                    val firstVisibleItemPositions = manager.findFirstVisibleItemPositions(null)
                    if (firstVisibleItemPositions != null && firstVisibleItemPositions.isNotEmpty()) {
                        firstVisibleItemPositions[0]
                        manager.invalidateSpanAssignments()
                    }
                }
            }
        })
        findCachedView<VerticalRecyclerView>(R.id.vrv_dynamic)!!.adapter = adapter
        adapter?.loadMoreModule?.let {
            it.isAutoLoadMore = true
            it.isEnableLoadMore = true
            // When false, load more does not start while the loaded items do not fill the screen.
            it.isEnableLoadMoreIfNotFullPage = false
            it.setOnLoadMoreListener {
                requestPage()
            }
        }
        addTopSpacer()
    }

    /**
     * Adds a 20dp blank header above the first row. Existing headers are removed first, so
     * repeated calls leave only one.
     */
    private fun addTopSpacer() {
        val topSpacer = View(requireContext())
        adapter?.removeAllHeaderView()
        adapter?.addHeaderView(topSpacer)
        // A view gets layout params only once it is added to a parent, so the height is set after
        // addHeaderView.
        val params = topSpacer.layoutParams
        val spacerHeight = ZHScreenUtils.dp2px(20f) // 设置空白行的高度
        params.height = spacerHeight
    }

    override fun reloadData() {
        lastId = ""
        findCachedView<SwipeRefreshLayout>(R.id.srl_dynamic)!!.isRefreshing = true
        requestPage()
        // Turned off after the request so a scroll during the refresh cannot send a second request
        // with the reset cursor. The observer turns it back on.
        adapter?.loadMoreModule?.isEnableLoadMore = false
    }

    private fun checkEmptyView() {
        adapter?.let {
            if (!it.hasEmptyView()) {
                it.setEmptyView(R.layout.empty_my_dynamic)
            }
        }
    }

    private fun requestPage() {
        viewModel.getMineActivityList(pageSize, lastId)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItemOrNull(position)
        // The type check skips positions that hold no MineActivity.
        if (item is MineActivity) {
            // A null post id is passed on as "".
            DynamicDetailActivity.start(requireActivity(), item.id ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed view hierarchy. Clearing them lets a recreated
        // view be looked up again instead of reusing stale references.
        clearViewCache()
    }

    /**
     * Searches the fragment's root view, so it returns null while there is no view. Only views
     * that are found are cached.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        var cacheView = viewCache[id]
        if (cacheView == null) {
            cacheView = view?.findViewById(id)
            if (cacheView != null) {
                viewCache[id] = cacheView
            }
        }
        return cacheView as? T
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}

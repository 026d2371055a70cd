/*
 * Shows a server's dynamics in a two-column staggered feed, either for one circle channel with a
 * hot/new sort toggle or for one user's posts with the toggle hidden. initData reads the
 * arguments, picks the starting sort, wires listeners, builds the adapter and sends the first
 * request. Results come back through activityListLiveData into handleActivityList, which uses
 * lastActivityId as a paging cursor: blank means the page replaces dynamicList, otherwise it is
 * appended. refreshData resets that cursor, and the event-bus observers refresh the feed, remove
 * items or update them in place.
 */
package com.galrodex.zaldador.ui.server.circle

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.FragmentChannelDynamicBinding
import com.galrodex.zaldador.ui.adapter.CircleHotAdapter
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.ui.mine.circle.MyDynamicAdapter
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_channel_dynamic.*

class ChannelDynamicFragment : BaseFragment<DynamicViewModel, FragmentChannelDynamicBinding>(),
    OnItemClickListener {

    // Null until initAdapter runs; every later use goes through a safe call.
    private var adapter: MyDynamicAdapter? = null

    // Only 1 leads to a request; any other value makes requestDynamics do nothing.
    private var queryType = 1
    // Personal queries ignore this and always send 2.
    private var sortType = 1 // 1-最热 2-最新
    // Id of the last item of the previous page, sent to fetch the next page; blank means the next
    // reply is a first page.
    private var lastActivityId = ""
    // A reply shorter than this marks the end of paging.
    private val pageSize = 20
    // Backing list handed to the adapter; it is changed in place and then the adapter is notified.
    private var dynamicList = arrayListOf<MineActivity>()
    private var serverId: String = ""
    private var uid: String = ""
    private var circleChannelId = ""
    // Channel id for the all-channels feed; it selects the hot default and decides which removals
    // apply.
    private val allChannelId = "0"

    companion object {
        /**
         * Personal feed: no channel id is stored, so circleChannelId becomes "" and the feed
         * starts on the newest sort.
         */
        fun newInstanceByUid(serverId: String, uid: String, type: Int): ChannelDynamicFragment =
            ChannelDynamicFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_QUERY_TYPE", type)
                    putString("KEY_UID", uid)
                    putString("KEY_SERVER_ID", serverId)
                }
            }

        fun newInstanceByChannel(
            serverId: String,
            circleChannelId: String,
            type: Int = 1
        ): ChannelDynamicFragment = ChannelDynamicFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_QUERY_TYPE", type)
                putString("KEY_SERVER_ID", serverId)
                putString("CIRCLE_CHANNEL_ID", circleChannelId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Old headers are removed first so repeated calls leave one spacer. The height is set after
    // addHeaderView because a parentless View has null layoutParams until it is added to a parent.
    private fun addHeaderSpace() {
        val header = View(requireContext())
        adapter?.removeAllHeaderView()
        adapter?.addHeaderView(header)
        header.layoutParams.height = ZHScreenUtils.dp2px(20f)
    }

    // Personal feeds filter by curQueryUid with sort 2; channel feeds filter by circleChannelId
    // with the current sortType. The reply arrives through activityListLiveData.
    private fun requestDynamics() {
        if (queryType == 1) {
            if (isPersonalQuery()) {
                mViewModel.getChannelDynamics(
                    moduleId = queryType,
                    serverId = serverId,
                    curQueryUid = uid,
                    sortType = 2,
                    lastActivityId = lastActivityId,
                    limit = pageSize
                )
            } else {
                mViewModel.getChannelDynamics(
                    moduleId = queryType,
                    serverId = serverId,
                    circleChannelId = circleChannelId,
                    sortType = sortType,
                    lastActivityId = lastActivityId,
                    limit = pageSize
                )
            }
        }
    }

    // Used by both the main adapter and the hot strip's CircleHotAdapter; items that are not
    // MineActivity are ignored and a null id is passed as "".
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as? MineActivity)?.let {
            DynamicDetailActivity.start(
                requireActivity(),
                it.id ?: "",
                canShareToChannel = true,
                isFromServer = true
            )
        }
    }

    // The cursor is cleared first so the reply replaces the list. Load-more stays off until the
    // observer turns it back on, so a scroll cannot send a page request while the refresh is
    // pending.
    private fun refreshData() {
        lastActivityId = ""
        mDatabind.srlDynamic.isRefreshing = true
        requestDynamics()
        adapter?.loadMoreModule?.isEnableLoadMore = false
    }

    override fun createObserver() {
        // Runs on success and on error alike, turning load-more back on and stopping the spinner.
        mViewModel.activityListLiveData.observe(this) { result ->
            adapter?.loadMoreModule?.isEnableLoadMore = true
            mDatabind.srlDynamic.isRefreshing = false
            parseState(
                result,
                onSuccess = { bean ->
                    handleActivityList(bean)
                },
                onError = { e ->
                    ToastUtils.showShort(e.errorMsg)
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            )
            // The empty view is installed only after the first reply, so it does not show while
            // the first page is still loading.
            updateEmptyView()
        }
    }

    private fun updateEmptyView() {
        adapter?.let {
            // Set only once; later replies keep the layout chosen here.
            if (!it.hasEmptyView()) {
                if (isPersonalQuery()) {
                    it.setEmptyView(R.layout.empty_personal_dynamic)
                } else {
                    it.setEmptyView(R.layout.empty_my_dynamic)
                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // getInt returns 0 for a missing key, so the fallback 1 applies only when arguments is
        // null.
        queryType = arguments?.getInt("KEY_QUERY_TYPE") ?: 1
        serverId = arguments?.getString("KEY_SERVER_ID", "").toString()
        uid = arguments?.getString("KEY_UID", "").toString()
        // The value is read and discarded.
        arguments?.getString("KEY_CHANNEL_ID", "").toString()
        circleChannelId = arguments?.getString("CIRCLE_CHANNEL_ID", "") ?: ""
        // The all-channels feed starts on hot; any other id, including the personal feed's "",
        // starts on newest.
        if (circleChannelId == allChannelId) {
            sortType = 1
            mDatabind.rbHot.isChecked = true
        } else {
            sortType = 2
            mDatabind.rbNew.isChecked = true
        }
        if (isPersonalQuery()) {
            mDatabind.llSort.visibility = View.GONE
        }
        // The adapter must exist before requestDynamics so the reply has a list and load-more
        // module to update.
        bindListeners()
        initAdapter()
        requestDynamics()
        observeEventBus()
    }

    override fun bindListeners() {
        // Keeps sortType in line with the checked button; the click listeners below also reload.
        rg_dynamic_type.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_hot -> sortType = 1
                R.id.rb_new -> sortType = 2
            }
        }
        // Scrolls to the top and reloads from a blank cursor with the new sort.
        mDatabind.rbHot.setOnClickListener {
            vrv_dynamic.smoothScrollToPosition(0)
            sortType = 1
            refreshData()
        }
        mDatabind.rbNew.setOnClickListener {
            vrv_dynamic.smoothScrollToPosition(0)
            sortType = 2
            refreshData()
        }
        srl_dynamic.setOnRefreshListener {
            refreshData()
        }
    }

    // True only when a uid was supplied and queryType is 1.
    private fun isPersonalQuery(): Boolean = !TextUtils.isEmpty(uid) && queryType == 1

    // True if the user holds either privilege code 7 or 23; it decides whether visibility tags are
    // shown.
    private fun hasManagePrivilege(userPriv: String?): Boolean =
        PrivilegeConstant.hasPrivilege(userPriv, 7) || PrivilegeConstant.hasPrivilege(userPriv, 23)

    private fun initAdapter() {
        adapter = MyDynamicAdapter(
            dynamicList,
            showServerName = false,
            showVisibilityTag = hasManagePrivilege(GApp.instance.userAccountTips[serverId] as String?)
        )
        adapter?.setOnItemClickListener(this)
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        vrv_dynamic.layoutManager = layoutManager
        // With gap handling off, gaps are closed by the scroll listener below instead.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        vrv_dynamic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null)
                    if (firstVisibleItems != null && firstVisibleItems.isNotEmpty()) {
                        // Re-spreads items across both columns once scrolling stops, closing gaps
                        // left by uneven item heights.
                        layoutManager.invalidateSpanAssignments()
                    }
                }
            }
        })
        vrv_dynamic.adapter = adapter
        adapter?.loadMoreModule?.run {
            isAutoLoadMore = true
            isEnableLoadMore = true
            // A first page that does not fill the screen does not trigger load-more by itself.
            isEnableLoadMoreIfNotFullPage = false
            // Uses the current lastActivityId, so each call fetches the page after the last loaded
            // item.
            setOnLoadMoreListener { requestDynamics() }
        }
        addHeaderSpace()
    }

    // Example: a first reply of 20 items replaces the list, calls loadMoreComplete and sets the
    // cursor to the 20th id; a next reply of 7 items is appended and calls loadMoreEnd.
    private fun handleActivityList(bean: MineActivityListBean?) {
        val activitys = bean?.activitys
        // A null bean or an empty page ends paging; on a first page the stale list is also
        // cleared.
        if (bean == null || activitys.isNullOrEmpty()) {
            adapter?.loadMoreModule?.loadMoreEnd()
            if (lastActivityId.isBlank()) {
                dynamicList.clear()
                adapter?.notifyDataSetChanged()
            }
            return
        }
        // The hot strip appears only in the non-personal feed and is rebuilt only on a first page.
        if (TextUtils.isEmpty(uid)) {
            val topActivitys = bean.top_activitys
            if (topActivitys != null && lastActivityId.isBlank()) {
                mDatabind.llHotCircle.visibleOrGone(topActivitys.isNotEmpty())
                val dynamicAdapter = CircleHotAdapter().apply {
                    setOnItemClickListener(this@ChannelDynamicFragment)
                    setList(topActivitys.toList())
                }
                mDatabind.rlvHot.adapter = dynamicAdapter
            }
        }
        if (lastActivityId.isBlank()) {
            dynamicList.clear()
        }
        dynamicList.addAll(activitys)
        adapter?.notifyDataSetChanged()
        if (activitys.size < pageSize) {
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
        // Advances the cursor to the last item of this page.
        lastActivityId = activitys.last().id.orEmpty()
    }

    private fun observeEventBus() {
        LiveEventBus.get("BUS_KEY_DYNAMIC_OPERATE", DynamicOperateBean::class.java)
            .observe(this) { bean ->
                when (bean.operateType) {
                    // Types 0 and 1 reload only when the event's cid matches this server; type 4
                    // removes every item with the given id.
                    0, 1 -> if (serverId == bean.cid) {
                        vrv_dynamic.smoothScrollToPosition(0)
                        refreshData()
                    }
                    4 -> {
                        val id = bean.id
                        val iterator = dynamicList.iterator()
                        while (iterator.hasNext()) {
                            if (id == iterator.next().id) iterator.remove()
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }

        LiveEventBus.get(
            "BUS_KEY_PUBLISH_DYNAMIC_ID",
            String::class.java
        ).observe(this) { channelId ->
            if (channelId == circleChannelId) {
                mDatabind.rbNew.isChecked = true
                vrv_dynamic.smoothScrollToPosition(0)
                sortType = 2
                refreshData()
            }
        }

        LiveEventBus.get(
            "BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL",
            String::class.java
        ).observe(this) { dynamicId ->
            if (circleChannelId != allChannelId) {
                val moved = adapter?.data?.firstOrNull { it.id == dynamicId }
                moved?.let { adapter?.remove(it) }
            }
        }

        LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY")
            .observe(this) { bean ->
                adapter?.data?.firstOrNull { it.id == bean.dynamicId }?.let { mineActivity ->
                    mineActivity.visible = bean.dynamicVisibility
                    adapter?.let {
                        val pos = it.getItemPosition(mineActivity)
                        // Adapter positions count header views, so the header count is added to
                        // the data position.
                        it.notifyItemChanged(pos + it.headerLayoutCount)
                    }
                }
                val dynamicVisibility = bean.dynamicVisibility
                val channelType = DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value
                // A dynamic that becomes channel-only visible leaves the all-channels feed.
                if (dynamicVisibility != null && dynamicVisibility == channelType && circleChannelId == allChannelId) {
                    adapter?.data?.firstOrNull { it.id == bean.dynamicId }?.let { mineActivity ->
                        adapter?.remove(mineActivity)
                    }
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_channel_dynamic

    inner class ClickHandler
}

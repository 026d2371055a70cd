/*
 * Shows a paged feed of posts (MineActivity items), filtered by channel, user, topic or search
 * text, in a DynamicListAdapter with load-more, and fetches pages through
 * DynamicViewModel.loadDynamicList. Each request sends the current orderType and the lastId
 * cursor. bindActivityList takes a page: on a first page it replaces the list and the header
 * modules, otherwise it appends, and then it moves lastId forward. List types 1 and 3 get a header
 * with a hot list, banner, catalog grid, components, topics, common questions and a second hot/new
 * switch; the two switches are kept in step. LiveEventBus observers patch loaded items in place
 * when posts change on other screens.
 */
package com.galrodex.zaldador.ui.server

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentServerMomentsBinding
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBinding
import com.galrodex.zaldador.ext.CustomLoadMoreView
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.getBannerHeight
import com.galrodex.zaldador.ext.getJsonStr
import com.galrodex.zaldador.ext.getQueryInt
import com.galrodex.zaldador.ext.isAggregateChannel
import com.galrodex.zaldador.ext.isLatestChannel
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ext.navigateToDynamicDetail
import com.galrodex.zaldador.ext.navigateToUserHome
import com.galrodex.zaldador.ext.parseDynamicIdFromUrl
import com.galrodex.zaldador.ext.openScheme
import com.galrodex.zaldador.ext.setLeftDrawable
import com.galrodex.zaldador.ui.SchemeActivity
import com.galrodex.zaldador.ui.ServerHomeFragment
import com.galrodex.zaldador.ui.circle.server.constant.DynamicOrderType
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.server.adapter.DynamicListAdapter
import com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter
import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter
import com.galrodex.zaldador.ui.server.adapter.TopicAdapter
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentManager
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.Catalog
import com.galrodex.model.bean.CircleChannelType
import com.galrodex.model.bean.CommonQuestion
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.PreViewActivity
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.DynamicVisibilityBean
import com.galrodex.model.bean.thinkingdata.UploadCommonQuestionId
import com.galrodex.model.bean.thinkingdata.UploadCommonQuestionMore
import com.galrodex.model.bean.thinkingdata.UploadHomePageDynamicItemBean
import com.galrodex.model.bean.thinkingdata.UploadTopArea
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.invisible
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuicore.util.ScreenUtil

/**
 * Reads its settings from the arguments in initView, so it is meant to be created through
 * newInstance; a fragment built any other way keeps the field defaults below.
 */
class ServerQuestionListFragment : BaseFragment<DynamicViewModel, FragmentServerMomentsBinding>() {

    /**
     * List kind, passed straight to loadDynamicList. Types 1 and 3 get the header view, and only 3
     * sends the home-page analytics events. Type 5 judges a refresh by pageIndex, uses the search
     * empty layout and does not load on start. Type 7 gets a transparent sort bar and a 43dp top
     * margin on the list.
     */
    private var type: Int = 1
    /**
     * Sent with every request. It changes only through switchOrderType, which also clears lastId
     * so the list restarts in the new order.
     */
    private var orderType: Int = DynamicOrderType.HOT
    /**
     * Used in requests, in analytics, as the catalog navigation argument, and as the detail
     * screen's "from" value when shouldCompareCircleId is set.
     */
    var serverId: String? = null
    private var userId: String? = null
    /**
     * Compared with the channel id carried by publish events to decide whether this list reacts to
     * a new post.
     */
    var serverChannelId: String? = null
    private var dynamicTopicId: String? = null
    /**
     * Starts at 0 and is read back from the arguments as 0 when newInstance got null. It drives
     * the aggregate, latest and recommend checks in the bus observers and is copied to the
     * adapter's channelType.
     */
    private var circleChannelType: Int? = 0
    /**
     * Sent as searchText in every request.
     */
    private var keyword: String = ""
    /**
     * Paging cursor: the id of the last loaded item. For types other than 5, a blank value makes
     * bindActivityList treat the next page as a refresh. resetList and switchOrderType clear it.
     */
    private var lastId: String = ""
    /**
     * A page with fewer items than this marks the end of the list in bindActivityList.
     */
    private var pageSize = 10
    /**
     * Only type 5 reads it to detect a refresh. It is reset to 1 by resetList and goes up by one
     * for each page that returns at least one item.
     */
    private var pageIndex = 1
    /**
     * Running vertical scroll offset summed from onScrolled deltas and never below 0. It decides
     * when the floating hot/new switch shows and is passed to ServerHomeFragment.onListScrolled.
     */
    private var scrollY = 0
    /**
     * From the arguments. It shows the sort switches, and in header lists it swaps the header's
     * sort placeholder for the real switch. Publish events click the header's "new" button only
     * when it is set.
     */
    private var showHotNewSwitch: Boolean = false
    /**
     * When true, every navigation to post detail passes serverId as "from"; otherwise it passes an
     * empty string.
     */
    var shouldCompareCircleId: Boolean = false
    /**
     * Items of the header's hot list. Each response's top_activities replaces it when non-null.
     * Delete events remove from it and essence events edit it in place, and each change is
     * followed by a redraw of the hot list.
     */
    private var topActivities: ArrayList<MineActivity> = arrayListOf()

    /**
     * Set by every child click before the click is handled; resolveCoverUrl reads it.
     */
    var selectedActivity: MineActivity? = null

    /**
     * Called with true on any non-idle scroll state (dragging or settling) and with false when the
     * list comes to rest.
     */
    var scrollStateListener: ((isDragging: Boolean) -> Unit)? = null

    /**
     * Public, so the parent screen can reach the loaded items. All bus observers edit its data
     * list directly.
     */
    val myDynamicAdapter: DynamicListAdapter by lazy(ServerQuestionListAdapterFactory)
    private val mBannerAdapter: StrategyBannerAdapter by lazy(StrategyBannerAdapterFactory)
    private val mStrategySortingAdapter: StrategySortingAdapter by lazy(StrategySortingAdapterFactory)

    private val mTopicAdapter: TopicAdapter by lazy(TopicAdapterFactory)

    /** The header's banner and grid modules; a tap opens the banner's or the cell's link. */
    private val mComponentManager: ComponentManager by lazy {
        // Built lazily with the fragment's lifecycle. Its first use creates it, whether that is
        // setupRecyclerView in initHeaderModule or submitComponents in bindActivityList.
        ComponentManager(requireContext(), lifecycle) { _, item -> handleJumpUrl(item.skipUrl) }
    }

    /**
     * Inflated with no parent, and attached only for header types. bindActivityList and
     * updateHotView touch it for every type, so it is inflated and filled even when it is never
     * shown.
     */
    private val mHeadViewBinding: ViewDynamicListHeadBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.view_dynamic_list_head, null, false
        )
    }

    /**
     * Argument keys. KEY_SERVER_ID and KEY_SERVER_CHANNEL_ID are reused as navigation arguments
     * for the catalog screen.
     */
    companion object {
        const val KEY_TYPE = "KEY_TYPE"
        const val KEY_DYNAMIC_DISPLAY_TYPE = "KEY_DYNAMIC_DISPLAY_TYPE"
        const val KEY_SERVER_ID = "KEY_SERVER_ID"
        const val KEY_SERVER_CHANNEL_ID = "KEY_SERVER_CHANNEL_ID"
        const val KEY_USER_ID = "KEY_USER_ID"
        const val KEY_ORDER_TYPE = "KEY_ORDER_TYPE"
        const val KEY_DYNAMIC_TOPIC_ID = "KEY_DYNAMIC_TOPIC_ID"
        const val KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE = "KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE"
        const val KEY_IS_SHOW_HOT_NEW_SWITCH = "KEY_IS_SHOW_HOT_NEW_SWITCH"
        const val KEY_SHOULD_COMPARE_CIRCLE_ID = "KEY_SHOULD_COMPARE_CIRCLE_ID"

        /**
         * Null for displayType or circleChannelType is stored as 0, and null flags are stored as
         * false. So after initView a null circleChannelType reads as 0, not null. String arguments
         * default to "" and are stored as given, nulls included.
         */
        fun newInstance(
            type: Int,
            orderType: Int = DynamicOrderType.HOT,
            serverId: String? = "",
            userId: String? = "",
            serverChannelId: String? = "",
            dynamicTopicId: String? = "",
            displayType: Int? = 0,
            circleChannelType: Int? = null,
            isShowHotNewSwitch: Boolean? = false,
            shouldCompareCircleId: Boolean? = false
        ): ServerQuestionListFragment {
            val fragment = ServerQuestionListFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putString(KEY_SERVER_ID, serverId)
            bundle.putString(KEY_USER_ID, userId)
            bundle.putString(KEY_SERVER_CHANNEL_ID, serverChannelId)
            bundle.putInt(KEY_ORDER_TYPE, orderType)
            bundle.putString(KEY_DYNAMIC_TOPIC_ID, dynamicTopicId)
            bundle.putInt(KEY_DYNAMIC_DISPLAY_TYPE, displayType ?: 0)
            bundle.putInt(KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE, circleChannelType ?: 0)
            bundle.putBoolean(KEY_IS_SHOW_HOT_NEW_SWITCH, isShowHotNewSwitch ?: false)
            bundle.putBoolean(KEY_SHOULD_COMPARE_CIRCLE_ID, shouldCompareCircleId ?: false)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 只有类型 1 和 3 的列表带有头部模块
    fun isTypeWithHeader(): Boolean {
        return type == 1 || type == 3
    }

    /**
     * Clears the cursor and page counter before requesting, so the reply counts as a refresh in
     * bindActivityList and replaces the list instead of appending. The scroll to the top is
     * started after the request is sent.
     */
    fun resetList() {
        lastId = ""
        pageIndex = 1
        requestDynamicList()
        scrollToTop()
    }

    fun requestDynamicList() {
        // pageIndex is not sent. The server sees only lastId as the cursor, and pageIndex stays
        // local bookkeeping for type 5.
        mViewModel.loadDynamicList(type, serverChannelId, userId, dynamicTopicId, orderType, lastId, serverId = serverId, pageSize = pageSize, searchText = keyword)
    }

    /**
     * Builds a new HotActivityAdapter on each call, so the click listener below is attached again
     * each time. The section is shown only while topActivities has items.
     */
    fun updateHotView() {
        mHeadViewBinding.llHot.visibleOrGone(topActivities.isNotEmpty())
        mHeadViewBinding.hotList.adapter = HotActivityAdapter(topActivities, this@ServerQuestionListFragment)
        // Looks up the item by position with getOrNull, so a position past the end does nothing.
        mHeadViewBinding.hotList.adapter?.setOnItemClickListener { _, position, _ ->
            topActivities.getOrNull(position)?.let { mineActivity ->
                if (type == 3) {
                    // The type 3 home feed records a top-area click event with the author and post
                    // fields. The document tag holds the essence label only when is_essence is
                    // exactly true.
                    val upload = UploadTopArea(
                        user_id = mineActivity.user?.id,
                        avatar_max = mineActivity.user?.avatar,
                        gender = mineActivity.user?.gender,
                        server_id = mineActivity.server_id,
                        channel_id = mineActivity.channel_id,
                        document_id = mineActivity.id,
                        topic_ids = mineActivity.topic_ids,
                        document_tag = if (mineActivity.is_essence == true) "精华" else "",
                    )
                    ThinkingDataUtils.trackEvent("", pageCode = EventPageProperties.homePageCode, pageTitle = EventPageProperties.homePageTitle, eventType = EventContentProperties.topAreaType, eventName = EventContentProperties.topAreaName, data = GsonUtils.toJson(upload))
                }
                // Items without an id are neither tracked nor opened. The tracked position is
                // 1-based: the first hot item is sent as 1.
                mineActivity.id?.let {
                    // 上报数数
                    ThinkingDataUtils.trackHotDynamicClick(serverId, it, position + 1)
                    // 跳转到动态详情页
                    navigateToDynamicDetail(
                        documentId = it,
                        isMe = true,
                        from = if (shouldCompareCircleId) serverId ?: "" else "",
                        longEssayUrl = mineActivity.long_essay_url,
                        item = mineActivity
                    )
                }
            }
        }
    }

    /**
     * Binds one response page. A refresh replaces the items and rebuilds the header modules; a
     * later page is appended. The load-more state and the cursor are then moved on for the next
     * call.
     */
    fun bindActivityList(dynamicListBean: MineActivityListBean) {
        // Type 5 counts as a refresh when pageIndex is still 1. Other types count as a refresh
        // when lastId is blank, which holds only before the first non-empty page after a reset.
        val isRefresh = if (type == 5) {
            pageIndex == 1
        } else {
            lastId.isBlank()
        }
        // A null top_activities keeps the previous hot list. updateHotView still runs, so the
        // section's visibility always matches topActivities.
        dynamicListBean.top_activities?.let {
            topActivities = it
        }
        updateHotView()
        // Re-enabled on every response so an earlier loadMoreEnd does not keep a refreshed list
        // from paging.
        myDynamicAdapter.loadMoreModule.isEnableLoadMore = true
        if (isRefresh && dynamicListBean.activities.isNullOrEmpty()) {
            // The empty layout is set only once, on the first empty refresh. Later empty refreshes
            // reuse it, so a type chosen first stays.
            if (myDynamicAdapter.emptyLayout == null) {
                val emptyLayout = if (type == 5) {
                    R.layout.empty_search_dynamic
                } else {
                    R.layout.empty_my_dynamic
                }
                myDynamicAdapter.setEmptyView(emptyLayout)
            }
        }
        // Header modules are rebuilt only on a refresh, so paging does not reset the banner or
        // grids. A missing display block clears each module.
        if (isRefresh) {
            mStrategySortingAdapter.setList(dynamicListBean.display?.catalogs)
            mHeadViewBinding.strategyBanner.refreshData(dynamicListBean.display?.carousel)
            mTopicAdapter.setList(dynamicListBean.display?.topics)
            // orEmpty turns a missing component list into an empty submission, which clears
            // modules shown before.
            mComponentManager.submitComponents(dynamicListBean.display?.components.orEmpty())
            resetCommonQuestionModule(dynamicListBean.display?.common_question)
        }

        val activities = dynamicListBean.activities
        if (activities != null) {
            if (isRefresh) {
                // Example with pageSize 10: a reply of 10 items calls loadMoreComplete so paging
                // continues. A reply of 7 calls loadMoreEnd. In both cases lastId becomes the last
                // item's id and pageIndex goes up by one.
                myDynamicAdapter.setList(activities)
            } else {
                myDynamicAdapter.addData(activities)
            }
            // An empty but non-null list is below pageSize, so it ends loading. Because it has no
            // last item, lastId and pageIndex stay as they were.
            if (activities.size < pageSize) {
                myDynamicAdapter.loadMoreModule.loadMoreEnd()
            } else {
                myDynamicAdapter.loadMoreModule.loadMoreComplete()
            }
            activities.lastOrNull()?.let {
                lastId = it.id.toString()
                pageIndex++
            }
        } else {
            // With no activities at all, a later page just ends loading, while a refresh clears
            // the list so old items do not linger.
            if (!isRefresh) {
                myDynamicAdapter.loadMoreModule.loadMoreEnd()
            } else {
                myDynamicAdapter.setList(arrayListOf())
            }
        }
    }

    /**
     * Hidden when the question or its questions list is null. Otherwise both click listeners are
     * set again on each refresh, then the data is bound.
     */
    fun resetCommonQuestionModule(question: CommonQuestion?) {
        if (question?.questions == null) {
            mHeadViewBinding.commonQuestionLayout.gone()
        } else {
            mHeadViewBinding.commonQuestionLayout.visible()
            mHeadViewBinding.commonQuestionLayout.setClickQuestionListener { question ->
                handleJumpUrl(question.url)

                // 数数
                if (type == 3) {
                    // Analytics for the type 3 home feed: a question link counts only when a post
                    // id can be taken from it. For a detail link that is the "dynamicid"
                    // parameter. For a web link with h5Type 3 it is parsed from the inner "url"
                    // parameter.
                    Uri.parse(question.url)?.let {
                        val schemeType = it.getQueryParameter("type")
                        var dynamicId: String? = ""
                        if (schemeType == SchemeActivity.SchemeType.DYNAMIC_DETAIL.type) {
                            dynamicId = it.getQueryParameter("dynamicid")
                        } else if (schemeType == SchemeActivity.SchemeType.OPEN_WEB.type) {
                            val url = it.getQueryParameter("url") ?: ""
                            if (it.getQueryInt("h5Type") == 3) {
                                dynamicId = parseDynamicIdFromUrl(url)
                            }
                        }
                        // Other links, or a detail link without a dynamicid, record no question
                        // event, though the link is still opened.
                        if (!dynamicId.isNullOrBlank()) {
                            ThinkingDataUtils.trackEvent("", pageCode = EventPageProperties.homePageCode, pageTitle = EventPageProperties.homePageTitle, eventType = EventContentProperties.commonQuestionType, eventName = EventContentProperties.commonQuestionName, data = GsonUtils.toJson(UploadCommonQuestionId(dynamicId)))
                        }
                    }
                }
            }
            // The "more" link is always opened. Type 3 also records a "more" event, which carries
            // no post id.
            mHeadViewBinding.commonQuestionLayout.setClickMoreListener { url ->
                handleJumpUrl(url)

                // 数数
                if (type == 3) {
                    ThinkingDataUtils.trackEvent("", pageCode = EventPageProperties.homePageCode, pageTitle = EventPageProperties.homePageTitle, eventType = EventContentProperties.commonQuestionType, eventName = EventContentProperties.commonQuestionName, data = GsonUtils.toJson(UploadCommonQuestionMore()))
                }
            }
            mHeadViewBinding.commonQuestionLayout.setData(question)
        }
    }

    fun scrollToTop() {
        // Smooth scrolling keeps sending negative deltas after scrollY is zeroed here. The clamp
        // in onScrolled holds it at 0: for example 0 plus -500 becomes 0.
        mDatabind.recyclerView.smoothScrollToPosition(0)
        scrollY = 0
    }

    /**
     * Each observer is tied to the fragment's lifecycle through observe(this). Most follow one
     * pattern: find the first loaded item with the matching id, change its fields in place, then
     * notify its adapter position. That position is the data index plus headerLayoutCount.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_KEY_UPDATE_AVATAR_FRAME_ICON", String::class.java)
            .observe(this, Observer { frameIcon ->
                val userId = CacheUtil.getUid()
                // The labeled run lets return@breaking leave forEach at the first match, so only
                // the first item by the current user gets the new frame icon.
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        val tempUserId = it.user?.id ?: ""
                        if (tempUserId == userId) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    it.user?.avatar_frame_icon = frameIcon
                    // Example: data index 2 in a list with one header view is adapter position 3.
                    // Without the offset, the row above would be redrawn.
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                    )
                }
            })
        // 牌子
        LiveEventBus.get("BUS_KEY_UPDATE_BADGE", String::class.java)
            .observe(this, Observer { icon ->
                val userId = CacheUtil.getUid()
                // Same lookup as the frame handler; only the first item whose author id equals the
                // cached uid gets the new badge icon.
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        val tempUserId = it.user?.id ?: ""
                        if (tempUserId == userId) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    it.user?.badge_icon = icon
                    myDynamicAdapter.notifyItemChanged(
                        myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                    )
                }
            })
        // 收藏取消，同步到列表
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.activity_id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    // Fields change and the row redraws only when the favorite flag differs, so
                    // repeating an event costs nothing.
                    if (it.is_favorite != dynamicInfo.is_favorite) {
                        it.is_favorite = dynamicInfo.is_favorite
                        it.favorites_count = dynamicInfo.favorites_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_SYNC")
            .observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        // Preview events carry the post id as id, while ActivityV1 events use
                        // activity_id. Otherwise the handling matches the favorite observer above.
                        if (it.id == dynamicInfo.id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    if (it.is_favorite != dynamicInfo.is_favorite) {
                        it.is_favorite = dynamicInfo.is_favorite
                        it.favorites_count = dynamicInfo.favorites_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // 点赞取消，同步到列表
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_LIKE")
            .observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.activity_id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    // A null is_like is first set to false, so an item with no like flag and an
                    // event saying false count as equal and no redraw happens.
                    if (it.is_like == null) {
                        it.is_like = false
                    }
                    if (it.is_like != dynamicInfo.is_like) {
                        it.is_like = dynamicInfo.is_like
                        it.like_count =
                            dynamicInfo.like_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_DYNAMIC_CANCEL_LIKE")
            .observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    // Same null handling and comparison as the like observer above, keyed by the
                    // preview's id.
                    if (it.is_like == null) {
                        it.is_like = false
                    }
                    if (it.is_like != dynamicInfo.is_like) {
                        it.is_like = dynamicInfo.is_like
                        it.like_count =
                            dynamicInfo.like_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // 同问状态变化
        LiveEventBus.get<ActivityV1>("BUS_KEY_ASK_SAME_CHANGE").observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.activity_id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    // Both flag and count are copied from the event only when the flag differs. A
                    // count change with the same flag is ignored.
                    if (it.is_ask != dynamicInfo.is_ask) {
                        it.is_ask = dynamicInfo.is_ask
                        it.ask_count = dynamicInfo.ask_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_ASK_SAME_CHANGE")
            .observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    if (it.is_ask != dynamicInfo.is_ask) {
                        it.is_ask = dynamicInfo.is_ask
                        it.ask_count = dynamicInfo.ask_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // 添加评论
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ADD_COMMENT").observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.activity_id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    // Here the comment count itself is compared, so any new count from the event
                    // is applied and redrawn.
                    if (it.comment_count != dynamicInfo.comment_count) {
                        it.comment_count = dynamicInfo.comment_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        LiveEventBus.get<PreViewActivity>("BUS_KEY_PRE_VIEW_COMMENT_CHANGE")
            .observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    if (it.comment_count != dynamicInfo.comment_count) {
                        it.comment_count = dynamicInfo.comment_count
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // 置顶
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_TOP_CHANGE").observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.activity_id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    // Null is_top is set to false first so it compares equal to an event's false.
                    if (it.is_top == null) {
                        it.is_top = false
                    }
                    if (it.is_top != dynamicInfo.is_top) {
                        it.is_top = dynamicInfo.is_top
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )
                    }
                }
            }
        // 精华
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_ESSENCE_CHANGE").observe(this) { dynamicInfo ->
                var updateDynamic: MineActivity? = null
                run breaking@{
                    myDynamicAdapter.data.forEach {
                        if (it.id == dynamicInfo.activity_id) {
                            updateDynamic = it
                            return@breaking
                        }
                    }
                }
                updateDynamic?.let {
                    if (it.is_essence == null) {
                        it.is_essence = false
                    }
                    if (it.is_essence != dynamicInfo.is_essence) {
                        it.is_essence = dynamicInfo.is_essence
                        myDynamicAdapter.notifyItemChanged(
                            myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                        )

                        // The hot list keeps its own item objects, so a changed essence flag is
                        // also written to a matching hot item and the whole hot list redraws. This
                        // runs only when the main list also held the post.
                        topActivities.find { topActivity -> topActivity.id == dynamicInfo.activity_id }?.let { topActivity ->
                            topActivity.is_essence = dynamicInfo.is_essence
                            mHeadViewBinding.hotList.adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        // 推荐
        LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_RECOMMEND_CHANGE")
            .observe(this) { dynamicInfo ->
                // 推荐频道：设为推荐时刷新列表，取消推荐时从列表移除
                if (circleChannelType == CircleChannelType.CIRCLE_CHANNEL_TYPE_RECOMMEND.value) {
                    // In a recommend channel, a newly recommended post calls resetList to reload
                    // from the first page rather than inserting it here.
                    if (dynamicInfo.is_recommend) {
                        resetList()
                    } else {
                        var updateDynamic: MineActivity? = null
                        run breaking@{
                            myDynamicAdapter.data.forEach {
                                if (it.id == dynamicInfo.activity_id) {
                                    updateDynamic = it
                                    return@breaking
                                }
                            }
                        }
                        updateDynamic?.let {
                            if (it.is_recommend == null) {
                                it.is_recommend = false
                            }
                            if (it.is_recommend != dynamicInfo.is_recommend) {
                                it.is_recommend = dynamicInfo.is_recommend
                                // Only removed when its flag really changes to not recommended.
                                myDynamicAdapter.remove(it)
                            }
                        }
                    }
                } else {
                    // In other channels the post stays and only its recommend flag and row are
                    // updated.
                    var updateDynamic: MineActivity? = null
                    run breaking@{
                        myDynamicAdapter.data.forEach {
                            if (it.id == dynamicInfo.activity_id) {
                                updateDynamic = it
                                return@breaking
                            }
                        }
                    }
                    updateDynamic?.let {
                        if (it.is_recommend == null) {
                            it.is_recommend = false
                        }
                        if (it.is_recommend != dynamicInfo.is_recommend) {
                            it.is_recommend = dynamicInfo.is_recommend
                            myDynamicAdapter.notifyItemChanged(
                                myDynamicAdapter.data.indexOf(it) + myDynamicAdapter.headerLayoutCount
                            )
                        }
                    }
                }
            }
        // Only operateType 4 is handled here; other values are ignored.
        LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE").observe(this) { bean ->
            when (bean.operateType) {
                // 删除动态
                4 -> {
                    run breaking@{
                        myDynamicAdapter.data.forEach { localDynamic ->
                            if (localDynamic.id == bean.id) {
                                // The loop is left right after removeAt, so forEach never steps on
                                // through the list it has just changed.
                                myDynamicAdapter.removeAt(myDynamicAdapter.data.indexOf(localDynamic))
                                return@breaking
                            }
                        }
                    }
                    // A deleted post is also taken out of the hot list, and updateHotView hides
                    // the section if it is now empty.
                    var removeActivity: MineActivity? = null
                    run breaking@{
                        topActivities.forEach { localDynamic ->
                            if (localDynamic.id == bean.id) {
                                removeActivity = localDynamic
                                return@breaking
                            }
                        }
                    }
                    removeActivity?.let {
                        topActivities.remove(it)
                        updateHotView()
                    }
                }
            }
        }
        // Reacts when the new post's channel id matches this list, or when this list is an
        // aggregate channel, and only if it is not a latest channel.
        LiveEventBus.get(
            "BUS_KEY_PUBLISH_DYNAMIC_ID",
            String::class.java
        ).observe(this, Observer { channel_id ->
            // 处理发布新动态
            if (channel_id == serverChannelId || isAggregateChannel(circleChannelType)) {
                // Latest channels are handled by the BUS_KEY_PUBLISHED_DYNAMIC observer, which
                // inserts the item directly. Other matching lists switch to newest order here.
                // When the switch is shown, clicking the header's new button checks both switch
                // copies and reloads through switchOrderType(DynamicOrderType.NEW). Without the switch, the current
                // order is simply reloaded.
                if (!isLatestChannel(circleChannelType)) {
                    // 最新
                    if (showHotNewSwitch) {
                        // performClick runs the header button's listener, which checks both "new"
                        // buttons and calls switchOrderType(NEW). With the switch hidden,
                        // resetList reloads in the current order.
                        mHeadViewBinding.llSortView.rbNew.performClick()
                    } else {
                        resetList()
                    }
                }
            }
        })
        LiveEventBus.get(
            "BUS_KEY_PUBLISHED_DYNAMIC",
            MineActivity::class.java
        ).observe(this, Observer {
            // 处理发布新动态
            if (it.channel_id == serverChannelId) {
                // Inserted at position 0 of the data and scrolled there directly, only when the
                // post's channel id matches this list and this list is a latest channel.
                if (isLatestChannel(circleChannelType)) {
                    myDynamicAdapter.addData(0, it)
                    mDatabind.recyclerView.scrollToPosition(0)
                }
            }
        })
        LiveEventBus.get(
            "BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL",
            String::class.java
        ).observe(this, Observer { dynamicId ->
            // 处理动态切换频道成功的事件
            if (!isAggregateChannel(circleChannelType)) {
                // A post moved to another channel leaves every non-aggregate list. Aggregate lists
                // keep it.
                val currentActivity: MineActivity? = myDynamicAdapter.data.find { it.id == dynamicId }
                currentActivity?.let {
                    myDynamicAdapter.remove(it)
                }
            }
        })
        LiveEventBus.get<DynamicVisibilityBean>("BUS_MODIFY_DYNAMIC_VISIBILITY").observe(this) { bean ->
            var updateDynamic: MineActivity? = null
            run breaking@{
                myDynamicAdapter.data.forEach {
                    if (it.id == bean.dynamicId) {
                        updateDynamic = it
                        return@breaking
                    }
                }
            }
            // Updated through getItemPosition plus the header count. The row redraws even when the
            // visibility has not changed.
            updateDynamic?.let {
                it.visible = bean.dynamicVisibility
                myDynamicAdapter.notifyItemChanged(
                    myDynamicAdapter.getItemPosition(it) + myDynamicAdapter.headerLayoutCount
                )
            }
            // Channel-only visibility also removes the post from aggregate lists; other lists keep
            // it with the new value.
            if (bean.dynamicVisibility == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value) {
                if (isAggregateChannel(circleChannelType)) {
                    var removeDynamic: MineActivity? = null
                    run breaking@{
                        myDynamicAdapter.data.forEach {
                            if (it.id == bean.dynamicId) {
                                removeDynamic = it
                                return@breaking
                            }
                        }
                    }
                    removeDynamic?.let {
                        myDynamicAdapter.remove(it)
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers are tied to the fragment's lifecycle. The result handlers are given this
        // fragment so they can call back into it.
        mViewModel.dynamicList.observe(this) { resultState ->
            parseState(resultState, ActivityListCallback(this), LoadErrorCallback(this))
        }
        mViewModel.shareDynamic.observe(this) { resultState ->
            parseState(resultState, ShareDynamicCallback(this), ShareErrorCallback)
        }
    }

    /**
     * Order matters: arguments are read first, because every later step reads type, orderType,
     * circleChannelType or showHotNewSwitch. The header is attached before the first request, so a
     * reply finds the header modules in place.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            type = it.getInt(KEY_TYPE)
            orderType = it.getInt(KEY_ORDER_TYPE)
            serverId = it.getString(KEY_SERVER_ID)
            userId = it.getString(KEY_USER_ID)
            serverChannelId = it.getString(KEY_SERVER_CHANNEL_ID)
            dynamicTopicId = it.getString(KEY_DYNAMIC_TOPIC_ID)
            it.getInt(KEY_DYNAMIC_DISPLAY_TYPE)
            circleChannelType = it.getInt(KEY_HOME_PAGE_CIRCLE_CHANNEL_TYPE)
            showHotNewSwitch = it.getBoolean(KEY_IS_SHOW_HOT_NEW_SWITCH)
            shouldCompareCircleId = it.getBoolean(KEY_SHOULD_COMPARE_CIRCLE_ID)
        }
        // Each order value checks the button in both the floating and the header switch. Any other
        // value leaves both unchecked.
        if (orderType == DynamicOrderType.HOT) {
            mDatabind.llSortView.rbHot.isChecked = true
            mHeadViewBinding.llSortView.rbHot.isChecked = true
        }
        if (orderType == DynamicOrderType.NEW) {
            mDatabind.llSortView.rbNew.isChecked = true
            mHeadViewBinding.llSortView.rbNew.isChecked = true
        }

        if (type == 7) {
            mDatabind.llSortView.llDynamicType.setBackgroundColor(Color.TRANSPARENT)
            (mDatabind.recyclerView.layoutParams as? FrameLayout.LayoutParams)?.let {
                // 43dp is converted to pixels. The margin applies only when the list sits in a
                // FrameLayout; any other parent is left unchanged.
                it.topMargin = ScreenUtil.dip2px(43f)
                mDatabind.recyclerView.layoutParams = it
            }
        }

        // Sets the floating switch's first state. In header lists, onScrolled later toggles it
        // between visible and invisible based on the header switch's position.
        if (showHotNewSwitch) {
            mDatabind.llSortView.llDynamicType.visible()
        } else {
            mDatabind.llSortView.llDynamicType.gone()
        }

        mDatabind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        myDynamicAdapter.isUseEmpty = true
        // A null channel type is sent to the adapter as 0.
        myDynamicAdapter.channelType = circleChannelType ?: 0
        mDatabind.recyclerView.adapter = myDynamicAdapter
        // add footer
        myDynamicAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView(true)
        // Each load-more asks for the page after lastId. isAutoLoadMore starts that request when
        // the list scrolls near its end.
        myDynamicAdapter.loadMoreModule.setOnLoadMoreListener {
            requestDynamicList()
        }
        myDynamicAdapter.loadMoreModule.isAutoLoadMore = true

        // Header modules are configured before the view is attached, so the adapters and observers
        // are ready when the first reply arrives.
        if (isTypeWithHeader()) {
            initHeaderModule()
            myDynamicAdapter.addHeaderView(mHeadViewBinding.root)
        }
        // Type 5 loads nothing on start, so its first page comes only through a public call to
        // requestDynamicList or resetList.
        if (type != 5) {
            requestDynamicList()
        }
        setupHeadViews()
        // Subscribed here, so all bus observers above live as long as the fragment's lifecycle
        // allows.
        subscribeBus()
        mDatabind.recyclerView.setHasFixedSize(true)
        mDatabind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Any state other than idle reports true, so a fling after the finger lifts still
                // counts as dragging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollStateListener?.invoke(false) // 停止拖拽
                } else {
                    scrollStateListener?.invoke(true) // 开始拖拽
                }
            }
        })
        mHeadViewBinding.rvTopic.setDisallowParentIntercept(true)
    }

    /**
     * The header shows either the real hot/new switch or a placeholder. Data observers are
     * registered so the banner, catalog grid and topic row each hide themselves whenever their
     * lists are empty.
     */
    fun initHeaderModule() {
        if (showHotNewSwitch) {
            mHeadViewBinding.llSortView.llDynamicType.visible()
            mHeadViewBinding.sortPlaceholder.gone()
        } else {
            mHeadViewBinding.llSortView.llDynamicType.gone()
            mHeadViewBinding.sortPlaceholder.visible()
        }
        mBannerAdapter.registerAdapterDataObserver(mBannerDataObserver)
        mBannerAdapter.setClickImgListener(object : StrategyBannerAdapter.ClickImgListener {
            override fun onClickImg(jumpUrl: String, index: Int) {
                handleJumpUrl(jumpUrl)
            }
        })
        mHeadViewBinding.strategyBanner.apply {
            // The height is set before create(), and autoplay is bound to the fragment's
            // lifecycle.
            layoutParams.height = getBannerHeight()
            setAdapter(mBannerAdapter)
            setLifecycleRegistry(lifecycle)
            setAutoPlay(true)
            setIndicatorMargin(0, 0, 0, 0)
            create()
        }

        mStrategySortingAdapter.registerAdapterDataObserver(mStrategySortingDataObserver)
        mHeadViewBinding.rvSorting.apply {
            // Catalogs sit in five columns. A tap opens the secondary catalog screen with the
            // server, channel and catalog id.
            layoutManager = GridLayoutManager(requireContext(), 5)
            mStrategySortingAdapter.setOnItemClickListener { adapter, _, position ->
                (adapter.data.getOrNull(position) as? Catalog)?.let {
                    requireActivity().navigateAction(
                        R.id.action_strategy_secondary_dynamic,
                        bundleOf(
                            KEY_SERVER_ID to serverId,
                            KEY_SERVER_CHANNEL_ID to serverChannelId,
                            "KEY_STRATEGY_ID" to it.catalog_id
                        )
                    )
                }
            }
            adapter = mStrategySortingAdapter
        }

        // Given the header binding so the component modules fill their own views in the header.
        mComponentManager.setupRecyclerView(mHeadViewBinding)

        mTopicAdapter.registerAdapterDataObserver(mTopicDataObserver)
        mTopicAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data.getOrNull(position) as? ServerTopicBean)?.id?.let {
                // Topics without an id open nothing and record no click.
                DynamicTopicFragment.start(requireActivity(), it)
                ThinkingDataUtils.trackTopicClick(
                    serverId,
                    serverChannelId,
                    it
                )
            }
        }
        mHeadViewBinding.rvTopic.adapter = mTopicAdapter
    }

    /**
     * Observers are removed only for header types, since only those registered them. Any error
     * while removing is caught, so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            if (isTypeWithHeader()) {
                mBannerAdapter.unregisterAdapterDataObserver(mBannerDataObserver)
                mStrategySortingAdapter.unregisterAdapterDataObserver(mStrategySortingDataObserver)
                mTopicAdapter.unregisterAdapterDataObserver(mTopicDataObserver)
            }
        } catch (e: Throwable) {

        }
        super.onDestroy()
    }

    /**
     * Each button checks its twin in the other copy before switchOrderType, so the header and
     * floating switches always show the same order.
     */
    private fun setupHeadViews() {
        mHeadViewBinding.llSortView.rbHot.setOnClickListener {
            mDatabind.llSortView.rbHot.isChecked = true
            switchOrderType(DynamicOrderType.HOT)
        }
        mHeadViewBinding.llSortView.rbNew.setOnClickListener {
            mDatabind.llSortView.rbNew.isChecked = true
            switchOrderType(DynamicOrderType.NEW)
        }

        mDatabind.llSortView.rbHot.setOnClickListener {
            mHeadViewBinding.llSortView.rbHot.isChecked = true
            switchOrderType(DynamicOrderType.HOT)
        }
        mDatabind.llSortView.rbNew.setOnClickListener {
            mHeadViewBinding.llSortView.rbNew.isChecked = true
            switchOrderType(DynamicOrderType.NEW)
        }

        // Tapping a row sends the item analytics (type 3 only), opens the detail screen when the
        // item has an id, and bumps the browse count shown on that row.
        myDynamicAdapter.setOnItemClickListener { _, view, position ->
            myDynamicAdapter.data.getOrNull(position)?.let { mineActivity ->
                if (type == 3) {
                    // tag_id is sent as a JSON string. The document tag holds the essence label
                    // only when is_essence is true.
                    val upload = UploadHomePageDynamicItemBean(
                        user_id = mineActivity.user?.id,
                        user_nickname = mineActivity.user?.nickname,
                        gender = mineActivity.user?.gender,
                        server_id = mineActivity.server_id,
                        channel_id = mineActivity.channel_id,
                        document_id = mineActivity.id,
                        topic_ids = mineActivity.topic_ids,
                        current_channel_id = serverChannelId,
                        document_tag = if (mineActivity.is_essence == true) "精华" else "",
                        tag_id = mineActivity.tag_id?.toTypedArray().getJsonStr()
                    )
                    ThinkingDataUtils.trackEvent("", pageCode = EventPageProperties.homePageCode, pageTitle = EventPageProperties.homePageTitle, eventType = EventContentProperties.dynamicItemType, eventName = EventContentProperties.dynamicItemName, data = GsonUtils.toJson(upload))
                }

                mineActivity.id?.let {
                    navigateToDynamicDetail(
                        documentId = it,
                        isMe = true,
                        from = if (shouldCompareCircleId) serverId ?: "" else "",
                        longEssayUrl = mineActivity.long_essay_url,
                        item = mineActivity
                    )
                }
                try {
                    // The count changes in place and only the row's text view is updated, with no
                    // adapter notify. Example: a null count becomes 1. Any error while finding or
                    // setting the view is ignored.
                    mineActivity.browse_count = (mineActivity.browse_count ?: 0L) + 1
                    val txtBrowse = view.findViewById<TextView>(R.id.txt_browse)
                    txtBrowse?.let {
                        it.text = getString(R.string.people_browse_count, mineActivity.browse_count ?: 1L)
                    }
                } catch (t: Throwable) {

                }
            }
        }

        // Only these child views send child clicks; other taps in a row go to the item listener
        // above.
        myDynamicAdapter.addChildClickViewIds(
            R.id.txt_dynamic_share,
            R.id.txt_dynamic_common,
            R.id.llLikeLayout,
            R.id.siv_avatar,
            R.id.tv_user_nickname,
            R.id.txt_dynamic_answer,
            R.id.txt_dynamic_ask
        )

        myDynamicAdapter.setOnItemChildClickListener { _, view, position ->
            myDynamicAdapter.data.getOrNull(position)?.let {
                // Stored before any branch, so resolveCoverUrl sees the item behind the most
                // recent share click.
                selectedActivity = it
                when (view.id) {
                    R.id.txt_dynamic_share -> {
                        // A missing id is sent as an empty string; the result comes back through
                        // the shareDynamic observer.
                        mViewModel.loadShareDynamic(it.id ?: "")
                    }

                    R.id.txt_dynamic_answer, R.id.txt_dynamic_common -> {
                        navigateToDynamicDetail(
                            documentId = it.id ?: "",
                            isMe = true,
                            isShowKeyboard = true,
                            from = if (shouldCompareCircleId) serverId ?: "" else "",
                            longEssayUrl = it.long_essay_url,
                            item = it
                        )
                    }

                    // Optimistic like: the request goes out and the item is changed at once,
                    // without waiting for a reply. Example: liked with a count of 0 sends a
                    // cancel, and 0 - 1 = -1 is clamped to 0. Then is_like flips, with null
                    // counting as false.
                    R.id.llLikeLayout -> {
                        var likeCount = it.like_count ?: 0L
                        if (it.is_like == true) {
                            mViewModel.cancelFeedLike(it.id ?: "", 1)
                            likeCount -= 1
                        } else {
                            mViewModel.addFeedLike(it.id ?: "", 1)
                            likeCount += 1
                        }
                        it.like_count = if (likeCount < 0) 0L else likeCount
                        it.is_like = !(it.is_like ?: false)
                        try {
                            val llLikeLayout: LinearLayout = view as LinearLayout
                            val txtDynamicLike: TextView =
                                llLikeLayout.findViewById(R.id.txt_dynamic_like)
                            // A count of 0 or null shows the plain like label instead of a number.
                            // The icon is set and its animation played for the new state.
                            txtDynamicLike.text =
                                if (it.like_count != null && it.like_count != 0L) {
                                    "${it.like_count?.formatCount()}"
                                } else {
                                    getString(R.string.txt_like)
                                }
                            val dlivLike: DynamicLikeIconView =
                                llLikeLayout.findViewById(R.id.dlivLike)
                            dlivLike.setLikeStatus(it.is_like == true)
                            dlivLike.playAnimation(it.is_like == true)
                        } catch (t: Throwable) {

                        }
                    }

                    R.id.txt_dynamic_ask -> {

                        var askCount = it.ask_count ?: 0L
                        // Same optimistic flow as likes: request, change the count by one and
                        // clamp it at 0, flip the flag. The tapped view is then cast to a TextView
                        // to redraw its text and left icon.
                        if (it.is_ask == true) {
                            mViewModel.cancelAskSameQuestion(it.id ?: "")
                            askCount -= 1
                        } else {
                            mViewModel.askSameQuestion(it.id ?: "")
                            askCount += 1
                        }
                        it.ask_count = if (askCount < 0) 0L else askCount
                        it.is_ask = !(it.is_ask ?: false)
                        try {
                            val txtDynamicAsk: TextView =
                                view as TextView
                            txtDynamicAsk.text =
                                if (it.ask_count != null && it.ask_count != 0L) {
                                    "${it.ask_count?.formatCount()}"
                                } else {
                                    getString(R.string.ask_same_question)
                                }
                            txtDynamicAsk.setLeftDrawable(
                                if (it.is_ask == true) {
                                    R.drawable.ic_dynamic_asked
                                } else {
                                    R.drawable.ic_dynamic_ask
                                }
                            )
                        } catch (t: Throwable) {

                        }
                    }

                    R.id.siv_avatar, R.id.tv_user_nickname -> {
                        // 跳到个人主页
                        navigateToUserHome(userId = it.user?.id ?: "")
                    }
                }
            }

        }

        mDatabind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Deltas are summed, then clamped. Example: scrollY 20 plus dy -30 is 0, not -10.
                scrollY += dy
                scrollY = maxOf(scrollY, 0)
                // 获取 ShowHotNewSwitch 控件的位置.
                if (showHotNewSwitch && (type == 1 || type == 3)) {
                    // The header switch's top is relative to the header view, so comparing it with
                    // scrollY says whether it has scrolled past the top. Example: top 400 and
                    // scrollY 450 show the floating copy; at 380 it turns invisible and keeps its
                    // space.
                    val switchTop = mHeadViewBinding.llSortView.llDynamicType.top
                    mDatabind.llSortView.llDynamicType.let {
                        // 判断是否滑动到了 ShowHotNewSwitch 控件的位置.
                        if (scrollY > switchTop) {
                            it.visible()
                        } else {
                            it.invisible()
                        }
                    }
                }
                (parentFragment as? ServerHomeFragment)?.onListScrolled(scrollY)
            }
        })
    }

    /**
     * The button for the chosen order is set bold in both the header and the floating copy. The
     * value HOT comes from the hot buttons and NEW from the new buttons.
     */
    private fun switchOrderType(newOrderType: Int) {
        // Only HOT makes the hot buttons bold and only NEW makes the new buttons bold; any other
        // value leaves all four plain.
        val hotTf: Typeface = if (newOrderType == DynamicOrderType.HOT) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        val newTf: Typeface = if (newOrderType == DynamicOrderType.NEW) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        mDatabind.llSortView.rbHot.typeface = hotTf
        mHeadViewBinding.llSortView.rbHot.typeface = hotTf
        mHeadViewBinding.llSortView.rbNew.typeface = newTf
        mDatabind.llSortView.rbNew.typeface = newTf
        // orderType and lastId must be set before requestDynamicList, which reads both. The blank
        // cursor then makes the reply a refresh in bindActivityList.
        scrollToTop()
        orderType = newOrderType
        lastId = ""
        requestDynamicList()
    }

    /**
     * Holds the list and the floating sort bar reached through mDatabind.
     */
    override fun layoutId(): Int = R.layout.fragment_server_moments

    /** A link of the header (banner, common question, "more"): a daoke://page link or a web page. */
    private fun handleJumpUrl(url: String?) = openScheme(requireActivity(), url)

    /**
     * Only full-change notifications (onChanged) reach this code. Range notifications do not, so
     * the banner's visibility follows data-set-wide updates only.
     */
    private val mBannerDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            if ((mBannerAdapter.data?.size ?: 0) > 0) {
                mHeadViewBinding.strategyBanner.visible()
            } else {
                mHeadViewBinding.strategyBanner.gone()
            }
        }
    }

    private val mStrategySortingDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // The catalog grid and its divider show or hide together.
            if ((mStrategySortingAdapter.data.size) > 0) {
                mHeadViewBinding.rvSorting.visible()
                mHeadViewBinding.diStrategySorting.visible()
            } else {
                mHeadViewBinding.rvSorting.gone()
                mHeadViewBinding.diStrategySorting.gone()
            }
        }
    }


    private val mTopicDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // Same rule as the banner observer: only onChanged updates the topic row's visibility.
            if ((mTopicAdapter.data?.size ?: 0) > 0) {
                mHeadViewBinding.rvTopic.visible()
            } else {
                mHeadViewBinding.rvTopic.gone()
            }
        }
    }

    /**
     * Cover for the selected item: media types 1 and 4 give the first picture, 2 gives the video
     * thumbnail, and anything else, or no selection, gives an empty string. Example: media 1 with
     * no pictures also returns an empty string.
     */
    fun resolveCoverUrl(): String {
        val media = selectedActivity?.media_type
        return when {
            media == 1 || media == 4 -> selectedActivity?.pictures?.getOrNull(0).orEmpty()
            media == 2 -> selectedActivity?.video_thumbnail.orEmpty()
            else -> ""
        }
    }
}

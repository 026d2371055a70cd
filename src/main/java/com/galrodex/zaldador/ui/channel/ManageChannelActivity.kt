/*
 * Shows a server's channel categories and channels as one flat list and lets the user reorder them
 * by dragging. Each page result from the view model is stored in categoryList and flattened by
 * buildChannelSorts into channelSortList, which feeds the normal adapter. Choosing a sort in
 * sortDlg puts a drag adapter on the same RecyclerView and sets viewMode. Saving sends the new
 * order through the view model, and every successful change calls refreshChannels to reload the
 * page. Reloads also run in onResume and when the channel-change bus posts 3.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityManageChannelBinding
import com.galrodex.zaldador.ui.server.circle.CircleChannelSettingActivity
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CategorySortBody
import com.galrodex.model.bean.CategoryV2
import com.galrodex.model.bean.ChannelOrder
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.local.ChannelSort
import com.galrodex.model.bean.local.ChannelSortBody
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class ManageChannelActivity : BaseActivity<ChannelViewModelV1, ActivityManageChannelBinding>() {
    companion object {
        /**
         * Intent extra key used by start to pass the server id; initData reads it back through
         * getServerIdKey.
         */
        private var serverIdKey = "KEY_SERVER_ID"
        fun getServerIdKey() : String {
            return serverIdKey
        }
        /**
         * Does nothing when serverId is null.
         */
        fun start(context: Context, serverId: String?) {
            serverId?.let {
                context.startActivity(
                    Intent(context, ManageChannelActivity::class.java)
                        .putExtra(getServerIdKey(), serverId)
                )
            }
        }
    }

    var serverId : String? = null
        private set
    var addChannelDlg : CommonListDlg? = null
        private set
    var sortDlg : CommonListDlg? = null
        private set
    var categoryMoreDlg : CommonListDlg? = null
        private set
    // 0: normal list, 1: category sort, 2: channel sort
    private var viewMode = 0
    /**
     * Views found by findViewCached, keyed by view id, so repeated lookups skip findViewById.
     */
    private var viewCache : MutableMap<Int, View> = mutableMapOf()
    /**
     * Flattened category and channel rows for the normal list. Rebuilt from each page result and
     * replaced by sortChannelList after a channel-sort save.
     */
    private val channelSortList = arrayListOf<ChannelSort>()
    private val channelAdapter: ManageChannelAdapter = ManageChannelAdapter(channelSortList)
    /**
     * Categories in server order; the category sort adapter shows this list and saving mode 1
     * sends its ids in their current order.
     */
    private val categoryList = arrayListOf<CategoryV2>()
    private val categorySortAdapter: ManageCategorySortAdapter = ManageCategorySortAdapter(categoryList)
    /**
     * Working list for channel sorting, filled from channelSortList when channel sort is chosen,
     * so dragging changes only this list's order until the user saves.
     */
    private val sortChannelList = arrayListOf<ChannelSort>()
    private val channelSortAdapter: ManageChannelSortAdapter = ManageChannelSortAdapter(sortChannelList)


    override fun createObserver() {
        mViewModel.channelManagerPageResult.observe(this@ManageChannelActivity) {
            // A page result with null categories leaves both lists and the adapter untouched.
            parseState(it, { serverCategories ->
                serverCategories.categories?.let { categoryList ->
                    this.categoryList.clear()
                    this.categoryList.addAll(categoryList)
                    channelSortList.clear()
                    channelSortList.addAll(buildChannelSorts(categoryList))
                    channelAdapter.notifyDataSetChanged()
                }
            }, { ToastUtils.showShort(it.errorMsg) })
        }
        mViewModel.deleteCategoryResult.observe(this@ManageChannelActivity) {
            parseState(it, {
                refreshChannels()
                // Tells other screens the channels changed; this activity's own bus observer
                // reacts only to 3, so posting 7 does not reload it a second time.
                LiveEventBus.get<Int>("BUS_SERVER_CHANNEL_CHANGE").post(7)
            }, { ToastUtils.showShort(it.errorMsg) })
        }
        // Both sort results only reload the page; the local lists are rebuilt when the reloaded
        // page arrives.
        mViewModel.categorySortResult.observe(this@ManageChannelActivity) {
            parseState(it, {
                refreshChannels()
            }, { ToastUtils.showShort(it.errorMsg) })
        }
        mViewModel.channelSortResult.observe(this@ManageChannelActivity) {
            parseState(it, {
                refreshChannels()
            }, { ToastUtils.showShort(it.errorMsg) })
        }
    }

    /**
     * Blank row, screen-wide and 20dp tall, used as each adapter's empty view. A failure while
     * measuring is printed and the view keeps its default layout params.
     */
    private fun createEmptyView(): View = View(this).apply {
        try {
            layoutParams = RecyclerView.LayoutParams(ZHScreenUtils.getScreenWidth(), ZHScreenUtils.dp2px(20f))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initChannelList() {
        findViewCached<RecyclerView>(R.id.rv_channel)!!.apply {
            layoutManager = LinearLayoutManager(this@ManageChannelActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            channelAdapter.setOnManageChannelClickListener(mOnManageChannelClickListener)
            // The check stops a second empty view from being set if this runs again.
            if (!channelAdapter.hasEmptyView()) {
                channelAdapter.setEmptyView(createEmptyView())
            }
            adapter = channelAdapter
        }
    }

    private fun initAddChannelDlg() {
        val createCategory = getString(R.string.create_channel_category)
        val createChannel = getString(R.string.create_channel)
        addChannelDlg = CommonListDlg().apply {
            setGravity(Gravity.BOTTOM)
            setItemArray(arrayListOf(createCategory, createChannel))
            setOnClickListener(object : CommonListDlg.OnCommonListDlgListener {
                override fun onItemClick(index: Int, item: String) {
                    // Items are matched by their text, so the two resource strings must differ for
                    // the choice to be told apart.
                    if (item == createCategory) {
                        CreateChannelCategoryActivity.start(this@ManageChannelActivity, serverId)
                    } else if (item == createChannel) {
                        CreateChannelActivity.start(this@ManageChannelActivity, serverId)
                    }
                    addChannelDlg?.dismiss()
                }
                override fun onCancel() {
                    addChannelDlg?.dismiss()
                }
            })
        }
    }

    private fun initCategorySort() {
        if (!categorySortAdapter.hasEmptyView()) {
            categorySortAdapter.setEmptyView(createEmptyView())
        }
        categorySortAdapter.draggableModule.isDragEnabled = true
        categorySortAdapter.draggableModule.toggleViewId = R.id.ll_category
        categorySortAdapter.draggableModule.isDragOnLongPressEnabled = true
        // Rows can move only up or down. A drag starts on a long press of the ll_category view.
        categorySortAdapter.draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        categorySortAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // Redraws every row after the drop so rows bound to their old positions are refreshed.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                categorySortAdapter.notifyDataSetChanged()
                LogUtils.d("Data_after_drag:    drag_pos_$pos   $categoryList")
            }
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {

            }

        })
    }

    override fun initData(bundle: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        // serverId must be set here before refreshChannels can load anything; it stays null if the
        // intent has no extra.
        serverId = intent.getStringExtra(getServerIdKey())
        observeChannelChange()
        initChannelList()
        initCategorySort()
        initChannelSort()
    }

    /**
     * Built once, bound to the first category clicked. Later clicks only swap the extra data,
     * which is why the listener reads getExtraData rather than the category parameter.
     */
    private fun initChannelCategoryMoreDlg(category: CategoryV2) {
        val createChannel = getString(R.string.new_channel)
        val editCategory = getString(R.string.edit_category_name)
        val deleteCategory = getString(R.string.delete_category)
        categoryMoreDlg = CommonListDlg().apply {
            setGravity(Gravity.BOTTOM)
            setItemArray(arrayListOf(createChannel, editCategory, deleteCategory))
            setOnClickListener(object : CommonListDlg.OnCommonListDlgListener {
                override fun onItemClick(index: Int, item: String) {
                    when {
                        item == createChannel -> {
                            // The inner category shadows the parameter and is the one last set by
                            // onCategoryMoreClick.
                            val category = categoryMoreDlg?.getExtraData() as? CategoryV2
                            category?.let {
                                CreateChannelActivity.start(this@ManageChannelActivity, serverId, category.id)
                            }
                        }
                        item == editCategory -> {
                            val category = categoryMoreDlg?.getExtraData() as? CategoryV2
                            category?.let {
                                EditChannelCategoryActivity.start(this@ManageChannelActivity, category.id, category.name)
                            }
                        }
                        item == deleteCategory -> {
                            val category = categoryMoreDlg?.getExtraData() as? CategoryV2
                            category?.let {
                                // The delete itself is confirmed in a second dialog;
                                // categoryMoreDlg keeps its extra data after it is dismissed
                                // below, and that dialog reads it.
                                showDeleteCategoryDlg(this@ManageChannelActivity.getString(R.string.delete_category_tips, category.name))
                            }
                        }
                    }
                    categoryMoreDlg?.dismiss()
                }
                override fun onCancel() {
                    categoryMoreDlg?.dismiss()
                }
            })
        }
    }

    private fun initChannelSort() {
        if (!channelSortAdapter.hasEmptyView()) {
            channelSortAdapter.setEmptyView(createEmptyView())
        }
        channelSortAdapter.draggableModule.isDragEnabled = true
        channelSortAdapter.draggableModule.toggleViewId = R.id.ll_channel
        channelSortAdapter.draggableModule.isDragOnLongPressEnabled = true
        channelSortAdapter.draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        channelSortAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // Dragging a channel can change which channels start or end a category, so the first
            // and last flags are recomputed before the redraw.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                refreshChannelSortInfo(sortChannelList)
                channelSortAdapter.notifyDataSetChanged()
                LogUtils.d("Data_after_drag:    drag_pos_$pos   $sortChannelList")
            }
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {

            }
        })
    }

    private fun initSortDlg() {
        val sortCategory = getString(R.string.channel_category_sort)
        val sortChannel = getString(R.string.channel_sort)
        sortDlg = CommonListDlg().apply {
            setGravity(Gravity.BOTTOM)
            setItemArray(arrayListOf(sortCategory, sortChannel))
            setOnClickListener(object : CommonListDlg.OnCommonListDlgListener {
                override fun onItemClick(index: Int, item: String) {
                    if (item == sortCategory) {
                        findViewCached<MediumTv>(R.id.tv_sort_title)!!.text = sortCategory
                        // viewMode tells onSaveSortClick which list and request to send.
                        viewMode = 1
                        setSortTitleVisible(true)
                        findViewCached<RecyclerView>(R.id.rv_channel)!!.adapter = categorySortAdapter
                        categorySortAdapter.notifyDataSetChanged()
                    } else if (item == sortChannel) {
                        findViewCached<MediumTv>(R.id.tv_sort_title)!!.text = sortChannel
                        viewMode = 2
                        setSortTitleVisible(true)
                        // Copies the current normal rows each time, so an unsaved earlier drag is
                        // discarded.
                        sortChannelList.clear()
                        sortChannelList.addAll(channelSortList)
                        findViewCached<RecyclerView>(R.id.rv_channel)!!.adapter = channelSortAdapter
                        channelSortAdapter.notifyDataSetChanged()
                    }
                    sortDlg?.dismiss()
                }
                override fun onCancel() {
                    sortDlg?.dismiss()
                }
            })
        }

    }

    /**
     * Sets isFirstInCategory and isLastInCategory for each channel row from its neighbours. A
     * missing neighbour counts as a category boundary. For [Cat A, ch1, ch2, Cat B, ch3]: ch1 is
     * first and not last, ch2 is last and not first, ch3 is both. The list's order is not changed.
     */
    private fun refreshChannelSortInfo(list : ArrayList<ChannelSort>) {
        println("refreshChannelSortInfo --------------- Start ----------------- ")
        var position = 0
        list.forEach {
            // The bounds checks already keep the index in range; the catch turns any lookup
            // failure into no neighbour.
            val prevSort = try {
                 if (position > 0 ) list[position - 1] else null
            } catch (e: Exception) { e.printStackTrace(); null }
            val nextSort = try {
                 if (position < list.size - 1) list[position + 1] else null
            } catch (e: Exception) { e.printStackTrace(); null }
            // Category rows keep whatever flag values they already have.
            if (!it.isCategory) {
                it.isFirstInCategory = prevSort?.isCategory ?: true
                it.isLastInCategory = nextSort?.isCategory ?: true
            }
            println("refreshChannelSortInfo isCategory = ${it.isCategory} name = ${if (it.isCategory) {
                (it.obj as? CategoryV2)?.name
            } else {
                "${(it.obj as? ChannelV2)?.name} id = ${
                    if (it.isCategory) (it.obj as? CategoryV2)?.id
                    else (it.obj as? ChannelV2)?.id
                }"
            }}")
            position ++
        }
        println("refreshChannelSortInfo --------------- End ----------------- ")
    }

    /**
     * Shows either the normal title bar or the sort bar, never both.
     */
    private fun setSortTitleVisible(isVisible: Boolean) {
        findViewCached<RelativeLayout>(R.id.rl_normal_title_layout)!!.visibility =
            if (isVisible) View.GONE else View.VISIBLE
        findViewCached<RelativeLayout>(R.id.rl_sort_title_layout)!!.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showDeleteCategoryDlg(tips : String) {
        val determine = getString(R.string.determine)
        CommonListWithTitleDlg(tips).apply {
            setItemArray(arrayListOf(determine))
            setOnClickListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
                override fun onItemClick(index: Int, item: String) {
                    // The category is read from categoryMoreDlg at confirm time. A category with a
                    // null id sends no request but the dialog still closes.
                    if (item == determine) (categoryMoreDlg?.getExtraData() as? CategoryV2)?.let {
                        it.id?.let { categoryId -> mViewModel.deleteCategory(categoryId) }
                    }
                    dismiss()
                }
                override fun onCancel() {
                    dismiss()
                }
            })
            show(supportFragmentManager, "deleteCategoryDlg")
        }

    }

    /**
     * Returns the non-null ids in list order. Null or empty input gives an empty list.
     */
    private fun getCategoryIds(list: ArrayList<CategoryV2>?): ArrayList<String> {
        val result = arrayListOf<String>()
        if (list != null && list.isNotEmpty()) for (it in list) {
            val category = it
            category.id?.let{ id -> result.add(id) }
        }
        return result
    }

    /**
     * Groups channel ids under the category row that comes before them. For [ch0, Cat a, ch1, ch2,
     * Cat b] the result holds "0" -> [ch0], "a" -> [ch1, ch2] and "b" -> []. A category with no
     * channels still gets an entry, and so does "0".
     */
    private fun getChannelOrders(channelList: ArrayList<ChannelSort>?): ArrayList<ChannelOrder> {
        val result = arrayListOf<ChannelOrder>()
        if (channelList != null && channelList.isNotEmpty()) {
            // channels before the first category are grouped under "0"
            var categoryId = "0"
            val groupList : HashMap<String, ArrayList<String>> = HashMap()
            groupList["0"] = ArrayList()

            channelList.forEach {
                if (it.isCategory) {
                    // Category rows built by buildChannelSorts always have a non-null id, so this
                    // does not produce the text "null".
                    categoryId = (it.obj as CategoryV2).id.toString()
                    groupList[categoryId] = ArrayList()
                } else {
                    // Throws if a channel row has a null id.
                    groupList[categoryId]?.add((it.obj as ChannelV2).id!!)
                }
            }
            // Entries come out in HashMap iteration order; only the order inside each group
            // follows the list.
            groupList.forEach {
                result.add(ChannelOrder(it.key, it.value))
            }
        }
        return result
    }

    /**
     * Only change type 3 reloads the page; other values posted on this key are ignored.
     */
    private fun observeChannelChange() {
        LiveEventBus.get("BUS_SERVER_CHANNEL_CHANGE", Int::class.java).observe(this@ManageChannelActivity) { changeType ->
            changeType?.let {
                when(it) {
                    3 -> refreshChannels()
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads on every resume so channels created or edited in the screens this one opens show
        // up on return.
        refreshChannels()
    }

    /**
     * Adds each category row followed by its channels. A category with a null id gets no row, but
     * its channels are still added, so they fall under the category row before them, or under "0"
     * if none comes before. The first and last flags are set before the list is returned.
     */
    private fun buildChannelSorts(categories:ArrayList<CategoryV2>) : ArrayList<ChannelSort> {
        val result = arrayListOf<ChannelSort>()
        categories.forEach {category ->
            category.id?.let {
                result.add(ChannelSort(true, category))
            }
            category.channels?.let{ channels ->
                for (it in channels) {
                    val channel = it
                    result.add(ChannelSort(false, channel))
                }
            }
        }
        refreshChannelSortInfo(result)
        return result
    }

    private fun refreshChannels() {
        serverId?.let {
            mViewModel.getChannelManagerPage(it)
        }
    }

    private val mOnManageChannelClickListener = object : ManageChannelAdapter.OnManageChannelClickListener {
        override fun onChannelSettingClick(channel: ChannelV2?) {
            when {
                // Circle channels open their own settings only when both circle_channel_id and
                // serverId are present; any other channel needs a non-null id.
                channel?.type == ChannelType.CIRCLE.type -> channel.circle_channel_id?.let { circleChId ->
                    serverId?.let { sId ->
                        CircleChannelSettingActivity.start(this@ManageChannelActivity, circleChId, sId,)
                    }
                }
                else -> {
                    channel?.id?.let {
                        ChannelSettingActivity.start(this@ManageChannelActivity,  
                            serverId, 
                            it
                        )
                    }
                }
            }
        }
        override fun onCategoryMoreClick(category: CategoryV2) {
            // The dialog is created only on the first click; every click then binds the clicked
            // category as extra data before showing it.
            if (categoryMoreDlg == null) initChannelCategoryMoreDlg(category)
            categoryMoreDlg?.setExtraData(category)
            categoryMoreDlg?.show(supportFragmentManager, "channelCategoryMoreDlg")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_manage_channel
    }

    inner class ClickHandler {
        fun onBackClick() {
            finish()
        }
        fun onAddClick() {
            if(addChannelDlg == null) {
                initAddChannelDlg()
            }
            addChannelDlg?.show(supportFragmentManager, "addChannelDlg")
        }
        fun onSortClick() {
            if (sortDlg == null) {
                initSortDlg()
            }
            sortDlg?.show(supportFragmentManager, "mSortDlg")
        }
        fun onCancelSortClick() {
            // Puts back the normal adapter and title bar. Drags made during a channel sort stay in
            // sortChannelList and are dropped the next time channel sort is chosen.
            findViewCached<RecyclerView>(R.id.rv_channel)!!.adapter = channelAdapter
            setSortTitleVisible(false)
        }
        fun onSaveSortClick() {
            // Mode 0 sends nothing; the list and title are still reset below.
            when (viewMode) {
                1 -> {
                    println("refreshChannelSortInfo -> getCategorySortValue ${GsonUtils.toJson(getCategoryIds(categoryList))}")
                    // Sends the category ids in the order left by dragging.
                    mViewModel.sortCategories(CategorySortBody(getCategoryIds(categoryList)))
                }
                2 -> {
                    // The dragged order becomes the normal list right away, with fresh flags,
                    // before the server confirms; a successful result then reloads the page.
                    channelSortList.clear()
                    refreshChannelSortInfo(sortChannelList)
                    channelSortList.addAll(sortChannelList)
                    println("refreshChannelSortInfo -> getChannelSortValue ${GsonUtils.toJson(getChannelOrders(sortChannelList))}")
                    mViewModel.sortChannels(ChannelSortBody(getChannelOrders(sortChannelList)))
                }
            }
            // Mode 1 does not rebuild channelSortList here, so the normal list shows the old
            // category order until the reload arrives.
            findViewCached<RecyclerView>(R.id.rv_channel)!!.adapter = channelAdapter
            channelAdapter.notifyDataSetChanged()

            setSortTitleVisible(false)
            viewMode = 0
        }

    }
    /**
     * Returns null when no view has this id and caches only views that were found. The cast is
     * unchecked, so a wrong T fails only where the result is used.
     */
    private fun <T : View?> findViewCached(id : Int) : T? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) viewCache[id] = view
            else return null
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

}

/*
 * Shows a list of helper notifications about posts and comments, paged by a cursor, and opens a
 * post's detail screen when an item is tapped. Each page is requested through the view model with
 * the last item's key and creation time. The result comes back through createObserver into
 * showPage, which replaces the adapter's list or appends to it depending on whether the key cursor
 * is empty. Pull-to-refresh resets the cursor and reloads from the start, while the adapter's
 * load-more module fetches the next page. Two event-bus listeners update already loaded items in
 * place when a comment or a post is removed elsewhere.
 */
package com.galrodex.zaldador.ui.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityDynamicHelperListBinding
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.DynamicHelperItem
import com.galrodex.model.bean.DynamicHelperLinkDataItem
import com.galrodex.model.bean.DynamicHelperPageBean
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class DynamicHelperListActivity : BaseActivity<DynamicViewModel, ActivityDynamicHelperListBinding>() {
    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, DynamicHelperListActivity::class.java))
        }
    }

    inner class ClickHandler {
        fun closeActivity() {
            finish()
        }
    }

    /**
     * Pull-to-refresh restarts paging from the first page through reload.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        reload()
    }
    val adapter = DynamicHelperListAdapter()

    /**
     * 分页参数
     */
    private var pageSize = 20
    /**
     * This and lastKey form the cursor for the next page, taken from the last item of the previous
     * page. An empty lastKey marks the next result as a first page, which replaces the list
     * instead of being appended.
     */
    private var lastCreatedAt = 0L
    private var lastKey = ""


    override fun getLayoutId(): Int = R.layout.activity_dynamic_helper_list

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            ClickHandler().closeActivity()
        }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.circle_message)
    }

    /**
     * The refresh spinner is shown before the first load and is cleared in createObserver when any
     * result arrives, whether it succeeded or failed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mBinding.clickHandler = ClickHandler()
        observeBusEvents()
        findViewById<SwipeRefreshLayout>(R.id.swipeLayout).apply {
            setRefreshing(true)
            setOnRefreshListener(refreshListener)
        }
        // Marks the conversation with this fixed id as read as soon as the screen opens.
        DodConversationKit.getInstance().markConversationRead("system_activity_helper_bot")
        setupList()
    }

    private fun setupList() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? DynamicHelperItem ?: return@setOnItemClickListener
            if (item.activity_status == 1) {
                ToastUtils.showShort(getString(R.string.txt_dynamic_has_delete))
                return@setOnItemClickListener
            }
            val linkDataItem =
                GsonUtils.fromJson(
                    item.link_data,
                    DynamicHelperLinkDataItem::class.java
                ) ?: return@setOnItemClickListener
            // Event types 1 to 3 open the post detail. Types 4 to 6 also pass the comment id so
            // the detail screen can go to that comment. Any other type does nothing.
            when (item.event_type) {
                //打开动态详情
                1, 2, 3 -> DynamicDetailActivity.start(
                    this,
                    linkDataItem.activity_id
                )

                //打开动态详情并定位到评论
                4, 5, 6 -> {
                    DynamicDetailActivity.start(
                        this,
                        linkDataItem.activity_id,
                        false,
                        linkDataItem.comment_id
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@DynamicHelperListActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@DynamicHelperListActivity.adapter
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Starting a load-more stops any visible refresh spinner, so the two indicators do not
            // show together.
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setRefreshing(false)
            loadPage()
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // With this false, a first page that does not fill the screen does not start a load-more
        // by itself.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.setEmptyView(R.layout.layout_empty)
        loadPage()
    }

    private fun loadPage() {
        mViewModel.getDynamicHelperList(pageSize, lastKey, lastCreatedAt)
    }

    /**
     * Load-more is turned off while the list restarts, so a scroll cannot request a page with the
     * old cursor. showPage turns it back on when the new first page has items.
     */
    private fun reload() {
        adapter.loadMoreModule.isEnableLoadMore = false
        lastKey = ""
        lastCreatedAt = 0L
        loadPage()
    }

    private fun observeBusEvents() {
        // When a comment is deleted elsewhere, each loaded item whose link data points at that
        // comment and whose event type is 4 or 5 gets event_status 1 and is redrawn. Items with
        // activity_status 1 or with link data that does not parse are skipped.
        LiveEventBus.get("BUS_KEY_DYNAMIC_COMMENT_DELETE", String::class.java).observe(this) { commentId ->
            if (TextUtils.isEmpty(commentId)) return@observe
            adapter.data.forEachIndexed { index, item ->
                if (item.activity_status == 1) return@forEachIndexed
                val linkDataItem = GsonUtils.fromJson(item.link_data, DynamicHelperLinkDataItem::class.java)
                    ?: return@forEachIndexed
                if (commentId == linkDataItem.comment_id) {
                    when (item.event_type) {
                        4, 5 -> {
                            item.event_status = 1
                            adapter.notifyItemChanged(index)
                            return@forEachIndexed
                        }
                    }
                }
            }
        }
        // 监听动态操作
        LiveEventBus.get("BUS_KEY_DYNAMIC_OPERATE", DynamicOperateBean::class.java).observe(this) {
            // Operate type 4 sets activity_status 1 on every loaded item linked to that post id,
            // so later taps on those items only show the toast. A single full redraw is issued,
            // and only if at least one item changed.
            if (it.operateType == 4) {
                val id = it.id
                if (TextUtils.isEmpty(id)) return@observe
                var isChanged = false
                adapter.data.forEach { item ->
                    if (item.activity_status == 1) return@forEach
                    val linkDataItem = GsonUtils.fromJson(item.link_data, DynamicHelperLinkDataItem::class.java)
                        ?: return@forEach
                    if (id == linkDataItem.activity_id) {
                        item.activity_status = 1
                        isChanged = true
                    }
                }
                if (isChanged) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showPage(bean: DynamicHelperPageBean?) {

        // A null page ends load-more and leaves the current rows as they are.
        if (bean == null) {
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd(true)
            return
        }
        val list = bean.list
        // An empty page ends paging. If it was the first page, setList with the empty result
        // clears the adapter so the empty view appears.
        if (list.isNullOrEmpty()) {
            adapter.loadMoreModule.isEnableLoadMore = false
            adapter.loadMoreModule.loadMoreEnd(true)
            if (TextUtils.isEmpty(lastKey)) {
                adapter.setList(list)
            }
            return
        }
        adapter.loadMoreModule.isEnableLoadMore = true
        if (TextUtils.isEmpty(lastKey)) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // A short page means there is no more data. With pageSize 20, a page of 20 items keeps
        // load-more open, while a page of 7 items ends it.
        if (list.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The cursor moves to the last received item, so the next loadPage continues after it.
        list.lastOrNull()?.let {
            lastKey = it.key
            lastCreatedAt = it.created_at
        }
    }


    override fun createObserver() {
        mViewModel.dynamicHelperListResult.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setRefreshing(false)
            // On failure the load-more footer is marked as failed and the error message is shown.
            // The cursor is left unchanged, so a retry requests the same page.
            parseState(it, { bean -> showPage(bean) }, { exception ->
                adapter.loadMoreModule.loadMoreFail()
                ToastUtils.showShort(exception.errorMsg)
            })
        }
    }
}

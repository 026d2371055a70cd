/*
 * Shows one server's ban list, loaded page by page with a cursor, and lets the user lift a ban.
 * initData reads the server id from the intent, attaches the adapter and requests the first page.
 * Each banListResult either replaces or appends rows and stores the next cursor for load-more.
 * Tapping a row's relieve view stores that entry in selectedBan and opens a confirm dialog;
 * confirming calls relieve, and a successful relieveResult removes that stored entry from the
 * list.
 */
package com.galrodex.zaldador.ui.server.prohibition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityProhibitionBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.BanInfo
import com.galrodex.mvvm.ext.parseState

class ProhibitionActivity : BaseActivity<ServerViewModel, ActivityProhibitionBinding>() {
    // 缓存已查找到的View
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Each id is looked up once and then served from viewCache; when findViewById returns null,
     * the non-local return leaves before getOrPut stores anything, so a missing view yields null
     * and is searched again on the next call.
     */
    private fun <T : View> findCachedView(id: Int): T? {
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        } as T
    }
    private var serverId: String = ""
    private var selectedBan: BanInfo? = null
    /**
     * Sent as the cursor of every request; while it is blank, the next successful page replaces
     * the list instead of appending to it.
     */
    private var nextCursor = "" // 下一页游标

    private val mProhibitionAdapter: ProhibitionAdapter by lazy { ProhibitionAdapter() }

    companion object {
        val serverIdKey
            get() = "KEY_SERVER_ID"

        /**
         * A null serverId starts nothing.
         */
        fun start(context: Context, serverId: String?) {
            serverId ?: return
            context.startActivity(
                Intent(
                    context,
                    ProhibitionActivity::class.java
                ).putExtra(serverIdKey, serverId)
            )
        }
    }

    override fun getLayoutId(): Int =
            R.layout.activity_prohibition

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty id, and the first request is still sent with it.
        serverId = intent.getStringExtra(serverIdKey).orEmpty()
        initRecyclerView()
        requestBanList()
    }

    override fun initListeners() {
        findCachedView<ImageView>(R.id.iv_title_back)!!.setOnClickListener {
            onBackPressed() }
        findCachedView<MediumTv>(R.id.tv_title_name)!!.setText(R.string.prohibition_list)
    }

    override fun createObserver() {
        mViewModel.banListResult.observe(this) { resultState ->
            parseState(resultState, { banListBean ->
                if (banListBean.banlist.isNullOrEmpty()) {
                    // An empty page and a missing next_cursor both end paging with loadMoreEnd(true).
                    mProhibitionAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // The check runs before nextCursor is updated below, so the page that delivers
                    // the first cursor still replaces the list; only later pages append.
                    if (nextCursor.isBlank()) {
                        mProhibitionAdapter.setList(banListBean.banlist)
                    } else {
                        mProhibitionAdapter.addData(banListBean.banlist)
                    }
                    // A non-null next_cursor is kept for the next load-more request; a null one
                    // ends paging.
                    banListBean.next_cursor?.let {
                        nextCursor = it
                        mProhibitionAdapter.loadMoreModule.loadMoreComplete()
                    } ?: mProhibitionAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }, {
                //异常
                ToastUtils.showShort(it.errorMsg)
                // nextCursor is left unchanged here, so a retried load-more asks for the same page
                // again.
                mProhibitionAdapter.loadMoreModule.loadMoreFail()
            })
            // This runs after every result, success or failure, so the adapter always has this
            // empty view to show once its data is empty.
            mProhibitionAdapter.setEmptyView(
                createEmptyView(
                    layoutInflater,
                    R.drawable.rect_top_c12_fefefe,
                    R.drawable.empty_prohibition,
                    R.string.prohibition_empty,
                    marginTop = 200f,
                    textSize = 12f
                )
            )
        }

        mViewModel.relieveResult.observe(this) { result ->
            parseState(result, {
                removeBanFromList()
            }, {
                //异常
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    /**
     * Removes every row equal to selectedBan under BanInfo's equals, then redraws the whole list.
     */
    private fun removeBanFromList() {
        // 用迭代器遍历，安全地移除元素（forEach不支持移除）
        val iterator = mProhibitionAdapter.data.iterator()
        while (iterator.hasNext()) {
            if (selectedBan == iterator.next()) {
                iterator.remove()
            }
        }
        // 通知数据变化
        mProhibitionAdapter.notifyDataSetChanged()
    }


    private fun requestBanList() {
        // Pages hold 20 entries.
        mViewModel.getBanList(serverId, nextCursor, 20)
    }

    private fun initRecyclerView() {
        findCachedView<RecyclerView>(R.id.rv_prohibition)!!.adapter = mProhibitionAdapter
        mProhibitionAdapter.addChildClickViewIds(R.id.tv_relieve)
        mProhibitionAdapter.loadMoreModule.setOnLoadMoreListener { requestBanList() }
        mProhibitionAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_relieve && !ClickUtils.isFastClick(R.id.tv_relieve)) {
                // If the row is not a BanInfo, selectedBan becomes null and confirming the dialog
                // sends no relieve request.
                val bean = adapter.data[position] as? BanInfo
                selectedBan = bean
                showRelieveDlg()
            }
        }
    }

    private fun showRelieveDlg() {
        val relieveText = getString(R.string.sure_relieve)
        val items = arrayListOf(relieveText)

        val dlg = CommonListWithTitleDlg(
            title = getString(R.string.prohibition_relieve_confirm_tips),
            titleColor = getColor(R.color.txt_secondary)
        )
        // 设置列表项
        dlg.setItems(items)
        // 设置回调
        dlg.setOnCommonListDlgListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
            override fun onItemClick(position: Int, item: String) {
                // The list has only this one item, so the check matches on its text.
                if (item == relieveText) {  // 判断是否点击了解除项
                    selectedBan?.uid?.let { uid ->
                        mViewModel.relieve(serverId, uid)
                    }
                }
                dlg.dismiss()
            }

            override fun onCancel() {
                dlg.dismiss()
            }
        })
        // 显示Dialog
        dlg.show(supportFragmentManager, "relieveDlg")
        // 延迟等列表创建后，将第一项标红
        Handler(mainLooper).postDelayed({
            // If the list adapter does not exist yet after the 100 ms delay, the item keeps its
            // default colour.
            val view = dlg.getListAdapter()
            view?.let {
                val selectedColor = getColor(R.color.red_ff5a5a)
                it.setItemTextColor(0, selectedColor)
            }
        }, 100)
    }
}

/*
 * Shows a server's blacklist as a paged list and lets the user search it and remove (relieve)
 * members. initData reads the server id, wires both adapters and requests the first page. The
 * three observers in createObserver then fill the main list, replace the search list, or drop the
 * relieved member from both lists. Typing in the search box swaps the main list for the search
 * list and asks the view model for matches. searchKeyword holds the paging cursor between page
 * requests, and selectedBlacklist carries the tapped member from the click handler, through the
 * confirm dialog, to the relieve result.
 */
package com.galrodex.zaldador.ui.server.blacklist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityServerBlacklistBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.Blacklist
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.afterTextChange

import kotlinx.android.synthetic.main.activity_server_blacklist.*

/**
 * 服务器黑名单页
 */
class ServerBlacklistActivity: BaseActivity<ServerViewModel, ActivityServerBlacklistBinding>() {
    companion object {
        /**
         * Intent extra key that initData reads back; start opens no page when serverId is null.
         */
        var SERVER_ID_KEY = "KEY_SERVER_ID"

        fun start(context: Context, serverId: String?) {
            if (serverId == null) return
            context.startActivity(Intent(context, ServerBlacklistActivity::class.java).apply {
                putExtra(SERVER_ID_KEY, serverId)
            })
        }
    }

    private var serverId: String? = null
    // Member tapped in either list. It is set before the dialog opens and read again when the
    // relieve result arrives, so both adapters remove that same entry.
    private var selectedBlacklist: Blacklist? = null

    private val mServerBlacklistAdapter by lazy { ServerBlacklistAdapter() }
    private val mSearchAdapter by lazy { ServerBlacklistAdapter() }

    // 分页游标
    private var searchKeyword = ""

    override fun createObserver() {
        // 获取黑名单
        mViewModel.blacklistResult.observe(this) { resultState ->
            parseState(resultState, {
                // An empty page ends paging without touching the list. Otherwise a blank cursor
                // means the first page, so setList replaces the data, and later pages are
                // appended. Example: the first request sends "" and gets members with next_cursor
                // "c1", so searchKeyword becomes "c1". The next load-more sends "c1" and its
                // members are added. A page with a null next_cursor ends paging.
                if (it.members.isNullOrEmpty()) {
                    mServerBlacklistAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    if (searchKeyword.isBlank()) mServerBlacklistAdapter.setList(it.members)
                    else mServerBlacklistAdapter.addData(it.members)
                    // 存分页游标
                    it.next_cursor?.let { cursor -> searchKeyword = cursor; mServerBlacklistAdapter.loadMoreModule.loadMoreComplete() } ?: mServerBlacklistAdapter.loadMoreModule.loadMoreEnd(true)
                }
            },{
                ToastUtils.showShort(it.errorMsg)
                // The cursor is left unchanged on failure, so the next loadBlacklist call asks for
                // the same page again.
                mServerBlacklistAdapter.loadMoreModule.loadMoreFail()
            })
            // 空布局
            mServerBlacklistAdapter.setEmptyView(
                createEmptyView(
                    layoutInflater,
                    R.drawable.rect_top_c12_fefefe,
                    R.drawable.empty_prohibition,
                    R.string.server_blacklist_empty,
                    marginTop = 200f,
                    textSize = 12f
                )
            )
        }
        // 搜索黑名单
        mViewModel.searchBlacklistResult.observe(this) { resultState ->
            parseState(resultState, {
                // Each search result replaces the whole search list; search results are not paged.
                mSearchAdapter.setList(it.members)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
            // 空布局
            mSearchAdapter.setEmptyView(
                createEmptyView(
                    layoutInflater,
                    R.drawable.rect_top_c12_fefefe,
                    R.drawable.empty_prohibition,
                    R.string.server_blacklist_empty,
                    marginTop = 200f,
                    textSize = 12f
                )
            )
        }
        // 解除黑名单
        mViewModel.relieveBlacklistResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.showShort(R.string.relieve_success)
                // Removes the member from both lists, since it may be shown in either.
                removeFromServerAdapter()
                removeFromSearchAdapter()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
            // 空布局
            mSearchAdapter.setEmptyView(
                createEmptyView(
                    layoutInflater,
                    R.drawable.rect_top_c12_fefefe,
                    R.drawable.empty_prohibition,
                    R.string.server_blacklist_empty,
                    marginTop = 200f,
                    textSize = 12f
                )
            )
        }
    }

    override fun initView() {
        iv_title_back.setOnClickListener {
            onBackPressed()
        }
        tv_title_name.setText(R.string.app_blacklist)
    }

    override fun initData(bundle: Bundle?) {
        mDatabind.clickHandler = ClickHandler()

        // serverId stays null if the extra is missing; loading, searching and relieving then send
        // no request.
        serverId = intent.getStringExtra(SERVER_ID_KEY)

        setupAdapters()
        loadBlacklist()
    }

    override fun getLayoutId(): Int = R.layout.activity_server_blacklist

    inner class ClickHandler {
        fun clearSearch() {
            et_search.setText("")
            this@ServerBlacklistActivity.hideSoftKeyboard()
        }
    }

    private fun loadBlacklist() {
        serverId?.let {
            // Requests 20 members after the cursor held in searchKeyword. It is called here for
            // the first page and by the load-more listener for each later page.
            mViewModel.getServerBlacklist(it, searchKeyword, 20)
        }
    }

    private fun setupAdapters() {
        rv_blacklist.adapter = mServerBlacklistAdapter
        mServerBlacklistAdapter.apply {
            addChildClickViewIds(R.id.tv_relieve)
            loadMoreModule.setOnLoadMoreListener { loadBlacklist() }
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_relieve && !ClickUtils.isFastClick(R.id.tv_relieve)) {
                    val item = adapter.data[position]
                    selectedBlacklist = item as? Blacklist
                    showRelieveDlg()
                }
            }
        }

        rv_blacklist_search.adapter = mSearchAdapter
        mSearchAdapter.apply {
            addChildClickViewIds(R.id.tv_relieve)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_relieve && !ClickUtils.isFastClick(R.id.tv_relieve)) {
                    val item = adapter.data[position]
                    selectedBlacklist = item as? Blacklist
                    showRelieveDlg()
                }
            }
        }
    }

    override fun initListener() {
        et_search.afterTextChange({
            // Blank text shows the full list again; any other text shows the search list instead,
            // whose rows come from the listener below.
            if (it.isBlank()) {
                iv_clear.visibility = View.GONE
                rv_blacklist.visibility = View.VISIBLE
                rv_blacklist_search.visibility = View.GONE
                // Clearing the text also removes the search list's empty view, so it doesn't
                // reappear on the next search.
                mSearchAdapter.removeEmptyView()
            } else {
                iv_clear.visibility = View.VISIBLE
                rv_blacklist.visibility = View.GONE
                rv_blacklist_search.visibility = View.VISIBLE
            }
        })
        // Passes the text on without a blank check, so clearing the box also sends a search
        // request when serverId is set.
        et_search.setOnTextChangedListener { text ->
            serverId?.let {
                mViewModel.searchServerBlacklist(it, text)
            }
        }
    }

    private fun removeFromServerAdapter() {
        mServerBlacklistAdapter.data.let { blacklistList ->
            val iterator = blacklistList.iterator()
            while (iterator.hasNext()) {
                // Compares with equals on Blacklist, so every matching entry is removed. An
                // explicit iterator allows removal during the walk, and notifyDataSetChanged then
                // redraws the list.
                if (selectedBlacklist == iterator.next()) {
                    iterator.remove()
                }
            }
            mServerBlacklistAdapter.notifyDataSetChanged()
        }
    }

    private fun removeFromSearchAdapter() {
        mSearchAdapter.data.let { blacklistList ->
            val iterator = blacklistList.iterator()
            while (iterator.hasNext()) {
                // Same removal as the main list, applied to the search results.
                if (selectedBlacklist == iterator.next()) {
                    iterator.remove()
                }
            }
            mSearchAdapter.notifyDataSetChanged()
        }
    }

    private fun showRelieveDlg() {
        val sureRelieve = getString(R.string.sure_relieve)
        val relieveDlg = CommonListWithTitleDlg(
            getString(R.string.blacklist_relieve_confirm_tips),
            getColor(R.color.txt_secondary)
        )
        relieveDlg.setItemList(arrayListOf(sureRelieve))
        relieveDlg.setOnCommonListDlgListener(object: CommonListWithTitleDlg.OnCommonListDlgListener {
            override fun onItemClick(itemIndex: Int, itemTxt: String) {
                // The item list holds only sureRelieve, so this check matches its one row. The
                // dialog is dismissed whether or not a request is sent.
                if (itemTxt == sureRelieve && serverId != null) { // 解除确认
                    selectedBlacklist?.user_id?.let {
                        mViewModel.relieveBlacklist(serverId!!, it)
                    }
                }
                relieveDlg.dismiss()
            }

            override fun onCancel() {
                relieveDlg.dismiss()
            }

        })
        relieveDlg.show(supportFragmentManager, "relieveDlg")
        // 让解除为红色
        Handler(mainLooper).postDelayed({
            // Runs 100 ms after show so the dialog's adapter has time to exist. If the adapter is
            // still null, the safe call skips the recolouring of row 0.
            relieveDlg.adapter?.setItemTextColor(0, getColor(R.color.red_ff5a5a))
        }, 100)
    }
}

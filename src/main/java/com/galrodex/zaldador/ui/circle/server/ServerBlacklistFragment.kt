/*
 * Shows one server's blacklist as a paged list, lets the user search it, and removes an entry from
 * it after a confirmation dialog. initView reads the server id, wires both adapters and requests
 * the first page. Paged, search and removal results arrive through the three view-model observers.
 * The paging cursor is shared state: fetchBlacklistPage sends it and the members observer reads
 * and advances it. The selected entry is also shared: a row tap sets it, then the dialog and the
 * removal observer read it.
 */
package com.galrodex.zaldador.ui.circle.server

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentServerBlacklistBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ui.circle.server.adapter.ServerBlacklistAdapter
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.Blacklist
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.onTextChanged

/**
 * 服务器黑名单页面
 */
class ServerBlacklistFragment : BaseFragment<ServerViewModel, FragmentServerBlacklistBinding>() {

    /**
     * Set in initView from the arguments, falling back to "" when the key is absent, so it is only
     * null before initView runs.
     */
    private var serverId: String? = null
    /**
     * Written by a tap in either list and read later when the removal result arrives, so a second
     * tap before that result replaces the entry that gets removed.
     */
    private var selectedBlacklist: Blacklist? = null
    /**
     * An empty cursor means no page has loaded yet: the observer replaces the list instead of
     * appending, and the fetch asks for the first page.
     */
    private var nextCursor: String = ""
    /**
     * Bound to the main looper so the delayed dialog tint runs on the UI thread; onDestroy clears
     * its queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val serverBlacklistAdapter by lazy {
        ServerBlacklistAdapter()
    }

    /**
     * A separate instance keeps search results apart from the paged list and its load-more state.
     */
    private val searchBlacklistAdapter by lazy {
        ServerBlacklistAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_server_blacklist
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.app_blacklist)
        mDatabind.clickHandler = ClickHandler()
        serverId = arguments?.getString("KEY_SERVER_ID") ?: ""
        initAdapters()
        initSearchEditText()
        fetchBlacklistPage()
    }

    private fun initSearchEditText() {
        // Empty text shows the paged list and discards old search results; any text hides the
        // paged list and shows the results list.
        mDatabind.etSearch.onTextChanged {
            if (it.isNullOrEmpty()) {
                mDatabind.searchIcon.visibility = View.GONE
                mDatabind.blacklistView.visibility = View.VISIBLE
                mDatabind.searchResultList.visibility = View.GONE
                searchBlacklistAdapter.clearData()
            } else {
                mDatabind.searchIcon.visibility = View.VISIBLE
                mDatabind.blacklistView.visibility = View.GONE
                mDatabind.searchResultList.visibility = View.VISIBLE
            }
        }
        // Each reported text change starts a server-side search, but only once serverId is set.
        mDatabind.etSearch.setOnTextChangedListener { content ->
            serverId?.let {
                viewModel.searchBlacklist(it, content)
            }
        }
    }

    private fun initAdapters() {
        mDatabind.blacklistView.adapter = serverBlacklistAdapter
        serverBlacklistAdapter.addChildClickViewIds(R.id.tv_relieve)
        // Reaching the end of the paged list requests the page after nextCursor.
        serverBlacklistAdapter.loadMoreModule.setOnLoadMoreListener {
            fetchBlacklistPage()
        }
        serverBlacklistAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_relieve) {
                // The debounce is keyed on the view id, not the row, so quick taps on two
                // different rows also count as one fast click.
                if (!ClickUtils.isFastClick(R.id.tv_relieve)) {
                    // If the item is not a Blacklist this stores null; the dialog still opens, but
                    // confirming sends nothing because user_id is read through a null-safe chain.
                    selectedBlacklist = adapter.data[position] as? Blacklist
                    showRelieveDialog()
                }
            }
        }

        mDatabind.searchResultList.adapter = searchBlacklistAdapter
        searchBlacklistAdapter.addChildClickViewIds(R.id.tv_relieve)
        searchBlacklistAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_relieve) {
                if (!ClickUtils.isFastClick(R.id.tv_relieve)) {
                    selectedBlacklist = adapter.data[position] as? Blacklist
                    showRelieveDialog()
                }
            }
        }
    }

    /**
     * Compares by equality and removes every matching entry, then redraws the whole list.
     */
    private fun removeSelectedFromServerAdapter() {
        val iterator = serverBlacklistAdapter.data.iterator()
        while (iterator.hasNext()) {
            if (selectedBlacklist == iterator.next()) {
                iterator.remove()
            }
        }
        serverBlacklistAdapter.notifyDataSetChanged()
    }

    private fun removeSelectedFromSearchAdapter() {
        val iterator = searchBlacklistAdapter.data.iterator()
        while (iterator.hasNext()) {
            if (selectedBlacklist == iterator.next()) {
                iterator.remove()
            }
        }
        searchBlacklistAdapter.notifyDataSetChanged()
    }

    private fun showRelieveDialog() {
        activity?.let {
            val relieveText = getString(R.string.sure_relieve)
            val dlg = CommonListWithTitleDlg(
                getString(R.string.blacklist_relieve_confirm_tips),
                it.getColor(R.color.txt_secondary)
            )
            val strRes = arrayOf(relieveText)
            dlg.setItems(listOf(*strRes))
            dlg.setListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
                override fun onItemClick(index: Int, item: String) {
                    // Acts only when the tapped label equals the confirm text; the serverId null
                    // check here is what the !! below relies on.
                    if (item == relieveText && serverId != null) {
                        selectedBlacklist?.user_id?.let { userId ->
                            viewModel.relieveBlacklist(serverId!!, userId)
                        }
                    }
                    dlg.dismiss()
                }

                override fun onCancel() {
                    dlg.dismiss()
                }
            })
            dlg.show(it.supportFragmentManager, "relieveDlg")
            // Tint the confirm item once the dialog's list is ready
            handler.postDelayed({
                dlg.adapter?.setItemColor(0, it.getColor(R.color.red_ff5a5a))
            }, 100)
        }
    }

    override fun onDestroy() {
        // Drops a pending tint so it cannot run against a dialog after this fragment is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initListeners() {
        requireView().findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            navigateBack()
        }
    }

    override fun observeViewModel() {
        // Worked case: on the first page the cursor is "", so the list is replaced; with
        // next_cursor "c1" the cursor becomes "c1" and loading continues; later pages are
        // appended; a null next_cursor or an empty member list ends loading.
        viewModel.serverMembersState.observe(this) { resultState ->
            parseState(resultState, {
                if (it.members.isNullOrEmpty()) {
                    serverBlacklistAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // The cursor is checked before it is updated below, so it still says whether
                    // this response is the first page.
                    if (nextCursor.isEmpty()) {
                        serverBlacklistAdapter.setNewInstance(it.members)
                    } else {
                        serverBlacklistAdapter.addData(it.members!!)
                    }
                    it.next_cursor?.let { cursor ->
                        nextCursor = cursor
                        serverBlacklistAdapter.loadMoreModule.loadMoreComplete()
                    } ?: serverBlacklistAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }, {
                serverBlacklistAdapter.loadMoreModule.loadMoreFail()
                ToastUtils.showShort(it.errMessage)
            })
            // The empty view is set again after every result, success or failure.
            serverBlacklistAdapter.setEmptyView(
                createEmptyView(layoutInflater,
                    R.drawable.rect_top_c12_fefefe,
                    R.drawable.ic_empty_common,
                    R.string.server_blacklist_empty, null, 200f, 12f)
            )
        }

        viewModel.searchResultState.observe(this) { resultState ->
            parseState(resultState, {
                // Each search result replaces the previous one entirely; search has no paging.
                searchBlacklistAdapter.setNewInstance(it.members)
            }, {
                ToastUtils.showShort(it.errMessage)
            })
            searchBlacklistAdapter.setEmptyView(
                createEmptyView(layoutInflater,
                    R.drawable.rect_top_c12_fefefe,
                    R.drawable.ic_empty_common,
                    R.string.server_blacklist_empty,
                    null, 200f, 12f)
            )
        }

        viewModel.relieveState.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.showShort(R.string.relieve_success)
                // Removing from both lists keeps the paged list and any open search results
                // consistent.
                removeSelectedFromServerAdapter()
                removeSelectedFromSearchAdapter()
            }, {
                ToastUtils.showShort(it.errMessage)
            })
            searchBlacklistAdapter.setEmptyView(
                createEmptyView(layoutInflater,
                    R.drawable.rect_top_c12_fefefe,
                    R.drawable.ic_empty_common,
                    R.string.server_blacklist_empty,
                    null, 200f, 12f)
            )
        }
    }

    private fun fetchBlacklistPage() {
        serverId?.let {
            // Requests pages of 20 starting after the current cursor.
            viewModel.fetchBlacklist(it, nextCursor, 20)
        }
    }

    inner class ClickHandler {
        fun clearSearchText() {
            // Clearing the text fires the text-changed callback, which switches back to the paged
            // list.
            mDatabind.etSearch.setText("")
            activity?.hideSoftKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Does nothing when serverId is null; the bundle key must match the one initView reads.
         */
        fun navigateToBlacklist(activity: Activity, serverId: String?) {
            serverId?.let {
                val bundle = bundleOf("KEY_SERVER_ID" to serverId)
                activity.navigateAction(
                    R.id.action_server_blacklist,
                    bundle
                )
            }
        }
    }
}

/*
 * Lets the user search by a typed code, and lists recommended servers in a two-column grid whose
 * cards can join or leave each server. initView requests the recommendations, and onRecommendState
 * builds the grid once a non-empty list arrives. A card tap sends a join or leave request through
 * serverViewModel. The matching result handler then records the id and redraws that card. Leaving
 * through the back button posts refresh events first, but only when joinedServerIds still holds an
 * id.
 */
package com.galrodex.zaldador.ui.server

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityJoinCircleBinding
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.RecommendServer
import com.galrodex.model.bean.RecommendServerBean
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.model.bean.ServerResult
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 加入服务器
 */
class JoinCircleFragment :
    BaseFragment<CircleViewModel, ActivityJoinCircleBinding>() {

    /**
     * Created on first use with this fragment as owner, separate from mViewModel, which handles
     * the code search.
     */
    private val serverViewModel by lazy { ViewModelProvider(this)[ServerViewModel::class.java] }
    /**
     * Gains an id on each successful join and loses one on each successful leave; refreshAndExit
     * only checks whether it is empty, so joining then leaving the same server leaves it empty.
     */
    private val joinedServerIds = arrayListOf<String>()
    /**
     * Stays null until a non-empty recommendation list arrives and initRecyclerView creates it.
     */
    private var recommendAdapter: RecommendServerAdapter? = null

    override fun createObserver() {

        // Each LiveData feeds exactly one handler, observed with this fragment as lifecycle owner.
        mViewModel.circleSearchState.observe(this) { onCircleSearchState(it) }
        serverViewModel.recommendLiveData().observe(this) { onRecommendState(it) }
        serverViewModel.joinLiveData().observe(this) { onJoinResultState(it) }
        serverViewModel.leaveLiveData().observe(this) { onLeaveResultState(it) }
    }

    override fun layoutId(): Int {
        return R.layout.activity_join_circle
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        initTitleBar()
        val span = SpannableString(getString(R.string.txt_input_visit_code))
        span.setSpan(StyleSpan(Typeface.NORMAL), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDatabind.etSearch.hint = span
        mDatabind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The button's selected state follows the trimmed text, so input of only spaces
                // leaves it unselected.
                mDatabind.tvJoin.isSelected = !TextUtils.isEmpty(mDatabind.etSearch.text.trim())
            }
        })
        // Posted 120 ms later on the field's queue, so focus and the soft keyboard are requested
        // after initView has returned.
        mDatabind.etSearch.postDelayed({ showSearchKeyboard() }, 120)
        // The response comes back through onRecommendState, observed in createObserver.
        serverViewModel.recommendServers()
    }

    private fun onLeaveResultState(resultState: ResultState<ServerResult>) {
        // Only a success with a non-null server_id changes state; a failure leaves the id list and
        // the cards as they were.
        parseState(resultState, {
            it.server_id?.let { circleId ->
                joinedServerIds.remove(circleId)
                updateServerJoinState(circleId, false)
            }
        }, {
        })
    }

    private fun showSearchKeyboard() {
        mDatabind.etSearch.isFocusable = true
        mDatabind.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(mDatabind.etSearch)
    }

    fun initTitleBar() {
        mDatabind.titleBar.findViewById<View>(R.id.iv_back).setOnClickListener{ v-> onBackClick(v) }
        mDatabind.titleBar.findViewById<TextView>(R.id.tv_title).text = getString(R.string.search_circle)
    }

    private fun initRecyclerView() {
        // With no item animator, notifyItemChanged redraws a card in place without a change
        // animation.
        mDatabind.recyclerView.itemAnimator = null
        recommendAdapter = RecommendServerAdapter(false)
        // The child click listener only fires for view ids registered here.
        recommendAdapter?.addChildClickViewIds(R.id.tv_join_circle)
        recommendAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onJoinButtonClick(adapter, view, position)
        }
        val layoutManager = GridLayoutManager(requireContext(), 2)
        mDatabind.recyclerView.layoutManager = layoutManager
        mDatabind.recyclerView.adapter = recommendAdapter
    }

    private fun onJoinButtonClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not RecommendServer are ignored.
        val server = adapter.getItem(position) as? RecommendServer ?: return
        if (view.id == R.id.tv_join_circle) {
            // The current isJoin flag picks leave or join; the flag itself only changes when the
            // matching result arrives and calls updateServerJoinState.
            if (server.isJoin) {
                ThinkingDataUtils.trackSearchCircleClick(4)
                // 离开服务器
                serverViewModel.leaveServer(server.id, 1)
            } else {
                ThinkingDataUtils.trackSearchCircleClick(3)
                // 加入服务器
                serverViewModel.joinServer(server.id, true)
            }
        }
    }

    private fun onJoinResultState(resultState: ResultState<JoinServerBean>) {
        parseState(resultState, {
            it.server_id?.let { circleId ->
                joinedServerIds.add(circleId)
                updateServerJoinState(circleId, true)
            }
        }, {
        })
    }

    private fun updateServerJoinState(circleId: String, isJoin: Boolean) {
        // Linear search by id: with ids [a, b, c] and circleId b, index reaches 1, that item's
        // flag is set and only row 1 is redrawn.
        val data = recommendAdapter?.data as ArrayList<RecommendServer>
        if (data.isEmpty()) return
        var index = 0
        for (value in data) {
            if (value.id == circleId) {
                value.isJoin = isJoin
                recommendAdapter?.notifyItemChanged(index)
                break
            }
            ++index
        }
    }

    private fun onRecommendState(resultState: ResultState<RecommendServerBean>) {
        parseState(resultState, {
            showRecommendServers(it)
        })
    }

    private fun showRecommendServers(data: RecommendServerBean?) {
        // A null bean and an empty list are tracked the same way, and the title and grid keep
        // whatever visibility they had.
        if (data == null) {
            ThinkingDataUtils.trackRecommendServerShow(2)
            return
        }
        val servers = data.servers
        if (servers.isNullOrEmpty()) {
            ThinkingDataUtils.trackRecommendServerShow(2)
            return
        }
        ThinkingDataUtils.trackRecommendServerShow(1)
        mDatabind.tvRecommendServerTitle.visibility = View.VISIBLE
        mDatabind.recyclerView.visibility = View.VISIBLE
        // Runs on every non-empty result, so each new list gets a fresh adapter attached to the
        // grid.
        initRecyclerView()
        recommendAdapter?.setList(servers)
    }

    private fun handleSearchResult(data: SearchCircleBean) {
    }

    private fun onCircleSearchState(resultState: ResultState<SearchCircleBean>) {
        // A success goes to handleSearchResult; a failure shows the error's message in a toast.
        parseState(resultState, { searchResult ->
            handleSearchResult(searchResult)
        }, { error ->
            ToastUtils.showShort(error.errorMsg)
        })
    }

    private fun refreshAndExit() {
        // The refresh and index-0 switch events are posted only if at least one joined id remains.
        if (joinedServerIds.isNotEmpty()) {
            LiveEventBus.get("BUS_KEY_REFRESH_CIRCLE").post("BUS_VALUE_REFRESH_ALL_CIRCLE")
            LiveEventBus.get("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX").post(0)
        }
        // Runs whether or not any events were posted.
        popBack()
    }

    private fun onBackClick(view: View) {
        ThinkingDataUtils.trackSearchCircleClick(1)
        refreshAndExit()
    }

    inner class ClickHandler {
        fun onSearchClick() {
            ThinkingDataUtils.trackSearchCircleClick(2)
            // isBlank treats whitespace-only text as empty, but the search below sends the
            // untrimmed text, with null as the second argument.
            val link = mDatabind.etSearch.text.toString()
            val note = link.isBlank()
            // A blank link shows a toast and stops before the keyboard is hidden or any search
            // runs.
            if (note) {
                ToastUtils.showShort("\u8bf7\u586b\u5199\u670d\u52a1\u5668\u9080\u8bf7\u7801")
                return
            }
            KeyboardUtils.hideSoftInput(mDatabind.etSearch)
            mViewModel.searchCircle(mDatabind.etSearch.text.toString(),null)
        }

    }
}

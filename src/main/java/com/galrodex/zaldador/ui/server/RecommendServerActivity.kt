/*
 * Shows recommended servers in a two-column grid, all preselected, and lets the user toggle them
 * and join the chosen ones in one batch. The view model's recommend result fills the adapter. Each
 * item click flips that server's isSelect flag and redraws its cell. The join handler is bound
 * through the layout's click handler. It copies the selected items into selectedServers and sends
 * one join request per item. Each result, success or error, raises completedCount until it matches
 * the list size. The screen then opens the home activity and finishes, which is also where skip
 * and back lead.
 */
package com.galrodex.zaldador.ui.server

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityRecommendServerBinding
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.RecommendServer
import com.galrodex.model.bean.RecommendServerBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState

class RecommendServerActivity :
    BaseActivity<ServerViewModel, ActivityRecommendServerBinding>() {

    /**
     * Created in initRecyclerView, so it is null until initData runs; every use goes through a
     * safe call.
     */
    private var adapter: RecommendServerAdapter? = null
    /**
     * Counts join responses in the current batch and is compared against selectedServers.size.
     */
    private var completedCount = 0
    /**
     * Keyed by view id; only non-null lookups are stored, so a missing view is searched for again
     * on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Filled on the first join tap; while it is non-empty, further taps send nothing, and nothing
     * here clears it.
     */
    private var selectedServers = mutableListOf<RecommendServer>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecommendServerActivity::class.java))
        }
    }

    override fun layoutId(): Int = R.layout.activity_recommend_server

    override fun createObserver() {
        viewModel.recommendServerResult.observe(this) { handleRecommendState(it) }
        // Join results arrive once per request sent, so this observer fires once per selected
        // server.
        viewModel.joinServerResult.observe(this) { handleJoinState(it) }
    }

    override fun initView() {
        // The !! throws if the title bar views are absent from this layout. With the back arrow
        // hidden, the skip text is the only exit in the title bar.
        findViewCached<ImageView>(R.id.iv_title_back)!!.visibility = View.GONE
        val tvTitleOperate = findViewCached<MediumTv>(R.id.tv_title_operate)!!
        tvTitleOperate.text = getText(R.string.txt_jump)
        tvTitleOperate.setTextColor(getColor(R.color.txt_secondary))
        tvTitleOperate.visibility = View.VISIBLE
        findViewCached<MediumTv>(R.id.tv_title_name)!!.setText(R.string.you_can_join)
        tvTitleOperate.setOnClickListener(::onBackClick)
    }

    override fun initData(dataBind: Bundle?) {
        binding.setClickHandler(ClickHandler())
        initRecyclerView()
        viewModel.loadRecommendServers()
        ThinkingDataUtils.trackRecommendServerShow()
    }

    private fun onServerJoined() {
        // Leave once every selected join request has finished, successful or not
        completedCount++
        if (completedCount == selectedServers.size) {
            dismissLoading()
            onBackPressed()
        }
    }

    private fun showRecommendServers(reps: RecommendServerBean?) {
        if (reps == null) return
        // Every server starts selected, so tapping join without toggling joins all of them. Since
        // isSelect was just set to true, the tracked code here is always 1.
        if (!reps.servers.isNullOrEmpty()){
            reps.servers?.forEach {
                it.isSelect = true
                ThinkingDataUtils.trackRecommendServerClick(if (!it.isSelect) 2 else 1)
            }
            adapter?.setList(reps.servers)
        }
    }

    private fun handleRecommendState(state: ResultState<RecommendServerBean>) {
        parseState(state, {
            showRecommendServers(it)
        })
    }

    private fun handleJoinState(it: ResultState<JoinServerBean>) {
        // Success and error both count as finished, so a failed request still lets the batch
        // complete and the loading dialog close.
        parseState(it, {
            onServerJoined()
        }, {
            onServerJoined()
        })
    }

    /**
     * Back always goes to home instead of the previous screen. The new ClickHandler's
     * finishActivity finishes this activity.
     */
    override fun onBackPressed() {
        HomeActivity.start(this)
        ClickHandler().finishActivity()
    }

    private fun initRecyclerView() {
        // With no animator, notifyItemChanged redraws the checkbox in place without a crossfade.
        findViewCached<RecyclerView>(R.id.rv_recommend_server)?.itemAnimator = null
        adapter = RecommendServerAdapter(true)
        adapter?.setOnItemClickListener { adapter, view, position -> onServerItemClick(adapter, view, position) }
        val layoutManager = GridLayoutManager(this, 2)
        findViewCached<RecyclerView>(R.id.rv_recommend_server)?.layoutManager = layoutManager
        findViewCached<RecyclerView>(R.id.rv_recommend_server)?.adapter = adapter
    }

    private fun onServerItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The safe cast yields null for an out-of-range position, and then the click does nothing.
        val currentItem = adapter.getItemOrNull(position) as? RecommendServer
        currentItem?.apply {
            // The code is read before the flag flips: 2 means the item is being deselected, 1
            // means it is being selected.
            ThinkingDataUtils.trackRecommendServerClick(if (isSelect) 2 else 1)
            // 更新选中状态
            isSelect = !isSelect
            // 刷新RecyclerView以更新视图
            this@RecommendServerActivity.adapter?.notifyItemChanged(position)
        }
    }

    private fun onBackClick(view: View) {
        ThinkingDataUtils.trackRecommendServerClick(3)
        onBackPressed()
    }

    inner class ClickHandler {
        fun finishActivity() {
            finish()
        }

        fun joinSelectedServers() {
            ThinkingDataUtils.trackRecommendServerClick(4)
            // The cast expects the adapter to exist and to hold an ArrayList. Before results
            // arrive the list is empty, so the toast shows.
            val list = adapter?.data as ArrayList<RecommendServer>
            if (list.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_select_join_server))
                return
            }
            // This guard keeps a second tap from sending the same batch again.
            if (selectedServers.isNotEmpty()) {
                return
            }
            list.forEach {
                if (it.isSelect) {
                    selectedServers.add(it)
                }
            }
            if (selectedServers.isEmpty()) {
                ToastUtils.showShort(getString(R.string.please_select_join_server))
                return
            }
            // For example, three selected servers give three joinServer calls and three
            // showLoading calls; the third response then triggers the exit.
            selectedServers.forEach {
                viewModel.joinServer(it.id)
                showLoading()
            }
        }
    }

    /**
     * Returns the cached view if present, else falls back to findViewById. The unchecked cast
     * relies on the caller asking for the view's real type.
     */
    private fun <T : View> findViewCached(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        val view = viewCache[id] as? T
        return if (view == null) {
            val newView: T? = findViewById(id)
            if (newView != null) {
                viewCache[id] = newView
            }
            newView
        } else {
            view
        }
    }
}

/*
 * Screen where the user types an invitation code to search for a server, and can also join or
 * leave servers in a two-column grid of recommended servers. Typing toggles the join button's
 * selected look. Tapping the button hides the keyboard and calls searchCircle, whose result opens
 * a JoinServerDialogFragment. Recommendations are requested in initData, and the adapter is built
 * only when a non-empty list arrives. Join and quit results update joinedCircleIds and the
 * matching row, and leaving through onBackPressed caches those ids and posts refresh events before
 * finishing.
 */
package com.galrodex.zaldador.ui.server

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityJoinCircleBindingImpl
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.RecommendServer
import com.galrodex.model.bean.RecommendServerBean
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

class JoinCircleActivity : BaseActivity<CircleViewModel, ActivityJoinCircleBindingImpl>() {
    companion object {
        /**
         * The intent is started through the passed Fragment's startActivity; context is used only
         * to build the intent.
         */
        fun start(fragment: Fragment, context: Context) {
            val intent = Intent(context, JoinCircleActivity::class.java)
            fragment.startActivity(intent)
        }
    }

    /**
     * Stays null until setupRecommendList runs, which happens only after a non-empty
     * recommendation list arrives.
     */
    private var mServerAdapter: RecommendServerAdapter? = null
    /**
     * A second ViewModel scoped to this activity, separate from mViewModel, that loads
     * recommendations and performs join and quit.
     */
    private val mServerViewModel: ServerViewModel by lazy {
        ViewModelProvider(this)[ServerViewModel::class.java]
    }

    inner class ClickHandler {
        fun onJoinClick() {
            // Tracking codes used on this screen: 1 back, 2 search join button, 3 join a
            // recommended server, 4 quit a recommended server.
            ThinkingDataUtils.joinCircleClick(2)
            // isBlank rejects whitespace-only input, but the untrimmed text is what gets sent to
            // searchCircle.
            if (findViewById<EditText>(R.id.et_search).text.toString().isBlank()) {
                ToastUtils.showShort("请填写服务器邀请码")
            } else {
                KeyboardUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
                mViewModel.searchCircle(findViewById<EditText>(R.id.et_search).text.toString(), null)
            }
        }
    }

    override fun getLayoutId(): Int =
            R.layout.activity_join_circle

    override fun createObserver() {
        mViewModel.searchCircleResult.observe(this
        ) { resultState ->
            parseState(
                resultState,
                { joinCircleResult: SearchCircleBean ->
                    val joinCircleDialogFragment =
                        JoinServerDialogFragment(joinCircleResult)
                    // Joining from the dialog calls finish directly, skipping onBackPressed, so
                    // joinedCircleIds is neither cached nor broadcast on this path.
                    joinCircleDialogFragment.onJoinCallback = {
                       finish()
                    }
                    joinCircleDialogFragment.onDismissCallback = {  }
                    joinCircleDialogFragment.show(
                        supportFragmentManager,
                        "joinServer"
                    )
                },
                { errMsg ->
                    ToastUtils.showShort(errMsg.errorMsg)
                }
            )
        }
        // Only a success handler is passed, so a failed recommendation load leaves the screen
        // unchanged.
        mServerViewModel.recommendServerResult.observe(this@JoinCircleActivity) { resultState ->
            parseState(
                resultState,
                { recommendList ->
                    showRecommendServers(recommendList)
                })
        }
        // The server id comes from the response. ArrayList allows duplicates, and remove on quit
        // drops only the first match. The empty error lambda means a failed join leaves the row as
        // it was.
        mServerViewModel.joinServerResult.observe(this@JoinCircleActivity) { resultState ->
            parseState(resultState, { servers ->
                servers.server_id?.let { serverId ->
                    joinedCircleIds.add(serverId)
                    updateServerJoinState(serverId, true)
                }
            }, {
            })
        }

        mServerViewModel.quitServerResult.observe(this@JoinCircleActivity) { resultState ->
            parseState(resultState, { servers ->
                servers.server_id?.let { serverId ->
                    joinedCircleIds.remove(serverId)
                    updateServerJoinState(serverId, false)
                }
            }, {
            })
        }

    }

    /**
     * 初始化view
     */
    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener { onBackClick(it) }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.search_circle)
    }

    /**
     * 初始化数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Gives the layout binding its ClickHandler, so onJoinClick runs from the XML click
        // binding.
        mDatabind.setClickHandler(ClickHandler())
        val ss = SpannableString(getString(R.string.txt_input_visit_code))
        // Applies a normal-style span from 0 to ss.length, so every character of the hint gets it.
        ss.setSpan(StyleSpan(Typeface.NORMAL), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<EditText>(R.id.et_search).hint = ss
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Selected only when the trimmed text is non-empty: "  ab " selects it, "   "
                // clears it. This is visual only, because onJoinClick does its own blank check.
                findViewById<TextView>(R.id.tv_join_circle).isSelected =
                    !TextUtils.isEmpty(findViewById<EditText>(R.id.et_search).text.trim())
            }

        })
        // Focus and the soft keyboard are posted on the EditText with a 120 ms delay, so they run
        // after this setup pass has returned.
        findViewById<EditText>(R.id.et_search).postDelayed({
            focusSearchInput()
        }, 120)

        mServerViewModel.loadRecommendServers()
    }

    private fun focusSearchInput() {
        findViewById<EditText>(R.id.et_search).setFocusable(true)
        findViewById<EditText>(R.id.et_search).requestFocus()
        KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.et_search))
    }

    /**
     * Linear scan by id that stops at the first match and refreshes only that row. An unknown id
     * changes nothing.
     */
    private fun updateServerJoinState(serverId: String, isJoined: Boolean) {
        val serverList = mServerAdapter?.data as ArrayList<RecommendServer>
        if (serverList.isEmpty()) return
        for ((index, server) in serverList.withIndex()) {
            if (server.id == serverId) {
                server.isJoin = isJoined
                mServerAdapter?.notifyItemChanged(index)
                break
            }
        }
    }

    private fun setupRecommendList() {
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        findViewById<RecyclerView>(R.id.rv_recommend_server)?.itemAnimator = null
        mServerAdapter = RecommendServerAdapter(false).apply {
            addChildClickViewIds(R.id.tv_join_circle)
            // Branches on the row's current isJoin. The row is not flipped here; it changes only
            // when the join or quit result observer sees success.
            setOnItemChildClickListener { adapter, view, position ->
                val server = adapter.getItemOrNull(position) as? RecommendServer
                if (server != null && view.id == R.id.tv_join_circle) {
                    if (server.isJoin) {
                        ThinkingDataUtils.joinCircleClick(4) // 取消已加入服务器
                        mServerViewModel.quitServer(server.id, 1)
                    } else {
                        ThinkingDataUtils.joinCircleClick(3) // 加入服务器
                        mServerViewModel.joinServer(server.id, true)
                    }
                }
            }
        }

        // Span count 2 lays the recommended servers out in two columns.
        val layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rv_recommend_server)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_recommend_server)?.adapter = mServerAdapter
    }

    private fun onBackClick(view: View) {
        ThinkingDataUtils.joinCircleClick(1)
        onBackPressed()
    }

    /**
     * Ids joined on this screen, minus those quit since; read only in onBackPressed.
     */
    private val joinedCircleIds = ArrayList<String>()

    override fun onBackPressed() {
        // Both the toolbar back arrow and system back reach here. Caching and the two bus events
        // happen only when at least one joined id remains; finish runs either way.
        if (joinedCircleIds.isNotEmpty()) {
            // 将加入的圈子ID存入缓存
            CacheUtil.setVisitorSubscribeCircleIds(joinedCircleIds)
            // 发送全局更新事件
            LiveEventBus.get<Any>("BUS_KEY_REFRESH_CIRCLE")
                .post("BUS_VALUE_REFRESH_ALL_CIRCLE")
            LiveEventBus.get<Any>("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX")
                .post(0)

        }
        finish()
    }

    /**
     * A null bean and a null or empty servers list both log show code 2 and leave the title and
     * list visibility untouched. A non-empty list logs 1 and reveals them.
     */
    private fun showRecommendServers(it: RecommendServerBean?) {
        if (it == null) {
            ThinkingDataUtils.recommendServerShow(2) // 推荐服务器-无
            return
        }
        // 显示推荐列表
        if (it.servers.isNullOrEmpty()) {
            ThinkingDataUtils.recommendServerShow(2)  // 推荐服务器-无
        } else {
            ThinkingDataUtils.recommendServerShow(1) // 推荐服务器-有
            findViewById<TextView>(R.id.tv_recommend_server_title)?.visibility = View.VISIBLE
            findViewById<ViewGroup>(R.id.rv_recommend_server)?.visibility = View.VISIBLE
            // Runs on every non-empty result, so each load builds and attaches a fresh adapter
            // before setList fills it.
            setupRecommendList()
            mServerAdapter?.setList(it.servers ?: emptyList())
        }
    }
}

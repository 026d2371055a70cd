/*
 * Shows the circles passed in through an intent extra as a list whose title carries their count,
 * and lets the user open one. Tapping a row asks the lazily created CircleViewModel to look that
 * circle up by id; the observer set in observeData then acts on the result. A circle the user has
 * joined is opened in MainActivity and announced on an event bus. For any other circle a join
 * dialog is shown instead. Lookup errors are ignored.
 */
package com.galrodex.zaldador.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.MainActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityPersonalInfoCommonCircleListBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.CircleV4
import com.galrodex.model.bean.ServerConcise
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.CircleUserViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class PersonalInfoCommonCircleListActivity :
    BaseActivity<CircleUserViewModel, ActivityPersonalInfoCommonCircleListBinding>() {
    private val adapter: PersonalInfoCommonCircleListAdapter =
        PersonalInfoCommonCircleListAdapter()
    /**
     * Held apart from the activity's own CircleUserViewModel; searchCircle and searchCircleResult
     * both go through this instance.
     */
    private val circleViewModel: CircleViewModel by lazy {
        ViewModelProvider(this)[CircleViewModel::class.java]
    }

    inner class ClickHandler {

    }

    override fun initClick() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            finish()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        mBinding.clickHandler = ClickHandler()
    }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_circle_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_circle_list).adapter = adapter
        // The position indexes adapter.data, which is the list handed over in initData, so each
        // tap searches by that row's circle id with a null first argument.
        adapter.setOnItemClickListener { _, _, position ->
            circleViewModel.searchCircle(null, adapter.data[position].id)
        }
    }

    override fun initData() {
        // The cast is unchecked; a missing extra gives null, and then no title, rows or empty view
        // are set.
        val commonCircles =
            intent.getSerializableExtra(getExtraKey()) as ArrayList<CircleV4>?
        commonCircles?.let {
            // An empty list still sets the title, with a count of 0, and then shows the empty
            // view.
            findViewById<MediumTv>(R.id.tv_title_name).text =
                getString(R.string.txt_common_server, it.size.toString())
            adapter.setList(it)
            adapter.setEmptyView(createEmptyView(layoutInflater, imageRes = R.drawable.ic_blacklist_empty, textRes = R.string.no_common_server))
        }
    }

    override fun observeData() {
        circleViewModel.searchCircleResult.observe(this) {
            parseState(
                it, onSuccess = { circle ->
                    if (circle.is_join) { //在服务器
                        // The circle tab opens on this circle once MainActivity starts.
                        CacheUtil.setHomeSelectServerId(circle.id)
                        startActivity(Intent(GApp.appContext(), MainActivity::class.java).apply {
                            // The value sent is the same "COMMON_CIRCLE" string that keys the
                            // circle list extra on this screen.
                            putExtra("MAIN_PAGE_TYPE_KEY", getExtraKey())
                        })
                        // Only the circle id carries data; every other field is an empty string,
                        // an empty list or 0, so receivers can rely on just the id.
                        val server = ServerConcise(
                            circle.id,
                            "",
                            "",
                            0,
                            arrayListOf(),
                            0,
                            0,
                            0
                        )
                        LiveEventBus.get<ServerConcise>("BUS_KEY_SHOW_CIRCLE_ID").post(server)
                    } else {//弹框加入服务器
                        val joinServerDialogFragment = JoinServerDialogFragment(circle)
                        // After a successful join this list closes; dismissing the dialog without
                        // joining leaves the list open.
                        joinServerDialogFragment.onJoinCallback = { finish() }
                        joinServerDialogFragment.onDismissCallback = { }
                        joinServerDialogFragment.show(supportFragmentManager, "joinServer")
                    }
                },
                onError = {

                }
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_info_common_circle_list

    companion object {
        private var commonCircleKey: String = "COMMON_CIRCLE"
        fun getExtraKey(): String {
            return commonCircleKey
        }

        /**
         * The list goes in under getExtraKey(), the key initData reads it back with.
         */
        fun start(context: Activity, common_circle: ArrayList<CircleV4>) {
            context.startActivity(
                Intent(context, PersonalInfoCommonCircleListActivity::class.java).apply {
                    putExtra(getExtraKey(), common_circle)
                }
            )
        }
    }
}

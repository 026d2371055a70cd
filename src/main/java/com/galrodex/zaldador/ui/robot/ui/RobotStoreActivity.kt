/*
 * Shows the robots already added to one server and the robots on offer, and lets the user add one.
 * The server id arrives as an intent extra. initData reads it, attaches both lists and asks the
 * view model for the store, whose LiveData result fills the two adapters. Item taps open either
 * the user info dialog or a permission dialog whose confirmation calls addRobot. A successful add,
 * or a remove event on the event bus, reloads the store.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityRobotStoreBinding
import com.galrodex.zaldador.ui.robot.adapter.AllRobotAdapter
import com.galrodex.zaldador.ui.robot.adapter.HasAddRobotAdapter
import com.galrodex.zaldador.ui.robot.vm.RobotStoreViewModel
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.RobotMarket
import com.galrodex.model.bean.RobotStoreBean
import com.galrodex.model.bean.ServerRobot
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.jeremyliao.liveeventbus.LiveEventBus

class RobotStoreActivity :
    BaseActivity<RobotStoreViewModel, ActivityRobotStoreBinding>() {

    /**
     * Null until initData reads the extra. While it is null, requests and both click paths do
     * nothing.
     */
    private var serverId: String? = null
    val hasAddAdapter: HasAddRobotAdapter by lazy { HasAddRobotAdapter() }
    val allAdapter: AllRobotAdapter by lazy { AllRobotAdapter() }
    var serverRobots: ArrayList<ServerRobot>? = null

    companion object {
        /**
         * start and initData must use this same key, or serverId stays null and nothing loads.
         */
        var serverIdKey = "KEY_SERVER_ID"

        fun start(context: Context, serverId: String?) {
            // Through start, the screen never opens without a server id.
            if (serverId == null) return
            context.startActivity(
                Intent(context, RobotStoreActivity::class.java)
                    .putExtra(serverIdKey, serverId)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_robot_store

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener { onBackPressed() }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.robot_store_title)
    }

    override fun initData(bundle: Bundle?) {
        // The bus observer uses this activity as its owner, so it follows this screen's lifecycle.
        observeRemoveRobotEvent()
        binding.setClickHandler(ClickHandler())
        // Must be set before requestRobotStore, which skips the request while serverId is null.
        serverId = intent.getStringExtra(serverIdKey)
        setupRecyclerViews()
        // Adapters are attached first, so the result can fill them as soon as it arrives.
        requestRobotStore()
    }

    inner class ClickHandler {

    }

    override fun observeViewModel() {
        // Both view model results arrive here as LiveData observed with this activity as owner.
        mViewModel.robotStoreResult.observe(this, ::onRobotStoreResult)
        mViewModel.addRobotResult.observe(this, ::onAddResult)
    }

    fun requestRobotStore() {
        serverId?.let { mViewModel.getRobotStore(it) }
    }
    private fun onRobotStoreResult(resultState: ResultState<RobotStoreBean>) {
        parseState(
            resultState,
            { showRobotStore(it) },
            { ToastUtils.showShort(it.msg) }
        )
    }

    private fun onAddResult(resultState: ResultState<Void>) {
        parseState(
            resultState,
            {
                ToastUtils.showShort(R.string.add_success)
                // The reload moves the new robot into the added grid. The bus post sends this
                // server id to any listener on that key.
                requestRobotStore()
                LiveEventBus.get("BUS_REFRESH_SERVER_MEMBER", String::class.java)
                    .post(serverId)
            },
            { ToastUtils.showShort(it.msg) }
        )
    }

    fun updateHasAddVisibility(hasData: Boolean) {
        // The empty text and the grid never show together: hasData true shows the grid and hides
        // the text.
        findViewById<TextView>(R.id.tv_no_add_data).visibility = if (hasData) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_has_add_robot).visibility = if (hasData) View.VISIBLE else View.GONE
    }

    fun showRobotStore(bean: RobotStoreBean) {
        // A null or empty server_robot list only hides the grid. serverRobots and the adapter keep
        // their previous contents.
        if (bean.server_robot != null && bean.server_robot.size > 0) {
            serverRobots = bean.server_robot
            hasAddAdapter.setList(serverRobots)
            updateHasAddVisibility(true)
        } else {
            updateHasAddVisibility(false)
        }
        // A null or empty market list leaves allAdapter showing whatever it held before.
        if (bean.robot_market != null && bean.robot_market.size > 0) {
            allAdapter.setList(bean.robot_market)
        }
    }

    fun setupRecyclerViews() {
        findViewById<RecyclerView>(R.id.rv_has_add_robot).apply {
            // Added robots are laid out five per row.
            layoutManager = GridLayoutManager(this@RobotStoreActivity, 5)
            adapter = hasAddAdapter
        }
        hasAddAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as? ServerRobot
            // A position without a ServerRobot item opens nothing.
            if (item == null) return@setOnItemClickListener
            item.let {
                serverId?.let { it1 ->
                    UserInfoDialogFragment.newInstance(it.user_id, it1)
                        .show(supportFragmentManager, "info")
                }
            }

        }

        findViewById<RecyclerView>(R.id.rv_all_robot_list).apply {
            layoutManager = LinearLayoutManager(this@RobotStoreActivity, RecyclerView.VERTICAL, false)
            adapter = allAdapter
        }
        allAdapter.addChildClickViewIds(R.id.txt_add)
        allAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.txt_add) {
                if (serverId == null) return@setOnItemChildClickListener
                val item = adapter.getItemOrNull(position) as? RobotMarket
                if (item == null) return@setOnItemChildClickListener
                item.let {
                    // Status 1 opens the robot's profile. Any other status opens the permission
                    // dialog, which returns the server and robot ids through onAddRobot.
                    if (it.status == 1) {
                        UserInfoDialogFragment.newInstance(it.user_id, serverId!!)
                            .show(supportFragmentManager, "info")
                    } else {
                        var permissionDialog = RobotPermissionDialog(this@RobotStoreActivity, it, serverId!!)
                        permissionDialog.setOnDlgListener(object : RobotPermissionDialog.OnDlgListener {
                            override fun onAddRobot(serverID: String, robotID: String) {
                                // The outcome returns through addRobotResult and is handled in
                                // onAddResult.
                                mViewModel.addRobot(serverID, robotID )
                            }
                        })
                        permissionDialog.show()
                    }
                }
            }

        }
    }

    fun observeRemoveRobotEvent() {
        // Any event on this key reloads the store, whatever it carries.
        LiveEventBus.get("BUS_KEY_REMOVE_ROBOT", Void::class.java).observe(this) {
            requestRobotStore()
        }
    }
}

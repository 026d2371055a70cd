/*
 * Lets the user manage a channel's quick shortcuts: platform and server ids come from the
 * launching intent, then the view model loads the current shortcuts and the server's robots. The
 * selected robot's features are listed with an added flag. Tapping a feature adds it, and tapping
 * a remove icon deletes one. Each successful change reloads through getQuickInstructions and posts
 * a ShortcutsChangeBean on the event bus. shortcutIds is rebuilt on every load and read by
 * showFeatures, so the feature flags follow the most recently loaded shortcut list.
 */
package com.galrodex.zaldador.ui.robot.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityChannelShortcutsBinding
import com.galrodex.zaldador.ui.robot.adapter.CurrentShortcutsAdapter
import com.galrodex.zaldador.ui.robot.adapter.RobotAdapter
import com.galrodex.zaldador.ui.robot.adapter.RobotShortcutsAdapter
import com.galrodex.zaldador.ui.robot.vm.ShortcutsViewModel
import com.galrodex.model.bean.RobotFeatures
import com.galrodex.model.bean.mqtt.ShortcutsChangeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus

class ChannelShortcutsActivity : BaseActivity<ShortcutsViewModel, ActivityChannelShortcutsBinding>() {

    private val mCurrentAdapter by lazy { CurrentShortcutsAdapter() }
    private val mRobotsAdapter by lazy { RobotAdapter() }
    private val mInstructionsAdapter by lazy { RobotShortcutsAdapter() }
    /**
     * Falls back to an empty string when the extra is missing, and is passed unchanged to every
     * view model call.
     */
    private var platformId = ""
    private var serverId = ""
    val shortcutIds = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        platformId = intent.getStringExtra("KEY_PLATFORM_ID") ?: ""
        serverId = intent.getStringExtra("KEY_SERVER_ID") ?: ""
        mDatabind.trailingImage.setOnClickListener {
            ShortcutsTipsFragmentDialog().show(supportFragmentManager, "instructionsTips")
        }
        mDatabind.robotsList.run {
            layoutManager = LinearLayoutManager(
                this@ChannelShortcutsActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = mRobotsAdapter
        }
        mDatabind.currentInstructionsList.adapter = mCurrentAdapter
        mDatabind.allInstructionsList.adapter = mInstructionsAdapter
        // The previous position is read before setCheckPosition, so both the old and the new row
        // are redrawn. A robot with null features leaves the feature list as it was.
        mRobotsAdapter.setOnItemClickListener { _, _, position ->
            val lastPosition = mRobotsAdapter.mPosition
            mRobotsAdapter.setCheckPosition(position)
            mRobotsAdapter.notifyItemChanged(lastPosition)
            mRobotsAdapter.notifyItemChanged(position)
            val robot =
                mRobotsAdapter.data[position]
            robot.features?.let {
                showFeatures(it)
            }
        }
        mCurrentAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_remove) {
                val shortcut =
                    mCurrentAdapter.data[position]
                // Only taps on the iv_remove child trigger a delete, and the delete is sent by
                // shortcut_id rather than by list position.
                mViewModel.deleteShortcut(platformId, shortcut.shortcut_id)
            }
        }
        mInstructionsAdapter.setOnItemClickListener { _, _, position ->
            val feature =
                mInstructionsAdapter.data[position]
            // Features already marked as added are ignored, so tapping one again sends no
            // duplicate add request.
            if (!feature.is_added) {
                mViewModel.addShortcut(platformId, feature.id)
            }
        }
        // Initial load; the same call is repeated after every successful add or delete to refresh
        // both lists.
        mViewModel.getQuickInstructions(platformId, true)
        mDatabind.leadingImage.setOnClickListener {
            finish()
        }
    }

    override fun initObserver() {
        mViewModel.quickInstructionsResult.observe(this) {
            parseState(it, {
                // Cleared before refilling so that removed shortcuts lose their added flag. When
                // curr_shortcuts is null or empty, the set stays empty and mCurrentAdapter keeps
                // its old rows, but the list is hidden.
                shortcutIds.clear()
                if (it.curr_shortcuts.isNullOrEmpty()) {
                    mDatabind.noShortcutsText.visible()
                    mDatabind.currentInstructionsList.gone()
                } else {
                    mDatabind.noShortcutsText.gone()
                    mDatabind.currentInstructionsList.visible()
                    mCurrentAdapter.setList(it.curr_shortcuts)
                    it.curr_shortcuts.forEach { shortcut ->
                        shortcutIds.add(shortcut.shortcut_id)
                    }
                }
                // Runs after shortcutIds is filled, so re-shown features get current flags. The
                // index check skips re-showing when the kept selection falls outside a shorter
                // robot list.
                it.server_robots?.let { robots ->
                    mRobotsAdapter.setList(robots)
                    // Features of the currently selected robot are re-shown here.
                    if (mRobotsAdapter.mPosition in robots.indices) {
                        robots[mRobotsAdapter.mPosition].features?.let { feature ->
                            showFeatures(feature)
                        }
                    }
                }
            })
        }
        mViewModel.addShortcutResult.observe(this) {
            parseState(it, {
                mViewModel.getQuickInstructions(platformId, true)
                LiveEventBus.get(
                    "BUS_CHANNEL_ADD_OR_DELETE_SHORTCUTS", ShortcutsChangeBean::class.java
                ).post(ShortcutsChangeBean(platformId, serverId, 1))
            })
        }
        mViewModel.deleteShortcutResult.observe(this) {
            parseState(it, {
                mViewModel.getQuickInstructions(platformId, true)
                LiveEventBus.get(
                    "BUS_CHANNEL_ADD_OR_DELETE_SHORTCUTS", ShortcutsChangeBean::class.java
                ).post(ShortcutsChangeBean(platformId, serverId, 2))
            })
        }
    }

    /**
     * Sets is_added on each feature in place from shortcutIds: with shortcutIds ["a"] and features
     * "a" and "b", only "a" is marked. A null list is handed to setList unchanged.
     */
    private fun showFeatures(list: ArrayList<RobotFeatures>?) {
        list?.forEach {
            it.is_added = shortcutIds.contains(it.id)
        }
        mInstructionsAdapter.setList(list)
    }

    override fun getLayoutId() = R.layout.activity_channel_shortcuts

    companion object {
        /**
         * Starts the activity itself and also returns the intent it built. Null ids are stored as
         * given and become empty strings in initView.
         */
        fun start(context: Context, platformId: String?, serverId: String?): Intent {
            val intent = Intent(context, ChannelShortcutsActivity::class.java)
            intent.putExtra("KEY_PLATFORM_ID", platformId)
            intent.putExtra("KEY_SERVER_ID", serverId)
            context.startActivity(intent)
            return intent
        }
    }
}

/*
 * The server home's welfare banners (the page_tab answer's server_banner) in its welfare container.
 * A tap opens the banner's link, or for the cumulative sign-in the DayWelfareDialog: its "get"
 * signs in for today (the clock-in robot's GET /circle/v1/robot/clockin) and shows that day's
 * reward in SignResultDialog; a tap on the role offers the user's other roles (SwitchGameRoleDialog)
 * or, with none bound, opens the game archive to bind one.
 */
package com.galrodex.zaldador.ui.server

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.CumulativeClockinData
import com.galrodex.model.bean.ServerBanner
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.zaldador.ext.openScheme
import com.galrodex.zaldador.ui.game.ui.GameArchiveActivity
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.robot.vm.RobotStoreViewModel
import com.galrodex.zaldador.widget.HomeWelfareBindView
import com.galrodex.zaldador.widget.dialog.DayWelfareDialog
import com.galrodex.zaldador.widget.dialog.SignResultDialog
import com.galrodex.zaldador.widget.dialog.SwitchGameRoleDialog

class ServerWelfareHandler(private val fragment: Fragment) {
    private val robotViewModel by lazy { ViewModelProvider(fragment)[RobotStoreViewModel::class.java] }
    private val gameViewModel by lazy { ViewModelProvider(fragment)[GameViewModel::class.java] }
    private var serverId = ""
    private var dayWelfare: DayWelfareDialog? = null
    private var banner: ServerBanner? = null
    /** The day being claimed and the role line it is claimed for. */
    private var claiming: Pair<CumulativeClockinData, String>? = null

    fun bind(container: LinearLayout, home: CircleV3, serverId: String) {
        this.serverId = serverId
        container.removeAllViews()
        home.server_banner.orEmpty().forEach { banner ->
            container.addView(HomeWelfareBindView(container.context).apply {
                setData(banner)
                setOnClickListener { open(banner, home.game_name) }
            })
        }
        container.visibleOrGone(container.childCount > 0)
    }

    private fun open(banner: ServerBanner, gameName: String?) {
        val clockin = banner.cumulative_clockin ?: return openScheme(fragment.requireActivity(), banner.url)
        this.banner = banner
        dayWelfare = DayWelfareDialog(banner, clockin.role_info).apply {
            setConfirmListener { today, role ->
                claiming = today to role
                robotViewModel.clockIn(serverId)
            }
            setBindStateListener { bound ->
                val role = clockin.role_info
                if (bound && role != null) {
                    gameViewModel.requestRoleList(serverId, role.area_id, role.platform?.toString().orEmpty())
                } else {
                    GameArchiveActivity.start(fragment.requireContext(), serverId, gameName)
                }
            }
            show(fragment.childFragmentManager, "dayWelfare")
        }
    }

    fun observe(owner: LifecycleOwner) {
        robotViewModel.clockInResult.observe(owner) { state ->
            fragment.parseState(state, {
                val (today, role) = claiming ?: return@parseState
                claiming = null
                dayWelfare?.showTomorrowStatus()
                SignResultDialog(fragment.requireContext(), today, role).apply { onConfirmListener = { dismiss() } }.show()
            }, { ToastUtils.showShort(it.errorMsg) })
        }
        gameViewModel.roleListResult.observe(owner) { state ->
            fragment.parseState(state, { roles ->
                SwitchGameRoleDialog.newInstance(serverId, roles.role_list, banner?.cumulative_clockin?.role_info).apply {
                    onRoleSelected = { dayWelfare?.updateCumulativeRole(it) }
                }.show(fragment.childFragmentManager, "switchRole")
            }, { ToastUtils.showShort(it.errorMsg) })
        }
    }
}

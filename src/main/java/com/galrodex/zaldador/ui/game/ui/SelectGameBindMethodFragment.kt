/*
 * Lists the ways a game's roles can be bound. initView takes the server id and name from the
 * GameBean argument. initData requests the bind ways, and the result fills the list. Tapping an
 * open way shows GameChoiceAreaDialogFragment, whose picked role is sent to bindGame. Success on
 * bindGameState goes back. Any failure is toasted. navigate opens the page through navigateAction,
 * carrying the game and the previous page's data.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.BindMethod
import com.galrodex.model.bean.BindType
import com.galrodex.model.bean.BindTypeStatus
import com.galrodex.model.bean.GameBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.ext.getBindStatusMessage
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ui.game.vm.GameViewModel

/**
 * The ways a game's roles can be bound, each with why it is closed. An open way picks the
 * platform, area and role (GameChoiceAreaDialogFragment) and binds that role in the game's server;
 * once bound the page closes.
 */
class SelectGameBindMethodFragment : BaseFragment<GameViewModel, ViewDataBinding>() {
    private var serverId = ""

    private val methodAdapter = object : BaseQuickAdapter<BindMethod, BaseViewHolder>(R.layout.item_bind_method) {
        override fun convert(holder: BaseViewHolder, item: BindMethod) {
            // The mini-program and other-phone types get their own labels; every other type reads
            // as other ways.
            holder.setText(R.id.txt_method, when (item.type) {
                BindType.TYPE_MINI_PROGRAM.type -> R.string.bind_by_mini_program
                BindType.TYPE_OTHER_PHONE.type -> R.string.bind_by_other_phone
                else -> R.string.bind_by_others
            })
            // The same status message is toasted when a way that is not open is tapped.
            holder.setText(R.id.txt_status, getBindStatusMessage(context, item))
        }
    }

    override fun layoutId(): Int = R.layout.fragment_select_game_bind_method

    override fun initView(savedInstanceState: Bundle?) {
        val game = arguments?.getSerializable(KEY_GAME) as? GameBean
        serverId = game?.server_id ?: ""
        requireView().findViewById<TextView>(R.id.txt_game_name).text = game?.name
        requireView().findViewById<android.view.View>(R.id.iv_back).setOnClickListener { navigateBack() }
        requireView().findViewById<RecyclerView>(R.id.rlv_bind_method).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = methodAdapter
        }
        methodAdapter.setOnItemClickListener { _, _, position ->
            val method = methodAdapter.data[position]
            // Only a way whose status equals STATUS_OPEN leads to the role choice.
            if (method.status == BindTypeStatus.STATUS_OPEN.getStatus()) chooseRole()
            else ToastUtils.showShort(getBindStatusMessage(requireContext(), method))
        }
    }

    override fun createObserver() {
        viewModel.bindWaysResult.observe(this) { state ->
            parseState(state, { methodAdapter.setList(it.bind_ways) }, { ToastUtils.showShort(it.errorMsg) })
        }
        viewModel.bindGameState.observe(this) { state ->
            parseState(state, { navigateBack() }, { ToastUtils.showShort(it.errorMsg) })
        }
    }

    override fun initData() {
        // With no server id, no request is made and the list stays empty.
        if (serverId.isNotEmpty()) viewModel.requestBindWays(serverId)
    }

    private fun chooseRole() {
        GameChoiceAreaDialogFragment.newInstance(serverId).apply {
            // The picked values arrive as platform, area id, role id, but bindGame takes the role
            // id before the area id, hence the reordered call.
            setOnRoleSelectedListener { platform, areaId, roleId ->
                this@SelectGameBindMethodFragment.viewModel.bindGame(serverId, platform, roleId, areaId)
            }
        }.show(childFragmentManager, "gameChoiceArea")
    }

    companion object {
        private const val KEY_GAME = "KEY_GAME"

        /** Opens the page for [game] in the home graph; [pageData] is the page it comes from. */
        fun navigate(activity: Activity, game: GameBean?, pageData: String?) {
            // The previous page's data goes under the literal key "KEY_PREVIOUS_PAGE_DATA".
            activity.navigateAction(
                R.id.action_to_selectGameBindMethodFragment,
                bundleOf(KEY_GAME to game, "KEY_PREVIOUS_PAGE_DATA" to pageData)
            )
        }
    }
}

/*
 * Shows a bottom sheet describing one server (cover, avatar, name, member count, inviter) with a
 * single button whose action depends on whether the user has joined. A joined server is entered
 * directly. Otherwise the button sends a join request through CircleViewModel, and the result
 * returns through the observed joinServerResult. Both successful paths post bus events for the
 * home tab and the selected server, dismiss, then run onJoinCallback. Showing the sheet and
 * clicking the button are reported to ThinkingDataUtils with an enter or join type.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.DlgJoinCircleBinding
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.user.ui.AlertFragmentDialog
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.state.ResultState
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Bottom sheet that lets the user join a server, or enter it if already joined. server comes in
 * through the constructor; a sheet the system recreates has none (nor its callbacks) and closes at once.
 */
class JoinServerDialogFragment() : BaseBottomSheetDialogFragment() {
    constructor(server: SearchCircleBean) : this() {
        this.server = server
    }

    /**
     * This view model is scoped to this fragment, so its join result lives and dies with the
     * sheet.
     */
    val viewModel by viewModels<CircleViewModel>()
    private lateinit var mBinding: DlgJoinCircleBinding

    lateinit var server: SearchCircleBean

    /**
     * Runs after the sheet is dismissed, on either successful path.
     */
    var onJoinCallback: (() -> Unit)? = null

    var onDismissCallback: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = DlgJoinCircleBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This returns before anything reads server. On recreation that lateinit is never set, and
        // reading it would throw.
        if (savedInstanceState != null) return dismiss()
        ThinkingDataUtils.trackServerPopupShow(
            server.id,
            if(server.is_join)ThinkingDataUtils.TdServerPopupType.TD_SERVER_ENTER.type
            else ThinkingDataUtils.TdServerPopupType.TD_SERVER_JOIN.type
        )
        // A null background compares unequal to false, so both null and "" take the yellow branch.
        if (server.background?.isNullOrEmpty()==false){
            Glide.with(mBinding.ivCover).load(server.background).into(mBinding.ivCover)
        }else{
            mBinding.ivCover.setBackgroundColor(mBinding.ivCover.context.getColor(R.color.dk_yellow))
        }
        Glide.with(requireContext()).load(server.avatar).into(mBinding.ivAvatar)
        mBinding.tvName.text = server.name
        mBinding.tvDesc.text = getString(R.string.member_count_completion, server.count.formatCount())
        mBinding.tvStatus.text = getString(R.string.welcom_join_service_des, server.name)
        // This view shows the inviter's nickname.
        mBinding.tvMemberCount.text = server.inviter.nickname
        Glide.with(requireContext()).load(server.inviter.avatar).into(mBinding.ivIcon)
        mBinding.tvTag.text =
            if (server.is_join) getString(R.string.open_service_now) else getString(
                R.string.join_service_now
            )

        mBinding.officialSettlement.visibleOrGone(server.has_game)

        mBinding.tvTag.setOnClickListener { onJoinButtonClick(it) }

        // 观察加入服务器结果
        viewModel.joinServerResult.observe(this) { join ->
            onJoinStateChanged(join)
        }
    }

    private fun onJoinButtonClick(view: View?) {
        if (server.is_join) {
            ThinkingDataUtils.trackServerPopupClick(
                server.id,
                ThinkingDataUtils.TdServerPopupType.TD_SERVER_ENTER.type
            )
            notifyJoinedAndDismiss(true)
            onJoinCallback?.invoke()
        } else {
            ThinkingDataUtils.trackServerPopupClick(
                server.id,
                ThinkingDataUtils.TdServerPopupType.TD_SERVER_JOIN.type
            )
            viewModel.joinServer(server.id)
            // The button stays disabled until the failure branch re-enables it. On success the
            // sheet is dismissed instead.
            mBinding.tvTag.isClickable=false
        }

    }


    private fun onJoinStateChanged(state: ResultState<JoinServerBean>) {
        // The first lambda receives the JoinServerBean on success; the second receives the error.
        parseState(state, {
            ToastUtils.showShort(getString(R.string.joined_successfully))
            notifyJoinedAndDismiss(false)
            onJoinCallback?.invoke()

            // 更新绑定游戏状态
            if (it.bind_game_status == 1) {
                // A status of 1 records the server as bound; any other value posts the bean
                // instead.
                GApp.bindGameStatusMap[server.id] = true
            } else {
                // No role of the server's game is bound yet: the shell offers to bind one (its game archive).
                LiveEventBus.get<JoinServerBean>("BUS_SHOW_BIND_GAME_ALERT").post(it)
            }
        }, {
            // Error code 499 gets an alert with the server_black_list_tips text. Any other error
            // shows the server's message as a toast.
            if (it.errorCode == 499) {
                AlertFragmentDialog(requireContext(),  getString(R.string.server_black_list_tips), getString(R.string.app_i_know)).show()
            } else {
                ToastUtils.showShort(it.errorMessage)
            }
            mBinding.tvTag.isClickable=true
        })
    }

    /**
     * Posts 0 on the home-tab key and the server id on the selected-server key, then dismisses.
     */
    private fun notifyJoinedAndDismiss(isJoined: Boolean) {
        LiveEventBus.get<Any>(
            "BUS_KEY_POPBACKTOMAIN_SELECT_HOME_TAB"
        ).post(0)
        LiveEventBus.get<Any>("BUS_KEY_SELECTED_SERVER").post(server.id)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the immediate one after recreation and the one after
        // joining.
        onDismissCallback?.invoke()
    }

}

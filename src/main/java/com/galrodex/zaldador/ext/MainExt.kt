/*
 * The bottom-nav shell (MainActivity): its tab bar and the account in use; and what both shells
 * (MainActivity, HomeActivity) show: the user card's action results and the game-account bind offer.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.game.ui.GameArchiveActivity
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.leftPanel.GameAccountBindDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus

/** A long press on these tabs does nothing (no tooltip pops up over the bar). */
fun BottomNavigationView.clearItemLongClick(vararg itemIds: Int) {
    itemIds.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}

/** The logged-in account in use among those kept on this device (keyed by phone), if any. */
fun currentAccount(context: Context): LoginBean? =
    CacheUtil.getLoginedAccount()?.accountMap?.get(CacheUtil.getUserPhone())

/** The user card's friend and member actions report through the shell's CircleAppViewModel; the shell toasts their results. */
fun FragmentActivity.observeMemberResults(viewModel: CircleAppViewModel) {
    viewModel.deleteFriendResult.observe(this) {
        onFriendDeleteState(it)
    }
    viewModel.addBlacklistResult.observe(this) {
        onBlacklistAddState(it)
    }
    viewModel.removeBlacklistResult.observe(this) {
        onBlacklistRemoveState(it)
    }
    viewModel.kickMemberResult.observe(this) {
        onKickState(it)
    }
    viewModel.banMemberResult.observe(this) {
        onBanState(it)
    }
    viewModel.kickUserResult.observe(this) {
        onKickResultState(it)
    }
    viewModel.banUserResult.observe(this) {
        onBanResultState(it)
    }
    viewModel.friendApplyResult.observe(this) {
        onFriendApplyState(it)
    }
    viewModel.forbidSpeechResult.observe(this) {
        onSpeechForbidState(it)
    }
    viewModel.cancelForbidSpeechResult.observe(this) {
        onSpeechUnforbidState(it)
    }
}

private fun FragmentActivity.onFriendDeleteState(it: ResultState<Void>) {
    parseState(it, {
        LiveEventBus.get<Boolean>("BUS_KEY_REFRESH_FRIEND_LIST").post(true)
        ToastUtils.showShort("好友已删除")
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onBlacklistAddState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort("添加黑名单成功")
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onBlacklistRemoveState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort("移出黑名单成功")
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onKickState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort("踢出成功")
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onBanState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort("用户已被封禁")
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onKickResultState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort("踢出成功")
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onBanResultState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort("用户已被封禁")
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onFriendApplyState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort(getString(R.string.txt_friend_apply_tip))
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onSpeechForbidState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort(getString(R.string.forbidden_speech_success))
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

private fun FragmentActivity.onSpeechUnforbidState(it: ResultState<Void>) {
    parseState(it, {
        ToastUtils.showShort(getString(R.string.cancle_forbidden_speech_success))
    }, {
        ToastUtils.showShort(it.errorMsg)
    })
}

/** A join left the server's game unbound: the shell offers the game archive, where a role is bound. */
fun FragmentActivity.showGameAccountBind(bean: JoinServerBean) {
    if (TextUtils.isEmpty(bean.server_id) || TextUtils.isEmpty(bean.game_name)) {
        return
    }
    var dialog = GameAccountBindDialogFragment()
    dialog.setOnConfirmListener {
        dialog.dismiss()
        GameArchiveActivity.start(this, bean.server_id!!, bean.game_name!!)
    }
    dialog.show(supportFragmentManager, "gameAccountBind")
}

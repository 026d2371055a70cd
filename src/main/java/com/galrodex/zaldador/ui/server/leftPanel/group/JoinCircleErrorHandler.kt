/*
 * Handles a failed join: a 412 code opens a two-button dialog whose sure button asks the view
 * model to join the circle, while other codes just toast the server message.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.mvvm.network.AppException

class JoinCircleErrorHandler(private val fragment: GroupChatFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Any code other than 412 only passes its message to ToastUtils.showShort.
        when (it.errorCode) {
            // Not a member of the circle yet: offer to join it first
            412 -> {
                val dlg = CommonDialogWithTwoBottonFragment()
                dlg.setHideTitle(true)
                dlg.setContent(fragment.getString(R.string.need_enjoin_circle_and_join_group))
                dlg.setCancelText(fragment.getString(R.string.app_cancel))
                dlg.setSureText(fragment.getString(R.string.join_circle))
                // The dialog is three quarters of the screen width: a 1080-pixel screen gives 1080
                // * 3 = 3240, then 3240 / 4 = 810, with integer division dropping any fraction.
                dlg.setDialogWidth(DodScreenUtil.getScreenWidth(fragment.activity) * 3 / 4)
                dlg.setCancelCallBack {
                    dlg.dismiss()
                }
                // Only the sure button starts a join, using serverId; both buttons dismiss the
                // dialog.
                dlg.setSureCallBack {
                    fragment.viewModel.joinCircle(fragment.serverId)
                    dlg.dismiss()
                }
                dlg.show(fragment.parentFragmentManager, "dlg")
            }
            else -> ToastUtils.showShort(it.errorMessage)
        }
    }
}

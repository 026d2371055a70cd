/*
 * Handles the server "more settings" dialog's actions for CircleContentFragment. Quitting first
 * shows a two-button confirmation; confirming calls exitCircle on the fragment's view model and
 * dismisses both that confirmation and the more-options dialog held in the shared Ref holder.
 * Reporting opens CircleReportReasonActivity with the circle-report type.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.CircleReportReasonActivity
import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.dialog.ServiceMoreDialog
import com.galrodex.zaldador.widget.dialog.ServiceMoreSettingDialogFragment
import com.galrodex.model.bean.ReportObjectType
import kotlin.jvm.internal.Ref

/**
 * The dialog is passed through a Ref holder, so the caller can fill in element after this listener
 * is created.
 */
class ServiceMoreSettingListener(
    private val circleFragment: CircleContentFragment,
    private val serverMoreDlg: Ref.ObjectRef<ServiceMoreDialog>
) : ServiceMoreSettingDialogFragment.OnDlgListener {

    override fun onQuitCircle(circleId: String?) {
        val dialog = CommonDialogWithTwoBottonFragment()
        dialog.setTitle(
            circleFragment.getString(R.string.quit_circle)
        )
        dialog.setContent(
            circleFragment.getString(R.string.quit_circle_confirm)
        )
        dialog.setCancelText(
            circleFragment.getString(R.string.think_again)
        )
        dialog.setSureText(
            circleFragment.getString(R.string.determine)
        )
        // The confirmation is three quarters of the screen width, e.g. 1080 px gives 810 px.
        dialog.setWidth(DodScreenUtil.getScreenWidth(circleFragment.context) * 3 / 4)
        dialog.setCancelCallBack { dismissDialog(dialog) }
        dialog.setSureCallBack {
            quitCircle(
                circleId,
                circleFragment,
                dialog,
                serverMoreDlg
            )
        }
        dialog.show(circleFragment.childFragmentManager, "quitCircleDialog")
    }

    override fun onReportCircle(circleId: String?) {
        // Nothing opens when the fragment has no context or the circle id is null.
        circleFragment.context?.let {
            if (circleId != null) {
                CircleReportReasonActivity.startActivity(
                    it,
                    circleId, ReportObjectType.REPORT_CIRCLE.value
                )
            }
        }
    }

    companion object {
        private fun quitCircle(
            circleId: String?,
            circleFragment: CircleContentFragment,
            dialog: CommonDialogWithTwoBottonFragment,
            serverMoreDlg: Ref.ObjectRef<ServiceMoreDialog>
        ) {
            // With a null id no exit request is made, but both dialogs are still dismissed.
            if (circleId != null)
                circleFragment.mViewModel.exitCircle(circleId)
            dialog.dismiss()
            // element must hold the more-options dialog by the time the user confirms, or this
            // dereference fails.
            serverMoreDlg.element.dismiss()
        }

        private fun dismissDialog(dialog: CommonDialogWithTwoBottonFragment) {
            dialog.dismiss()
        }
    }
}

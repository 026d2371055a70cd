/*
 * Popup offering create-circle and join-circle choices. A click on either reports 1 or 2 via
 * ThinkingDataUtils, dismisses the popup, then notifies the listener, while root_view clicks only
 * dismiss. Each dismiss() call runs onDismiss first, so it comes before onCreateCircle or
 * onJoinCircle.
 */
package com.galrodex.zaldador.widget.popup

import android.view.View
import android.widget.PopupWindow
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils

class OperateCirclePw : PopupWindow(), View.OnClickListener {

    /**
     * When null, clicks still report and dismiss but notify nobody.
     */
    @JvmField
    var listener: OnOperateCircleListener? = null

    interface OnOperateCircleListener {
        fun onCreateCircle()
        fun onJoinCircle()
        fun onDismiss()
    }

    override fun dismiss() {
        listener?.onDismiss()
        super.dismiss()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.root_view -> {
                dismiss()
            }

            R.id.cl_create_circle -> {
                ThinkingDataUtils.reportOperateCircle(1)
                dismiss()
                listener?.onCreateCircle()
            }

            R.id.cl_join_circle -> {
                ThinkingDataUtils.reportOperateCircle(2)
                dismiss()
                listener?.onJoinCircle()
            }
        }
    }
}

/*
 * Popup menu for one NoticeBean that is also its own click listener. A tap on the root view only
 * dismisses the popup. The edit and delete taps dismiss it and then pass notice to the listener.
 * notice must be set before those taps, and a null listener makes them only close the popup.
 */
package com.galrodex.zaldador.widget.popup

import android.view.View
import android.widget.PopupWindow
import com.galrodex.zaldador.R
import com.galrodex.model.bean.NoticeBean

class NoticePw : PopupWindow(), View.OnClickListener {

    interface OnNoticeListener {
        fun onEditNotice(notice: NoticeBean)

        fun onDeleteNotice(notice: NoticeBean)
    }

    var listener: OnNoticeListener? = null

    lateinit var notice: NoticeBean

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.root_view -> {
                dismiss()
            }
            R.id.tv_edit_notice -> {
                dismiss()
                listener?.onEditNotice(notice)
            }
            R.id.tv_delete_notice -> {
                dismiss()
                listener?.onDeleteNotice(notice)
            }
        }
    }

}

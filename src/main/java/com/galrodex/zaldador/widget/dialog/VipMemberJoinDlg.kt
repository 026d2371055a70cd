/*
 * newInstance stores the level in the arguments, and onViewCreated reads it back into the
 * vip_member_join_level string. The window background is made transparent so only the layout's own
 * background shows. The callback is kept in a field rather than in the arguments, so it has to be
 * set on each instance before it is shown.
 */
package com.galrodex.zaldador.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galrodex.zaldador.R

/**
 * Congratulates the user on reaching a VIP level. The button runs the callback when there is one,
 * otherwise it closes the dialog.
 */
class VipMemberJoinDlg : DialogFragment() {
    private var onBtnClick: (() -> Unit)? = null

    fun setBtnClickCallback(callback: () -> Unit) {
        onBtnClick = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dlg_vip_member_join, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give level 0 in the text.
        val level = arguments?.getInt(KEY_LEVEL) ?: 0
        view.findViewById<TextView>(R.id.tv_level)!!.text = getString(R.string.vip_member_join_level, level)
        view.findViewById<TextView>(R.id.tv_btn)!!.setOnClickListener {
            // When a callback is set, the dialog stays open, and closing it is then up to the
            // callback.
            onBtnClick?.invoke() ?: dismiss()
        }
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_LEVEL = "KEY_VIP_LEVEL"

        fun newInstance(level: Int) = VipMemberJoinDlg().apply {
            arguments = Bundle().apply { putInt(KEY_LEVEL, level) }
        }
    }
}

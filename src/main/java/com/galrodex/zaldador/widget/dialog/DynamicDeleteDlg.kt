/*
 * Inflates the delete prompt in onCreate and forwards the delete and cancel buttons to
 * OnDeleteListener's onConfirm and onCancel. The listener is read on each tap, so it can be set
 * before or after show.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Asks before a dynamic is deleted. Both buttons only report to the listener, which dismisses.
 */
class DynamicDeleteDlg(context: Context) : BottomSheetDialog(context) {
    private var listener: OnDeleteListener? = null

    fun setOnDeleteListener(listener: OnDeleteListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_dynamic_delete)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // With no listener set, neither button closes the sheet.
        findViewById<TextView>(R.id.tv_delete)?.setOnClickListener { listener?.onConfirm() }
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { listener?.onCancel() }
    }

    interface OnDeleteListener {
        fun onConfirm()
        fun onCancel()
    }
}

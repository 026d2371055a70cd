package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Asks for a link's text (at most maxLength characters) and its url. Confirm hands both to the
 * edit listener and to the confirm callback (url first); checking and dismissing are theirs.
 */
class AddLinkDlg(context: Context, private val maxLength: Int) : BottomSheetDialog(context) {
    private var editListener: OnEditListener? = null
    private var onConfirm: ((String, String) -> Unit)? = null
    private var textEdit: EditText? = null
    private var linkEdit: EditText? = null

    /** The text typed so far. */
    val textStr: String get() = textEdit?.text?.toString() ?: ""

    /** The url typed so far. */
    val linkStr: String get() = linkEdit?.text?.toString() ?: ""

    val linkText: String get() = textStr

    val linkUrl: String get() = linkStr

    fun setOnEditListener(listener: OnEditListener) {
        editListener = listener
    }

    /** The callback gets the url, then the text. */
    fun setOnConfirmListener(callback: (String, String) -> Unit) {
        onConfirm = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_add_link)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        textEdit = findViewById<EditText>(R.id.et_text)?.apply { filters = arrayOf(InputFilter.LengthFilter(maxLength)) }
        linkEdit = findViewById(R.id.et_link)
        findViewById<TextView>(R.id.iv_close)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sure)?.setOnClickListener {
            editListener?.onConfirm(textStr, linkStr)
            onConfirm?.invoke(linkStr, textStr)
        }
    }

    override fun dismiss() {
        textEdit?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    interface OnEditListener {
        fun onConfirm(textStr: String, linkStr: String)
    }
}

/*
 * Builds a bottom-sheet editor whose title, hint and confirm texts are stored as resource ids.
 * Setters called before onCreate are replayed once the views exist, and setters called later write
 * straight to the views. onCreate caps the field's length, adds a watcher that keeps the count
 * label current, seeds the field with initialText and routes confirm to the listener. dismiss
 * hides the keyboard first.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet with a title, one text field of at most maxLength characters seeded with
 * initialText, a count and a confirm button. Confirm reports the text to the listener and leaves
 * dismissing to it. Title, hint and confirm text may be set before or after show.
 */
open class CommonEditDlg(
    context: Context,
    private val maxLength: Int,
    private val initialText: String? = ""
) : BottomSheetDialog(context) {
    private var listener: OnEditListener? = null
    /**
     * 0 marks a text as unset; onCreate replays only non-zero values.
     */
    private var titleRes = 0
    private var hintRes = 0
    private var confirmRes = 0
    private var contentEdit: EditText? = null

    fun setOnEditListener(listener: OnEditListener) {
        this.listener = listener
    }

    fun setTitleRes(res: Int) {
        titleRes = res
        // Before the content view is set this finds no view, and the saved id is applied in
        // onCreate instead.
        findViewById<TextView>(R.id.tv_title)?.setText(res)
    }

    fun setHintRes(res: Int) {
        hintRes = res
        contentEdit?.setHint(res)
    }

    fun setConfirmRes(res: Int) {
        confirmRes = res
        findViewById<TextView>(R.id.tv_sure)?.setText(res)
    }

    fun setTitleText(res: Int) = setTitleRes(res)

    fun setHintText(res: Int) = setHintRes(res)

    fun setConfirmText(res: Int) = setConfirmRes(res)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_common_edit)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val edit = findViewById<EditText>(R.id.et_content)!!
        contentEdit = edit
        val count = findViewById<TextView>(R.id.tv_count)
        edit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // The watcher is added before setText so that seeding the field also fills the count; for
        // example, initialText "abc" with maxLength 20 shows 3/20.
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                count?.text = "${s?.length ?: 0}/$maxLength"
            }
        })
        edit.setText(initialText ?: "")
        // Puts the cursor after the seeded text.
        edit.setSelection(edit.text.length)
        if (titleRes != 0) setTitleRes(titleRes)
        if (hintRes != 0) setHintRes(hintRes)
        if (confirmRes != 0) setConfirmRes(confirmRes)
        findViewById<TextView>(R.id.iv_close)?.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_sure)?.setOnClickListener {
            val text = edit.text.toString()
            // Nothing here dismisses the sheet, so the listener decides whether to close it, for
            // example after checking the text.
            listener?.onEdit(text, text.length > maxLength)
        }
    }

    override fun dismiss() {
        // Hides the soft keyboard from the field before the sheet closes, including when it is
        // closed through iv_close.
        contentEdit?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    interface OnEditListener {
        /** inputTooLong is true when the text is longer than maxLength. */
        fun onEdit(content: String, inputTooLong: Boolean)
    }
}

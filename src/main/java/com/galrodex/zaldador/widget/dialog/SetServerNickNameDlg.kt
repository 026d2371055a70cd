/*
 * Shows a bottom sheet for editing a nickname on a server and reports a changed value to a
 * caller-registered listener before closing. onCreate sizes the window to match the parent, makes
 * the sheet frame transparent and sets the peek height. It then calls initViews, which looks up
 * the views, attaches the text watcher, seeds the initial text and wires the buttons. The watcher
 * toggles the clear button and updates the counter on every change, including the seeding one.
 * Every confirm tap closes the sheet, whether or not anything was reported.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetServerNickNameDlg (
    private val dialogContext: Context,
    initialText: String?
) : BottomSheetDialog(dialogContext) {
    /**
     * Null is stored as an empty string, so confirming an empty field after a null start reports
     * nothing.
     */
    private var initialText: String? = initialText ?: ""

    private var contentEdit: EditText? = null
    private var closeButton: ImageView? = null
    private var clearButton: ImageView? = null
    private var confirmButton: TextView? = null
    private var countView: TextView? = null

    private var editListener: OnEditServerNameListener? = null

    fun setOnEditListener(listener: OnEditServerNameListener) {
        editListener = listener
    }

    interface OnEditServerNameListener {
        fun onTextEdited(text: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_server_nick_name)
        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(
            android.R.color.transparent
        )
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        BottomSheetBehavior.from(bottomSheet!!).apply {
            peekHeight = (ScreenUtils.getScreenHeight() * 3 / 4)
        }
        initViews()
    }

    fun initViews() {
        contentEdit = findViewById(R.id.et_server_name)
        closeButton = findViewById(R.id.iv_close)
        clearButton = findViewById(R.id.iv_clear)
        confirmButton = findViewById(R.id.tv_sure)
        countView = findViewById(R.id.tv_count)

        contentEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().isBlank()) {
                    clearButton?.visibility = View.VISIBLE
                } else {
                    clearButton?.visibility = View.GONE
                }

                // Counts raw characters, spaces included, so "  x" shows 3 even though only one is
                // visible.
                countView?.text = dialogContext.getString(R.string.server_nickname_format,s?.toString()?.length ?: 0)
            }
        })

        contentEdit?.setText(initialText ?: "")
        contentEdit?.let {
            // Runs 500 ms after being posted; the cursor goes to the end of whatever text the
            // field holds by then.
            it.postDelayed({
                KeyboardUtils.showSoftInput(it)
                val length = contentEdit?.text?.toString()?.length ?: 0
                it.setSelection(length) // 将光标移动到文本末尾
            }, 500)
        }

        closeButton?.setOnClickListener {
            dismiss()
        }

        clearButton?.setOnClickListener {
            contentEdit?.setText("")
        }

        confirmButton?.setOnClickListener {
            val text = contentEdit?.text?.toString() ?: ""
            // Blank text is not refused: clearing "abc" to an empty field reports "", while
            // leaving "abc" as it is reports nothing.
            if (initialText != text) {
                editListener?.onTextEdited(text)
            }
            // Runs after the listener call, so the listener sees the dialog still showing. dismiss
            // then runs KeyboardUtils.hideSoftInput on the field before closing.
            dismiss()
        }
    }

    override fun dismiss() {
        contentEdit?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }
}

/*
 * Shows a bottom sheet for editing a server name and passes a valid, changed name to a
 * caller-registered listener. onCreate lays out the sheet at full width and height with a
 * transparent frame and a fixed peek height, then calls initViews. initViews looks up the views,
 * attaches the text watcher before seeding the initial text, and wires the buttons. The watcher
 * keeps the clear button, the confirm button's styling and the character counter in step with the
 * text. Confirming checks the text in order: blank text is refused with a toast, text equal to the
 * initial value is ignored, and anything else reaches the listener.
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
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SetServerNameDlg (
    private val dialogContext: Context,
    initialText: String?
) : BottomSheetDialog(dialogContext) {
    /**
     * Null becomes an empty string, and the unchanged check in the confirm handler compares
     * against that value.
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
        setContentView(R.layout.dlg_set_server_name)
        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(
            android.R.color.transparent
        )
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        BottomSheetBehavior.from(bottomSheet!!).apply {
            // Integer three quarters of ScreenUtils.getScreenHeight(), e.g. 1000 gives 750.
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
                    // Only the look changes between the highlighted and grey styles. The button
                    // stays clickable, so the blank check in the click handler is what refuses
                    // empty names.
                    confirmButton?.setBackgroundResource(R.drawable.rect_c8_main)
                    confirmButton?.setTextColor(context.getColor(R.color.white))
                } else {
                    clearButton?.visibility = View.GONE
                    confirmButton?.setBackgroundResource(R.drawable.rect_c8_f6f7f7)
                    confirmButton?.setTextColor(context.getColor(R.color.txt_secondary))
                }


                // Counts raw characters including spaces, so "a b" shows 3.
                countView?.text = dialogContext.getString(R.string.server_name_format,s?.toString()?.length ?: 0)
            }
        })

        // Triggers afterTextChanged once, so the styles and count match the seeded name from the
        // start.
        contentEdit?.setText(initialText ?: "")
        contentEdit?.let {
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
            // The sheet is not dismissed here, even when the listener is called; it stays open
            // until dismiss is called.
            val text = contentEdit?.text?.toString() ?: ""
            if (text.isBlank()) {
                ToastUtils.showShort(confirmButton?.context?.getString(R.string.please_input_circle_name))
                return@setOnClickListener
            }
            // Exact string comparison, so a trailing space counts as a change: "abc " against
            // "abc" reaches the listener.
            if (initialText == text) {
                return@setOnClickListener
            }

            if (!text.isBlank()) {
                editListener?.onTextEdited(text)
            }
        }
    }

    override fun dismiss() {
        contentEdit?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }
}

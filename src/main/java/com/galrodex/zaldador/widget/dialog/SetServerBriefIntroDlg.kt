/*
 * Shows a bottom sheet for editing a server's brief introduction and passes the confirmed text to
 * a listener the caller registers. onCreate sets the layout, clears the background of the sheet's
 * design_bottom_sheet frame, stretches the window to match the parent and sets the peek height.
 * Only then does it call initViews, so the views exist before they are looked up. initViews
 * attaches the text watcher before seeding the initial text, so the clear button and counter
 * already reflect that text when the sheet opens. The close button goes through the overridden
 * dismiss.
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

class SetServerBriefIntroDlg (
    private val dialogContext: Context,
    initialText: String?
) : BottomSheetDialog(dialogContext) {
    /**
     * A null argument is stored as an empty string, so the field starts out non-null.
     */
    private var initialText: String? = initialText ?: ""

    private var contentEdit: EditText? = null
    private var closeButton: ImageView? = null
    private var clearButton: ImageView? = null
    private var confirmButton: TextView? = null
    private var countView: TextView? = null

    /**
     * Stays null until setOnEditListener is called; a confirm tap before that does nothing.
     */
    private var editListener: OnEditServerBriefIntroListener? = null

    fun setOnEditListener(listener: OnEditServerBriefIntroListener) {
        editListener = listener
    }

    interface OnEditServerBriefIntroListener {
        fun onTextEdited(text: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_server_brief_intro)
        val bottomSheet = window?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(
            android.R.color.transparent
        )
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        BottomSheetBehavior.from(bottomSheet!!).apply {
            // Three quarters of ScreenUtils.getScreenHeight() in integer math, multiplied before dividing, e.g.
            // 2001 gives 6003 / 4 = 1500.
            peekHeight = (ScreenUtils.getScreenHeight() * 3 / 4)
        }
        initViews()
    }

    fun initViews() {
        contentEdit = findViewById(R.id.et_server_brief_intro)
        closeButton = findViewById(R.id.iv_close)
        clearButton = findViewById(R.id.iv_clear)
        confirmButton = findViewById(R.id.tv_sure)
        countView = findViewById(R.id.tv_count)

        contentEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs for typing, for the clear button and for the seeding setText. Blank text such
            // as two spaces hides the clear button, yet the counter still shows the raw length 2.
            override fun afterTextChanged(s: Editable?) {
                if (!s.toString().isBlank()) {
                    clearButton?.visibility = View.VISIBLE
                } else {
                    clearButton?.visibility = View.GONE
                }

                countView?.text = dialogContext.getString(R.string.server_brief_intro_format,s?.toString()?.length ?: 0)
            }
        })

        contentEdit?.setText(initialText ?: "")
        contentEdit?.let {
            // The length is read again when the delayed block runs 500 ms later, so text changed
            // in the meantime is taken into account.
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
            // Any text is passed on, even empty or unchanged text, and the sheet stays open.
            editListener?.onTextEdited(contentEdit?.text?.toString() ?: "")
        }
    }

    override fun dismiss() {
        // KeyboardUtils.hideSoftInput runs on the field while it is still attached, before the dialog closes.
        contentEdit?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }
}

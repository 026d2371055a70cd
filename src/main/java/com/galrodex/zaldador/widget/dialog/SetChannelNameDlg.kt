/*
 * Shows a bottom-sheet dialog for editing a channel name and reports a changed, non-blank name to
 * a listener. onCreate inflates the layout, makes the sheet container transparent, sizes the
 * window and sets the peek height, then calls initViews. initViews must come after setContentView
 * because it looks the views up by id. A text watcher keeps the clear button, the confirm button's
 * style and the character count in step with the field. The confirm handler compares the text with
 * originalName before calling onNameChanged, and it never calls dismiss itself.
 */
package com.galrodex.zaldador.widget.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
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

class SetChannelNameDlg(
    private val mContext: Context,
    /**
     * Starting text for the field and the baseline for the confirm check: a name equal to it is
     * not reported.
     */
    private var originalName: String?
) : BottomSheetDialog(mContext) {
    private var nameEdit: EditText? = null
    private var closeButton: ImageView? = null
    private var clearButton: ImageView? = null
    private var sureButton: TextView? = null
    private var countView: TextView? = null
    private var listener: OnEditChannelNameListener? = null

    fun setOnEditChannelNameListener(listener: OnEditChannelNameListener) {
        this.listener = listener
    }

    override fun dismiss() {
        // Before onCreate nameEdit is still null, so only the base dismissal runs.
        nameEdit?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    private fun initViews() {
        nameEdit = findViewById(R.id.et_channel_name)
        closeButton = findViewById(R.id.iv_close)
        clearButton = findViewById(R.id.iv_clear)
        sureButton = findViewById(R.id.tv_sure)
        countView = findViewById(R.id.tv_count)
        nameEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank text, as judged by isBlank, hides the clear button and gives
                // the confirm button the secondary style; any other text shows the clear button
                // and the main style.
                if (s.toString().isBlank()) {
                    clearButton?.visibility = View.GONE
                    sureButton?.background = context.getDrawable(R.drawable.rect_c8_f6f7f7)
                    sureButton?.setTextColor(context.getColor(R.color.txt_secondary))
                } else {
                    clearButton?.visibility = View.VISIBLE
                    sureButton?.background = context.getDrawable(R.drawable.rect_c8_main)
                    sureButton?.setTextColor(context.getColor(R.color.white))
                }
                // The count is the raw character length, spaces included, so "ab c" formats 4 into
                // channel_name_format; a null Editable counts as 0.
                countView?.text =
                    mContext.getString(R.string.channel_name_format, s?.toString()?.length ?: 0)
            }
        })
        // Setting the text here fires the watcher added just above, so the buttons and count match
        // the initial name at once; a null originalName starts the field empty.
        nameEdit?.setText(originalName ?: "")
        nameEdit?.let { editText ->
            editText.postDelayed({ moveCursorToEnd(editText, this) }, 500)
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
        clearButton?.setOnClickListener {
            // Clearing goes through setText, so the watcher resets the buttons and count to the
            // blank state.
            nameEdit?.setText("")
        }
        sureButton?.setOnClickListener {
            val name = nameEdit?.text?.toString() ?: ""
            // Blank input only shows the prompt string through ToastUtils.showShort and reports nothing.
            if (name.isBlank()) {
                ToastUtils.showShort(
                    sureButton?.context?.getString(R.string.please_input_channel_name)
                )
            } else {
                // With originalName "news", confirming "news" does nothing, while "news2" calls
                // onNameChanged("news2").
                if (originalName != name
                    && !name.isBlank()
                ) {
                    listener?.onNameChanged(name)
                }
            }
        }
    }

    private fun moveCursorToEnd(editText: EditText, dlg: SetChannelNameDlg) {
        KeyboardUtils.showSoftInput(editText)
        // The length is read when the delayed call runs, so it includes any edits made during the
        // delay.
        val length = dlg.nameEdit?.text?.toString()?.length ?: 0
        editText.setSelection(length)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_channel_name)
        val sheetContainer =
            window?.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
        sheetContainer?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The !! throws NullPointerException if the window has no design_bottom_sheet view.
        val mBehavior = BottomSheetBehavior.from(sheetContainer!!)
        // Integer math on the value from ScreenUtils.getScreenHeight(): 2001 gives 6003 / 4 = 1500.
        mBehavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initViews()
    }

    /**
     * Receives only a non-blank name that differs from originalName.
     */
    interface OnEditChannelNameListener {
        fun onNameChanged(name: String)
    }
}

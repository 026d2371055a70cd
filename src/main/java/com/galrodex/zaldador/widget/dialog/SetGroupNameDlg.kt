/*
 * Shows a bottom-sheet dialog for editing either a group name or the user's own name in the group,
 * chosen by matching the type Int against Type values. The constructor stores the context, the
 * starting name and the type. onCreate sets the layout and sheet size, then calls initViews, which
 * picks the hint and count format by type, adds a text watcher and wires the buttons. On confirm,
 * a group name must be non-blank and changed, while the own-name and unknown types report any
 * changed text, even empty.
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

class SetGroupNameDlg(context: Context, name: String?, type: Int) : BottomSheetDialog(context) {

    /**
     * Maps each mode to the Int that the constructor's type parameter is compared with.
     */
    enum class Type(private val type: Int) {
        GROUP_NAME(1), // 设置群名
        MY_NAME(2); // 设置我的群昵称

        val value: Int
            get() = type
    }

    private var nameEdit: EditText? = null
    private var closeButton: ImageView? = null
    private var clearButton: ImageView? = null
    private var sureButton: TextView? = null
    private var countView: TextView? = null
    private var listener: OnEditNameListener? = null
    private lateinit var mContext: Context

    /**
     * Any Int other than 1 or 2 falls into the else branches, which behave like MY_NAME.
     */
    private var type: Int? = 0
    private var originalName: String? = null

    init {
        this.mContext = context
        // A null name becomes "", so in MY_NAME mode confirming an empty field reports nothing.
        originalName = name ?: ""
        this.type = type
    }

    fun setOnEditNameListener(listener: OnEditNameListener) {
        this.listener = listener
    }

    override fun dismiss() {
        // Before onCreate nameEdit is null, so only the base dismissal runs.
        nameEdit?.let { KeyboardUtils.hideSoftInput(it) }
        super.dismiss()
    }

    private fun initViews() {
        nameEdit = findViewById(R.id.et_server_name)
        closeButton = findViewById(R.id.iv_close)
        clearButton = findViewById(R.id.iv_clear)
        sureButton = findViewById(R.id.tv_sure)
        countView = findViewById(R.id.tv_count)
        // Only GROUP_NAME gets a hint. The hint is read through nameEdit?.context, so it is null
        // if the field is missing.
        val hinText = when (type) {
            Type.GROUP_NAME.value -> {
                nameEdit?.context?.getString(R.string.sub_group_please_input_group_name)
            }

            Type.MY_NAME.value -> {
                ""
            }

            else -> {
                ""
            }
        }
        nameEdit?.hint = hinText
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
                // Blank text hides the clear button and uses the secondary confirm style; other
                // text shows the clear button and the main style, whatever the type.
                if (s.toString().isBlank()) {
                    clearButton?.visibility = View.GONE
                    sureButton?.background = context.getDrawable(R.drawable.rect_c8_f6f7f7)
                    sureButton?.setTextColor(context.getColor(R.color.txt_secondary))
                } else {
                    clearButton?.visibility = View.VISIBLE
                    sureButton?.background = context.getDrawable(R.drawable.rect_c8_main)
                    sureButton?.setTextColor(context.getColor(R.color.white))
                }
                // Typing "abc" in GROUP_NAME mode formats 3 with server_name_format; all other
                // types use server_nickname_format.
                val countText = when (type) {
                    Type.GROUP_NAME.value -> {
                        R.string.server_name_format
                    }

                    Type.MY_NAME.value -> {
                        R.string.server_nickname_format
                    }

                    else -> {
                        R.string.server_nickname_format
                    }
                }
                countView?.text =
                    mContext.getString(countText, s?.toString()?.length ?: 0)
            }
        })
        // This setText fires the watcher just added, so the buttons and count reflect the starting
        // name at once.
        nameEdit?.setText(originalName ?: "")
        nameEdit?.let { editText ->
            editText.postDelayed({ moveCursorToEnd(editText, this) }, 500)
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
        clearButton?.setOnClickListener {
            // Goes through setText, so the watcher resets the buttons and count.
            nameEdit?.setText("")
        }
        sureButton?.setOnClickListener {
            val name = nameEdit?.text?.toString() ?: ""
            // With originalName "Team": in GROUP_NAME mode "" shows a toast through ToastUtils.showShort,
            // in MY_NAME mode "" calls onNameConfirmed(""), and "Team" does nothing in either
            // mode.
            when (type) {
                Type.GROUP_NAME.value -> {
                    if (name.isBlank()) {
                        ToastUtils.showShort(
                            sureButton?.context?.getString(
                                R.string.sub_group_please_input_group_name
                            )
                        )
                    } else {
                        if (originalName != name
                            && !name.isBlank()
                        ) {
                            listener?.onNameConfirmed(name)
                        }
                    }
                }

                Type.MY_NAME.value -> {
                    if (originalName != name) {
                        listener?.onNameConfirmed(name)
                    }
                }

                else -> {
                    if (originalName != name) {
                        listener?.onNameConfirmed(name)
                    }
                }
            }
        }
    }

    private fun moveCursorToEnd(editText: EditText, dlg: SetGroupNameDlg) {
        KeyboardUtils.showSoftInput(editText)
        // The length is read when the delayed call runs, so it includes edits typed during the
        // delay.
        val length = dlg.nameEdit?.text?.toString()?.length ?: 0
        editText.setSelection(length)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_set_group_name)
        val sheetContainer =
            window?.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
        sheetContainer?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The !! throws if the window has no design_bottom_sheet view.
        val mBehavior = BottomSheetBehavior.from(sheetContainer!!)
        // Integer division of three quarters of ScreenUtils.getScreenHeight(): 1000 gives 750.
        mBehavior.peekHeight = ScreenUtils.getScreenHeight() * 3 / 4
        initViews()
    }

    /**
     * For GROUP_NAME this receives a non-blank changed name; for other types it receives any
     * changed text, which may be empty or blank.
     */
    interface OnEditNameListener {
        fun onNameConfirmed(name: String)
    }
}

/*
 * Builds one option row for a collection-creation form: a text field plus a delete icon, inflated
 * into this LinearLayout. A text watcher compares each edit with the cached empty flag and calls
 * the listener only when the field switches between blank and non-blank. Attaching to a window
 * reports the current state once, so the listener must be set before attach to receive an initial
 * value. A tap on the delete icon hands the row itself to the listener. The watcher is added in
 * initView and on attach, and removed on detach.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.galrodex.zaldador.R

class CreateCollectOptionItem : LinearLayout {
    private lateinit var view: View
    private lateinit var deleteIv: ImageView
    private lateinit var optionEt: EditText
    private val watch = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(p0: Editable?) {
            // Whitespace-only text counts as empty, the same test used on attach.
            val isEmpty = null == p0 || p0.isBlank()
            if (isEmpty != empty) {
                empty = isEmpty
                listener?.onEmptyChanged(empty)
            }
        }
    }
    private var listener: CreateOptionListener? = null
    /**
     * Starts true to match an empty field, so typing the first non-blank character fires
     * onEmptyChanged(false).
     */
    private var empty: Boolean = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        view = LayoutInflater.from(context)
            .inflate(R.layout.layout_create_collect_option_item, this, true)

        deleteIv = view.findViewById(R.id.iv_delete)
        optionEt = view.findViewById(R.id.et_option)
        optionEt.addTextChangedListener(watch)
        deleteIv.setOnClickListener {
            // The row passes itself so the owner can remove exactly this item.
            listener?.onDeleteOption(this)
        }
    }

    fun focusInput() {
        optionEt.requestFocus()
    }

    /**
     * A null Editable yields "" instead of null.
     */
    fun getOptionContent(): String = (optionEt.text ?: "").toString()

    fun setCreateOptionListener(listener: CreateOptionListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        optionEt.removeTextChangedListener(watch)
        optionEt.addTextChangedListener(watch)
        empty = optionEt.text?.isBlank() ?: true
        listener?.onEmptyChanged(empty)
    }

    override fun onDetachedFromWindow() {
        optionEt.removeTextChangedListener(watch)
        super.onDetachedFromWindow()
    }

    interface CreateOptionListener {
        fun onEmptyChanged(empty: Boolean)
        fun onDeleteOption(item: CreateCollectOptionItem)
    }
}

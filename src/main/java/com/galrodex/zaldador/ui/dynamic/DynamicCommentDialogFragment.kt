package com.galrodex.zaldador.ui.dynamic

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.model.bean.UploadImgBean

/**
 * The comment input under a dynamic. It starts with draftContent; typeAt starts it with "@".
 * While the user is banned (banTalkingTime, in seconds, still ahead) sending only shows the ban
 * tip. Sending hands the text to the listener and the comment callback, then closes; every edit
 * is reported as the draft.
 */
class DynamicCommentDialogFragment(
    private val serverId: String = "",
    private val banTalkingTime: Long = 0L,
    private val draftContent: String = "",
    private val type: Int = 0
) : DialogFragment() {
    private var listener: CallBackListener? = null
    private var onDraft: ((String) -> Unit)? = null
    private var onCommented: (() -> Unit)? = null
    private var hintUser: String = ""
    private var edit: EditText? = null

    fun setCallBackListener(listener: CallBackListener) {
        this.listener = listener
    }

    fun setDynamicCommentCallback(callback: (String) -> Unit) {
        onDraft = callback
    }

    /** Runs after a comment was handed on. */
    fun setOnCommentListener(listener: () -> Unit) {
        onCommented = listener
    }

    /** The user being replied to; the field's hint names them. */
    /** Closes the input, also when it has already gone (it closes itself after sending). */
    fun closeDialog() = dismissAllowingStateLoss()

    fun setHintUser(user: String) {
        hintUser = user
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_dynamic_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val edit = view.findViewById<EditText>(R.id.et_comment)!!
        this.edit = edit
        if (hintUser.isNotEmpty()) {
            val hint = getString(R.string.comment_reply_hint, hintUser)
            edit.hint = hint
            listener?.onHintChanged(hint)
        }
        edit.setText(if (type == typeAt && draftContent.isEmpty()) "@" else draftContent)
        edit.setSelection(edit.text.length)
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val draft = s?.toString() ?: ""
                onDraft?.invoke(draft)
                listener?.onDraftChanged(draft)
            }
        })
        view.findViewById<TextView>(R.id.tv_send)!!.setOnClickListener { send(edit) }
        edit.post {
            edit.requestFocus()
            KeyboardUtils.showSoftInput(edit)
        }
    }

    private fun send(edit: EditText) {
        if (banTalkingTime * 1000 > System.currentTimeMillis()) {
            ToastUtils.showShort(R.string.ban_talk_tips)
            return
        }
        val comment = edit.text.toString()
        if (comment.isBlank()) return
        listener?.onCommentSubmit(comment, arrayListOf(), edit)
        onCommented?.invoke()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onDestroyView() {
        edit?.let { KeyboardUtils.hideSoftInput(it) }
        edit = null
        super.onDestroyView()
    }

    /**
     * A page overrides the calls it needs. A send arrives at onCommentSubmit; unless overridden
     * that goes on to onSend, and that to onCommentSubmitted, so a page overriding any one of
     * them gets it once.
     */
    interface CallBackListener {
        fun onHintChanged(hint: String?) {}

        fun onDraftChanged(newDraft: String?) {}

        fun onCommentSubmit(comment: String?, selectMediaList: ArrayList<UploadImgBean>?, view: EditText?) =
            onSend(comment, selectMediaList)

        fun onSend(comment: String?, uploadImgBean: ArrayList<UploadImgBean>?) = onCommentSubmitted(comment)

        fun onCommentSubmitted(comm: String?) {}
    }

    companion object {
        const val typeAt = 1
        const val typeEmoji = 2
        const val typeImage = 3

        fun newInstance(serverId: String, banTalkingTime: Long, draftContent: String = "", type: Int = 0) =
            DynamicCommentDialogFragment(serverId, banTalkingTime, draftContent, type)
    }
}

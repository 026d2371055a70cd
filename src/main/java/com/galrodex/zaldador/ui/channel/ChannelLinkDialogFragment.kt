/*
 * Shows a bottom-sheet dialog where the user enters a channel link and picks one of two link
 * types, then passes both to the caller through onConfirm. The secondary constructor supplies the
 * starting link and type, createBinding inflates the layout, and initView fills in the text, wires
 * the click handlers and registers the dialog as its own text watcher. Clicking a type sets
 * linkType to 1 or 2 and reruns updateTypeSelection, each edit restyles the confirm control, and
 * onClick checks the text before calling back.
 */
package com.galrodex.zaldador.ui.channel

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialog
import com.galrodex.zaldador.databinding.FragmentChannelLinkBinding
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class ChannelLinkDialogFragment protected constructor(context: Context): BaseBottomSheetDialog(context), View.OnClickListener,
    TextWatcher {
    /**
     * Both fields must be set before initView reads them; with only the context constructor,
     * link stays uninitialized and reading it throws.
     */
    constructor(context: Context, link: String, linkType: Int) : this(context) {
        this.link = link
        this.linkType = linkType
    }
    private lateinit var link: String
    private lateinit var mBinding: FragmentChannelLinkBinding
    private var linkType: Int = 0
    /**
     * Stays null unless the caller assigns it, and then a confirm that passes both checks does
     * nothing.
     */
    var onConfirm: ((String, Int) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater): ViewDataBinding {
        mBinding = FragmentChannelLinkBinding.inflate(inflater)
        return mBinding
    }

    override fun initView(bundle: Bundle?) {
        mBinding.etLink.setText(link)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.txtSure.setOnClickListener(this)
        updateTypeSelection()
        mBinding.llChannelLink.setOnClickListener {
            linkType = 1
            updateTypeSelection()
        }
        mBinding.llAppLink.setOnClickListener {
            linkType = 2
            updateTypeSelection()
        }
        mBinding.tvClear.setOnClickListener(this)
        mBinding.etLink.addTextChangedListener(this)
    }

    private fun updateTypeSelection() {
        mBinding.llChannelLink.setViewSelected(linkType == 1)
        mBinding.llAppLink.setViewSelected(linkType == 2)
        // Any linkType other than 1, including the default 0 when no type was picked, gets the
        // app-link hint.
        mBinding.etLink.setHint(context.getString(if (linkType == 1) R.string.input_channel_link_hint else R.string.input_channel_app_link_hint))
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> {
                dismiss()
            }

            R.id.tv_clear ->{
                mBinding.etLink.setText("")
            }
            R.id.txtSure -> {
                val mCurLink = mBinding.etLink.text.toString()
                // Whitespace-only text such as three spaces is rejected before the link-pattern
                // check, and onConfirm gets the untrimmed text only when both checks pass; this
                // method never dismisses the dialog itself.
                if (mCurLink.isBlank()){
                    ToastUtils.showShort(context.getString(R.string.please_input_channel_link_empty_tips))
                    return
                }
                if (!FaceManager.isHyperLinks(mBinding.etLink.text)) {
                    ToastUtils.showShort(context.getString(R.string.please_input_channel_link_matcher_tips))
                    return
                }
                onConfirm?.invoke(mCurLink, linkType)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?,
                                   start: Int,
                                   count: Int,
                                   after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        updateConfirmButton()
    }


    /** Shows the stored link and type again, as the dialog is reused after its first open. */
    fun refreshView() {
        if (!::mBinding.isInitialized) return
        mBinding.etLink.setText(link)
        updateTypeSelection()
    }

    private fun updateConfirmButton() {
        // Both branches reduce to "the text is not empty", so a single space styles the control as
        // enabled although onClick rejects it as blank.
        val canConfirm = if (!TextUtils.isEmpty(mBinding.etLink.text.toString())) {
           !TextUtils.isEmpty(mBinding.etLink.text.toString())
        }  else {false}
        if (canConfirm) {
            mBinding.txtSure.setTextColor(ContextCompat.getColor(context, R.color.txt_main))
            mBinding.txtSure.setBackgroundResource(R.drawable.rect_c8_main)
        } else {
            mBinding.txtSure.setTextColor(ContextCompat.getColor(context, R.color.txt_secondary))
            mBinding.txtSure.setBackgroundResource(R.drawable.rect_c8_f6f7f7)
        }
    }

}

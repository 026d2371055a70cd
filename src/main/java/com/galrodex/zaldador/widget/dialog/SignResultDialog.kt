/*
 * Full-screen dialog with a transparent window that shows a check-in reward's icon, its
 * description and an optional tip line, and reports taps on the confirm image through
 * onConfirmListener.
 */
package com.galrodex.zaldador.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.DlgSignResultBinding
import com.galrodex.model.bean.CumulativeClockinData
import com.galrodex.mvvm.ext.util.layoutInflater

class SignResultDialog(context: Context, private val data: CumulativeClockinData,private val tip: String?) : Dialog(context) {

    lateinit var mBinding: DlgSignResultBinding

    /**
     * Called on every tap of ivGetIt; the dialog does not dismiss itself, so closing it is left to
     * whoever sets this callback.
     */
    var onConfirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = context.layoutInflater
        // The non-null assertion throws if the context yields no inflater.
        mBinding = DataBindingUtil.inflate(inflater!!, R.layout.dlg_sign_result, null, false)
        setContentView(mBinding.root)

        window?.let {
            it.setGravity(Gravity.CENTER)
            // A transparent background lets the layout's own drawing show across the whole window.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
        }

        Glide.with(context).load(data.icon).into(mBinding.ivRewards)

        mBinding.tvRewards.text = data.description

        // A null tip is shown as empty text.
        mBinding.tvGameRoleName.text = tip?:""

        mBinding.ivGetIt.setOnClickListener {
            onConfirmListener?.invoke()
        }

    }

}

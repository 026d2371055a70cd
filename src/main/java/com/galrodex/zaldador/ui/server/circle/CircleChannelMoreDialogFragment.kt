/*
 * A bottom sheet offers create-channel, channel-settings and cancel actions. One click listener
 * serves all three rows and tells them apart by view ID. The two actions call their optional
 * callbacks, and every row closes the sheet.
 */
package com.galrodex.zaldador.ui.server.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentCircleChannelMoreBinding

class CircleChannelMoreDialogFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {
    lateinit var mBinding: FragmentCircleChannelMoreBinding

    /**
     * Both callbacks may be null, and then the matching row only dismisses the sheet. Set them
     * before the user taps.
     */
    var onCreateChannel: (() -> Unit)? = null
    var onSettingChannel: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentCircleChannelMoreBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.txtCreateChannel.setOnClickListener(this)
        mBinding.txtSettingChannel.setOnClickListener(this)
        mBinding.txtCancel.setOnClickListener(this)
    }

    /**
     * Clicks from any view ID not matched below are ignored and leave the sheet open.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtCreateChannel -> {
                // The callback runs before dismiss, so the caller acts while the sheet is still
                // attached.
                onCreateChannel?.invoke()
                dismiss()
            }

            R.id.txtSettingChannel -> {
                onSettingChannel?.invoke()
                dismiss()
            }

            R.id.txtCancel -> {
                dismiss()
            }
        }
    }

}

/*
 * A bottom sheet lists every circle channel as chips that wrap onto new rows, with the current
 * channel marked as selected. Tapping a row hands that channel to onChannelSelected and closes the
 * sheet. The list and the selected ID come in through the constructor, and initView reads them
 * after createBinding has inflated the layout. A sheet the system recreates has neither, nor the
 * callback, so it closes at once.
 */
package com.galrodex.zaldador.ui.server.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.FragmentAllCircleChannelBinding
import com.galrodex.zaldador.ui.adapter.AllCircleChannelAdapter
import com.galrodex.model.bean.CircleChannel
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class AllCircleChannelDialogFragment(
    private val data: ArrayList<CircleChannel> = arrayListOf(),
    private val selectedChannelID: String = "",
    private val isCenterTitle: Boolean = false,
) : BaseBottomSheetDialogFragment() {
    /**
     * Set only in createBinding, so initView must run after it.
     */
    lateinit var mBinding: FragmentAllCircleChannelBinding
    val mAllCircleChannelAdapter by lazy { AllCircleChannelAdapter() }

    /**
     * If this is left null, tapping a channel only closes the sheet.
     */
    var onChannelSelected: ((CircleChannel) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        mBinding = FragmentAllCircleChannelBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return dismiss()
        mBinding.recyclerView.run {
            layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
            adapter = mAllCircleChannelAdapter
        }
        // indexOfLast gives -1 when no channel has the selected ID. If several channels share that
        // ID, the last one wins.
        mAllCircleChannelAdapter.setSelectedPosition(data.indexOfLast { it.circle_channel_id == selectedChannelID })
        mAllCircleChannelAdapter.setList(data)
        mAllCircleChannelAdapter.setOnItemClickListener { _, _, position ->
            onChannelSelected?.invoke(data[position])
            // The callback runs before dismiss, so it still gets the chosen channel while the
            // sheet is showing.
            dismiss()
        }
        // When this is false, the title visibility stays as the layout declares it.
        if (isCenterTitle) {
            mBinding.txtLeftTitle.gone()
            mBinding.txtCenterTitle.visible()
        }
    }
}

/*
 * Presents a bottom sheet that lists slow mode frequencies and reports the one the user picks.
 * newInstance stores the current choice and the list under the two companion keys, and initView
 * reads them back, expands the sheet, marks the current frequency in the adapter and fills it. A
 * tap compares the adapter's previous selection with the tapped frequency, calls the listener from
 * setSelectListener only when they differ, and dismisses in every case. createBinding must run
 * before initView, because initView uses the lateinit binding.
 */
package com.galrodex.zaldador.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseBottomSheetDialogFragment
import com.galrodex.zaldador.databinding.LayoutSlowModeSettingBinding
import com.galrodex.zaldador.ui.circle.server.adapter.ChannelSlowModeAdapter
import com.galrodex.model.bean.SlowMode
import com.galrodex.model.bean.SlowModeFrequency
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class SlowModeSettingDialogFragment() : BaseBottomSheetDialogFragment() {
    companion object {
        var selectedSlowModeKey = "selectedSlowMode"
        var slowModesKey = "slowModes"
        private const val openCloseKey = "openClose"

        fun newInstance(selectedSlowMode: SlowModeFrequency?, slowModes: ArrayList<SlowModeFrequency>?) : SlowModeSettingDialogFragment {
            val fragment = SlowModeSettingDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(selectedSlowModeKey, selectedSlowMode)
            bundle.putSerializable(slowModesKey, slowModes)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var selectedFrequency: SlowModeFrequency? = null
    lateinit var mBinding: LayoutSlowModeSettingBinding
    private var selectListener: ((Number, String) -> Unit)? = null

    private val mAdapter: ChannelSlowModeAdapter by lazy{
        ChannelSlowModeAdapter(mutableListOf<SlowModeFrequency>())
    }

    override fun initView(savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.run {
            // The peek height is 70% of the value from ScreenUtils.getScreenHeight(), truncated, so 2000 gives
            // 1400.
            peekHeight = (ScreenUtils.getScreenHeight()*0.7).toInt()
            state = BottomSheetBehavior.STATE_EXPANDED
            // With the sheet expanded and skipCollapsed set, the sheet opens fully, and dragging
            // it down hides it instead of leaving it at the peek height.
            skipCollapsed = true
        }

        arguments?.getSerializable(selectedSlowModeKey)?.let {
            selectedFrequency = it as? SlowModeFrequency
        }
        // The adapter and layout manager are attached only when this argument is an ArrayList.
        // Otherwise the list stays empty, but the close button is still wired below.
        arguments?.getSerializable(slowModesKey)?.let {
            (it as? ArrayList<SlowModeFrequency>)?.let {frequencies ->
                mBinding.rvSlowMode.adapter = mAdapter
                mBinding.rvSlowMode.layoutManager = LinearLayoutManager(requireContext())
                // With no current choice, frequency 0 is marked as selected.
                val selectedItem = selectedFrequency?.frequency?:0
                mAdapter.changeModeSelect(selectedItem)
                mAdapter.setList(frequencies)
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    val selectItem = mAdapter.getSelectedMode()
                    // If there is no item at the position, the frequency is 0 and the text is
                    // empty.
                    val selectFrequency = mAdapter.getItemOrNull(position)?.frequency?:0
                    val selectModeText = mAdapter.getItemOrNull(position)?.text?: ""
                    mAdapter.changeModeSelect(selectFrequency)
                    // For example, if the previous selection is 0 and the user taps 30, the
                    // listener gets 30 and that row's text and the list is redrawn. Tapping the
                    // frequency that is already selected skips both and only dismisses.
                    if(selectItem != selectFrequency) {
                        selectListener?.invoke(selectFrequency, selectModeText)
                        mAdapter.notifyDataSetChanged()
                    }
                    dismiss()
                }
            }
        }
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }

    }

    fun setSelectListener(selectListener: ((selectFrequency: Number, selectModeText: String) -> Unit)?){
        this.selectListener = selectListener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // This fills the lateinit field that initView depends on.
        mBinding = LayoutSlowModeSettingBinding.inflate(inflater, container, false)
        return mBinding
    }

    // channel: the open/close form that ChannelSettingActivity opens. Its Boolean has that screen's
    // sense (true is SlowMode.SLOW_MODE_CLOSE); the two rows carry the SlowMode values as frequencies.
    constructor(closed: Boolean) : this() {
        val current = if (closed) SlowMode.SLOW_MODE_CLOSE else SlowMode.SLOW_MODE_OPEN
        arguments = Bundle().apply {
            putSerializable(selectedSlowModeKey, SlowModeFrequency(current.value))
            putBoolean(openCloseKey, true)
        }
    }

    private var gravity = Gravity.BOTTOM

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setOnSlowModeSelected(listener: (Boolean) -> Unit) {
        setSelectListener { frequency, _ -> listener(frequency.toInt() == SlowMode.SLOW_MODE_CLOSE.value) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (arguments?.getBoolean(openCloseKey) == true && arguments?.containsKey(slowModesKey) == false) {
            requireArguments().putSerializable(slowModesKey, arrayListOf(
                SlowModeFrequency(SlowMode.SLOW_MODE_OPEN.value, getString(R.string.open)),
                SlowModeFrequency(SlowMode.SLOW_MODE_CLOSE.value, getString(R.string.close))
            ))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(gravity)
    }
}

/*
 * Lists slow-mode frequencies and marks the one whose frequency equals selectedFrequency.
 * changeModeSelect only stores the value, so the host must refresh the list to move the mark.
 */
package com.galrodex.zaldador.ui.circle.server.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.SlowModeFrequency

/**
 * The slow-mode frequencies of a channel, each by its text; the selected frequency is marked.
 */
class ChannelSlowModeAdapter(data: MutableList<SlowModeFrequency>) :
    BaseQuickAdapter<SlowModeFrequency, BaseViewHolder>(R.layout.item_channel_slow_mode, data) {
    private var selectedFrequency = 0

    fun changeModeSelect(frequency: Int) {
        selectedFrequency = frequency
    }

    fun getSelectedMode(): Int = selectedFrequency

    override fun convert(holder: BaseViewHolder, item: SlowModeFrequency) {
        holder.setText(R.id.tv_mode, item.text ?: "")
        // A null frequency counts as 0, so with the default selection of 0 such an item shows as
        // selected.
        holder.setGone(R.id.iv_selected, (item.frequency ?: 0) != selectedFrequency)
    }
}

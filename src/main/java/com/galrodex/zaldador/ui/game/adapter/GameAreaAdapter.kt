/*
 * Lists game areas by name and keeps a selected index that callers set and read back; the index
 * does not change how rows are drawn.
 */
package com.galrodex.zaldador.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.AreaInfo

class GameAreaAdapter : BaseQuickAdapter<AreaInfo, BaseViewHolder>(R.layout.item_game_area) {
    //当前选中项的位置
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: AreaInfo) {
        holder.setText(R.id.txt_title, item.area_name)
    }

    fun getSelectedItem(): AreaInfo? {
        // Returns null when the index is at or past the end of the data, for example when the data
        // is empty and the index is the default 0.
        return if (selectedPosition < data.size) data[selectedPosition] else null
    }

    //选中项
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}

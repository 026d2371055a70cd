/*
 * Lists game platforms, tinting the row at the selected index and keeping that index for callers
 * to set and read; platform ids map to names through a fixed three-way choice.
 */
package com.galrodex.zaldador.ui.game.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.PlatformInfo

class GamePlatformAdapter : BaseQuickAdapter<PlatformInfo, BaseViewHolder>(R.layout.item_game_platform) {
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: PlatformInfo) {
        // The background is bg_third only when the holder's adapter position equals the selected
        // index, and bg_main otherwise.
        holder.setBackgroundColor(R.id.txt_platform, context.getColor(if (selectedPosition == holder.adapterPosition) R.color.bg_third else R.color.bg_main))
        holder.setText(R.id.txt_platform, getPlatformName(context, item.platform))
    }

    //根据id获取数据
    fun getPlatformName(contex:Context, id: Int): String {
        // Id 2 gives the Android text, 1 gives the iOS text, and any other id, including 0, gives
        // the full-platform text.
        return when (id) {
            2 -> contex.getString(R.string.android_platform)
            1 -> contex.getString(R.string.ios_platform)
            else -> contex.getString(R.string.full_platform)
        }
    }

    fun getSelectedItem(): PlatformInfo? {
        return if (selectedPosition < data.size) data[selectedPosition] else null
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    //选中项
    fun setSelectedPosition(position: Int) {
        // Only stores the index; rows already drawn keep their old background until they are bound
        // again.
        selectedPosition = position
    }
}

/*
 * Binds each blacklist entry to a row with nickname, avatar and a status label, and forwards taps
 * on the label to one registered listener with the row's position.
 */
package com.galrodex.zaldador.ui.message

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.BlacklistV0

class BlacklistAdapter(data: ArrayList<BlacklistV0>) :
    BaseQuickAdapter<BlacklistV0, BaseViewHolder>(R.layout.item_blacklist, data),
    LoadMoreModule {

    private var blacklistListener: OnBlacklistListener? = null

    override fun convert(holder: BaseViewHolder, item: BlacklistV0) {
        holder.setText(R.id.tv_nickname, item.user?.nickname)
        loadImage(item.user?.avatar, holder.getView(R.id.siv_avatar))
        if (item.hasBlack) {
            holder.setText(R.id.tv_black_status, R.string.relieve)
        } else {
            holder.setText(R.id.tv_black_status, R.string.block)
        }
        // The position is read when the tap happens, so it tracks rows shifted by removals. The
        // status sent is the inverse of hasBlack, so a blocked entry reports false, and nothing
        // happens until a listener is set.
        holder.getView<TextView>(R.id.tv_black_status).setOnClickListener {
            blacklistListener?.onBlackStatusChange(!item.hasBlack, holder.adapterPosition)
        }
    }

    interface OnBlacklistListener {
        fun onBlackStatusChange(blackStatus: Boolean, position: Int)
    }

    fun setOnBlacklistListener(listener: OnBlacklistListener) {
        blacklistListener = listener
    }
}

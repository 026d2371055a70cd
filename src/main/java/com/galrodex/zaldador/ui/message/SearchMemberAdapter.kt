/*
 * Binds each searched member to a row with avatar, nickname and an add button whose label and
 * enabled state come from the member's mark. A tap on the button hands the member and its position
 * to the listener that the activity registers.
 */
package com.galrodex.zaldador.ui.message

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.MemberSearch

class SearchMemberAdapter(data: ArrayList<MemberSearch>) :
    BaseQuickAdapter<MemberSearch, BaseViewHolder>(R.layout.item_search_member, data) {
    private var listener: OnAddFriendListener? = null

    override fun convert(holder: BaseViewHolder, item: MemberSearch) {
        Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_nickname, item.nickname)
            .setText(
                R.id.tv_add, when (item.mark) {
                    0 -> context.getString(R.string.add)
                    1 -> context.getString(R.string.already_sent)
                    3 -> context.getString(R.string.already_add)
                    2 -> context.getString(R.string.be_blacked)
                    else -> ""
                }
            )
            .setGone(R.id.tv_add, item.uid == CacheUtil.getUid())
            .setEnabled(R.id.tv_add, item.mark == 0)
        holder.getView<TextView>(R.id.tv_add).setOnClickListener {
            // The position is read when the click happens, not when the row was bound.
            listener?.onAddFriend(item, holder.adapterPosition)
        }
    }

    fun setOnAddFriendListener(listener: OnAddFriendListener) {
        this.listener = listener
    }

    interface OnAddFriendListener {
        fun onAddFriend(memberSearch: MemberSearch, position: Int)
    }
}

/*
 * Friend-request list adapter with load-more support. Each row shows the nickname, a time text
 * built from created_at, the avatar and a fixed source hint. Pass and refuse taps are forwarded to
 * onDealListener along with the request and the holder's current adapter position.
 */
package com.galrodex.zaldador.ui.message

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.FriendRequest
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class FriendRequestAdapter(data: MutableList<FriendRequest>) :
    BaseQuickAdapter<FriendRequest, BaseViewHolder>(R.layout.item_friend_request, data), LoadMoreModule {

    protected override fun convert(holder: BaseViewHolder, item: FriendRequest) {
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_request_time, DateTimeUtil.getDyTimeFormatText(item.created_at))
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        // The pass and refuse buttons show only for status 0; for any other status they are gone, so
        // no click can reach onDeal or onRefuse.
        holder.setGone(R.id.tv_pass, item.status != 0).setGone(R.id.tv_refuse, item.status != 0)
            .setText(R.id.tv_source, R.string.friend_requested_hint)
        // Listeners are replaced on every bind, so a recycled view always reports the item it was
        // bound to last. adapterPosition can be -1 if the row was removed before the click is
        // handled.
        holder.getView<TextView>(R.id.tv_pass).setOnClickListener {
            onDealListener?.onDeal(item, holder.adapterPosition)
        }
        holder.getView<TextView>(R.id.tv_refuse).setOnClickListener {
            onDealListener?.onRefuse(item, holder.adapterPosition)
        }
    }

    /**
     * When this is null, pass and refuse taps do nothing.
     */
    var onDealListener: OnDealListener? = null
    interface OnDealListener {
        fun onDeal(request: FriendRequest, position: Int)
        fun onRefuse(request: FriendRequest, position: Int)
    }
}

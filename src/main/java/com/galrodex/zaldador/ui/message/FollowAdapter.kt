package com.galrodex.zaldador.ui.message

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.Follow
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage

/** The users the user follows, in item_friend rows: nickname, signature and avatar; pages in more rows. */
class FollowAdapter(data: MutableList<Follow>) :
    BaseQuickAdapter<Follow, BaseViewHolder>(R.layout.item_friend, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Follow) {
        holder.setText(R.id.tv_name, item.user.nickname)
            .setText(R.id.tv_desc, item.user.signature)
        loadImage(item.user.avatar, holder.getView<ImageView>(R.id.iv_head))
    }

    /** A followed user's new avatar frame, kept on the row. */
    fun changeAvatarFrameIcon(userID: String, icon: String) {
        val index = data.indexOfFirst { it.user.id == userID }
        if (index < 0) return
        data[index].user.avatar_frame_icon = icon
        notifyItemChanged(index + headerLayoutCount)
    }
}

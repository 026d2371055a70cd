/*
 * Binds each User to an item_friend row, with nickname and signature in the two text views and the
 * avatar loaded into the head image. LoadMoreModule lets the owning screen attach paging.
 */
package com.galrodex.zaldador.ui.message

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.User

class FriendAdapter(data:ArrayList<User>) :
    BaseQuickAdapter<User,BaseViewHolder>(R.layout.item_friend,data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: User) {
        holder.setText(R.id.tv_name,item.nickname)
            .setText(R.id.tv_desc,item.signature)
        val headIv = holder.getView<ImageView>(R.id.iv_head)
        loadImage(item.avatar,headIv)
    }
}

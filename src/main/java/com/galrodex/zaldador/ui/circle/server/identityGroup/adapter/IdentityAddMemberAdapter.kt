/*
 * Shows server members to pick for an identity group and adds load more paging. Each row shows a
 * name, a "#uid" tag, the avatar and one status icon that reflects lock state, current membership
 * and the local selection.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerMember

class IdentityAddMemberAdapter: BaseQuickAdapter<ServerMember, BaseViewHolder>
    (R.layout.item_identity_add_member),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        val displayName = if (item.sname.isNullOrBlank()) item.uname else item.sname
        holder.setText(R.id.tv_nickname, displayName)
            .setText(R.id.tv_user_id, "#${item.uid ?: ""}")
        // The checks run in order: locked wins, then already_in, then localSelect. A locked member
        // who is also already_in still shows ic_lock.
        holder.setImageResource(R.id.iv_status,
            if (item.is_lock == true) R.drawable.ic_lock else {
                if (item.already_in == true) R.drawable.cb_select_unable else if (item.localSelect) R.drawable.cb_select else R.drawable.cb_unselect
            })
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
    }
}

/*
 * Binds each ServerMember into a row of a list that supports load-more paging. Each row shows a
 * display name, the uid after "#", a status icon and an avatar loaded with Glide.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerMember

class IdentityAddMemberAdapter : BaseQuickAdapter<ServerMember, BaseViewHolder>(R.layout.item_identity_add_member), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        // sname is shown unless it is null or blank; in that case uname is used.
        val name = if (item.sname.isNullOrBlank()) item.uname else item.sname
        holder.setText(R.id.tv_name, name)
            .setText(R.id.tv_user_id, "#${item.uid.orEmpty()}")
            .setImageResource(R.id.iv_status, when {
                // The checks run in order, so is_lock wins over already_in, and already_in wins
                // over localSelect. A locked member who is already in shows the lock icon.
                item.is_lock == true -> R.drawable.ic_lock
                item.already_in == true -> R.drawable.cb_select_unable
                item.localSelect -> R.drawable.cb_select
                else -> R.drawable.cb_unselect
            })
        Glide.with(context)
            .load(item.avatar)
            .into(holder.getView<ImageView>(R.id.mis_iv_user_head))
    }
}

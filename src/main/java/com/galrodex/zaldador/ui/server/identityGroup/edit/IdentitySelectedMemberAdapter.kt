/*
 * Binds each ServerMember to a row that shows a display name and an avatar.
 */
package com.galrodex.zaldador.ui.server.identityGroup.edit

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ServerMember

class IdentitySelectedMemberAdapter :
    BaseQuickAdapter<ServerMember, BaseViewHolder>(R.layout.item_identity_selected_member) {
    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        // The name is sname unless it is null or blank, in which case uname is shown.
        holder.setText(
            R.id.tv_user_name, if (item.sname.isNullOrBlank().not()) {
                item.sname
            } else item.uname
        )
        // Glide loads the avatar into siv_user_avatar, tied to the adapter's context.
        Glide.with(context)
            .load(item.avatar).into(holder.getView<ImageView>(R.id.siv_user_avatar))
    }
}

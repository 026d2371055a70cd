/*
 * Shows the members picked so far, each with a name and an avatar.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerMember

class IdentitySelectedMemberAdapter: BaseQuickAdapter<ServerMember, BaseViewHolder>
    (R.layout.item_identity_selected_member) {

    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        // Uses sname unless it is null or blank, otherwise uname, the same rule as the other
        // member adapters.
        holder.setText(R.id.tv_user_name, if (item.sname.isNullOrBlank()) item.uname else item.sname)
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_user_avatar))
    }
}

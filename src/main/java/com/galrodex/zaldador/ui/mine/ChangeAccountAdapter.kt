package com.galrodex.zaldador.ui.mine

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.LoginBean
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.CacheUtil

/**
 * The accounts logged in on this device. The current one is marked; in manage mode the others show
 * the remove action (tv_action), which the screen handles.
 */
class ChangeAccountAdapter : BaseQuickAdapter<LoginBean, BaseViewHolder>(R.layout.item_change_account) {
    private var editMode = false

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    override fun convert(holder: BaseViewHolder, item: LoginBean) {
        val current = TextUtils.equals(item.uid, CacheUtil.uid2)
        loadImage(item.avatar, holder.getView(R.id.siv_avatar))
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_phone, item.phone)
        holder.setText(R.id.tv_action, if (current) R.string.current_account else R.string.remove_account)
        holder.setGone(R.id.tv_action, !current && !editMode)
    }
}

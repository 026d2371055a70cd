package com.galrodex.zaldador.ui.server.search.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.ChannelMember

/**
 * Members found by a channel search: avatar and nickname, the searched key highlighted in it.
 * groupBiz tells whether the search ran in a server or a small group.
 */
class ChSearchMemberAdapter : BaseQuickAdapter<ChannelMember, BaseViewHolder>(R.layout.item_ch_search_member) {
    private var searchKey = ""
    private var groupBiz = 0

    fun setSearchKey(key: String) {
        searchKey = key
    }

    fun setGroupBiz(groupBiz: Int) {
        this.groupBiz = groupBiz
    }

    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        holder.setText(R.id.tv_name, highlight(item.nickname ?: item.uname ?: "", searchKey))
        val avatar = holder.getView<ImageView>(R.id.iv_avatar)
        Glide.with(avatar).load(item.avatar).circleCrop()
            .placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).into(avatar)
    }

    companion object {
        /** Colours every occurrence of key in text, ignoring case. */
        fun highlight(text: String, key: String): CharSequence {
            if (key.isEmpty()) return text
            val spannable = SpannableString(text)
            var start = text.indexOf(key, ignoreCase = true)
            while (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF438CF7")), start, start + key.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start = text.indexOf(key, start + key.length, ignoreCase = true)
            }
            return spannable
        }
    }
}

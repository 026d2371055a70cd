/*
 * Shows each string of the list in the name view of one moments row.
 */
package com.galrodex.zaldador.ui.server

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R

class ServerMomentsAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_server_moments) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.name,item)
    }
}

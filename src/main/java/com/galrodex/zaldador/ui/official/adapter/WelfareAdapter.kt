/*
 * Binds each ServerWelfare into an item_welfare_activity row with its title, description and cover
 * image, but no time or state. LoadMoreModule lets WelfareFragment drive paging through
 * loadMoreModule.
 */
package com.galrodex.zaldador.ui.official.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadUrlImage
import com.galrodex.model.bean.ServerWelfare

class WelfareAdapter :BaseQuickAdapter<ServerWelfare,BaseViewHolder>(R.layout.item_welfare_activity),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServerWelfare) {
        holder.setText(R.id.txt_title,item.title)
        holder.setText(R.id.txt_desc,item.description)
        loadUrlImage(item.cover_image, holder.getView<ImageView>(R.id.siv_banner))
    }
}

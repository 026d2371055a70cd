/*
 * Binds WikiItem rows into WikiSearchResultCard views for a list that supports load-more, and
 * passes the shared search keyword to each card. When built with isHorizontal = true, each card
 * also gets a fixed width and margins that depend on its position.
 */
package com.galrodex.zaldador.ui.server.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.WikiSearchResultCard
import com.galrodex.model.bean.WikiItem
import com.galrodex.mvvm.util.ZHScreenUtils

class WikiListAdapter(
    private val isHorizontal: Boolean = false,
) :
    BaseQuickAdapter<WikiItem, BaseViewHolder>(R.layout.item_wiki), LoadMoreModule {
    /**
     * Passed to every card's bindData on each bind. Set it before the rows bind or rebind. It
     * starts out empty.
     */
    var keyword = ""

    override fun convert(holder: BaseViewHolder, item: WikiItem) {
        holder.getViewOrNull<WikiSearchResultCard>(R.id.wiki_card)?.let { wikiItem ->
            wikiItem.bindData(item, keyword)
            if (isHorizontal) {
                // Fixed card width; the first and last cards get extra outer margin
                val layoutParams = wikiItem.layoutParams
                // The width is set on every bind, so a recycled card never keeps a size from an
                // earlier layout.
                layoutParams.width = ZHScreenUtils.dp2px(230f)
                (layoutParams as? RecyclerView.LayoutParams)?.let { margins ->
                    margins.leftMargin =
                        ZHScreenUtils.dp2px(if (holder.absoluteAdapterPosition == 0) 16f else 10f)
                    margins.rightMargin =
                        ZHScreenUtils.dp2px(if (holder.absoluteAdapterPosition == data.size - 1) 16f else 0f)
                }
                // The params are assigned back so the view picks up the changed width and margins.
                wikiItem.layoutParams = layoutParams
            }
        }
    }
}

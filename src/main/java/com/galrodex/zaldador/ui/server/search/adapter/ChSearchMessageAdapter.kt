/*
 * Binds each search hit to item_ch_search_message, with LoadMoreModule for appending further
 * pages. The text is highlighted through ChSearchMemberAdapter.highlight.
 */
package com.galrodex.zaldador.ui.server.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean

/**
 * Messages found by a channel search, paged: sender and text, the searched key highlighted.
 */
class ChSearchMessageAdapter :
    BaseQuickAdapter<SearchDataBean, BaseViewHolder>(R.layout.item_ch_search_message), LoadMoreModule {
    /**
     * While this is empty, highlight returns the text unchanged, so nothing is coloured.
     */
    private var searchKey = ""

    fun setSearchKey(key: String) {
        searchKey = key
    }

    override fun convert(holder: BaseViewHolder, item: SearchDataBean) {
        holder.setText(R.id.tv_title, item.title ?: "")
        // A null subTitle shows as empty text, and every match of searchKey in it is coloured.
        holder.setText(R.id.tv_content, ChSearchMemberAdapter.highlight(item.subTitle ?: "", searchKey))
    }
}

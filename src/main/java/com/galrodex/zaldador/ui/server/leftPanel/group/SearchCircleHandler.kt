/*
 * Forwards a SearchCircleBean search result to the fragment's showJoinDialog, so the fragment
 * decides how the join dialog is presented.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import com.galrodex.model.bean.SearchCircleBean

/**
 * 用于处理搜索圈子的代码。
 */
class SearchCircleHandler(private val fragment: GroupChatFragment) : (SearchCircleBean) -> Unit {
    override fun invoke(bean: SearchCircleBean) {
        handleSearchCircle(bean)
    }

    /**
     * 处理搜索圈子返回的数据
     */
    private fun handleSearchCircle(bean: SearchCircleBean) {
        fragment.showJoinDialog(bean)
    }
}

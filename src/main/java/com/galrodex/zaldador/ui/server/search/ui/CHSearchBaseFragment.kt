package com.galrodex.zaldador.ui.server.search.ui

import androidx.databinding.ViewDataBinding
import com.galrodex.model.bean.GroupBiz
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.zaldador.base.BaseFragment

/**
 * A page of the channel search screen: holds the ids its arguments give and the keyword the
 * screen's search box hands to [search]; the page runs its own search in loadData.
 */
abstract class CHSearchBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {
    var keyword: String = ""
    var serverId: String = ""
    var groupId: String = ""
    var platformId: String = ""
    var groupBiz: Int = GroupBiz.GROUP_SERVER.value
    var searchCursor: String = ""

    /** Searches [key] now when the page's view exists; else the page's first loadData searches it. */
    fun search(key: String) {
        keyword = key
        if (view != null) loadData()
    }

    open fun isLazyLoadEnabled(): Boolean = true
    override fun isLazyEnabled(): Boolean = isLazyLoadEnabled()

    /** This page's analytics data, handed to the dialogs it opens as their previous page. */
    fun currentPageData(): String = getPageEntity()

    fun reportPageEvent(previousPage: String?, pageId: String?, pageName: String?) =
        trackViewScreen(previousPage, pageId, pageName)
}

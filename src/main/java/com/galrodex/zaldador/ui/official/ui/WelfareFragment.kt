/*
 * Shows one server's welfare list with cursor-based paging. newInstance puts the server id into
 * arguments, and initView reads it, wires the adapter, item clicks, refresh and load-more, then
 * loads the first page. Every request goes through loadWelfare using the shared serverId, cursor
 * and pageSize fields. Results come back through welfareResult to renderWelfarePage, which
 * replaces the list when cursor is blank, appends otherwise, and then advances cursor.
 */
package com.galrodex.zaldador.ui.official.ui

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentWelfarBinding
import com.galrodex.zaldador.ext.checkLink
import com.galrodex.zaldador.ext.navigateToLink
import com.galrodex.zaldador.ext.navigateToPage
import com.galrodex.zaldador.ui.official.adapter.WelfareAdapter
import com.galrodex.zaldador.ui.official.vm.OfficialViewModel
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.ServerListWelfare
import com.galrodex.mvvm.ext.parseState

class WelfareFragment :BaseFragment<OfficialViewModel, FragmentWelfarBinding>() {
    override fun getLayoutId() = R.layout.fragment_welfar

    companion object{
        fun newInstance(serverId: String): WelfareFragment {
            val fragment = WelfareFragment()
            val args = Bundle()
            // This key must match the one read in initView.
            args.putString("KEY_SERVER_ID", serverId)
            fragment.arguments = args
            return fragment
        }
    }
    private val mWelfareAdapter by lazy { WelfareAdapter() }
    var serverId = ""
    /**
     * A blank cursor marks a first-page request, and renderWelfarePage relies on that to choose
     * between replacing and appending.
     */
    var cursor: String = ""
    /**
     * This is also the last-page threshold: a page with fewer than 15 items ends paging.
     */
    var pageSize: Int =15
    override fun createObserver() {
        super.createObserver()
        mViewModel.welfareResult.observe(this){
            parseState(it, { welfare ->
                renderWelfarePage(welfare,mWelfareAdapter)
            }, { error ->
                ToastUtils.showShort(error.errorMsg)
                // On failure cursor is left unchanged, so the next load asks for the same page
                // again.
                mBinding.refreshLayout.isRefreshing = false
                mWelfareAdapter.loadMoreModule.isEnableLoadMore = true
                mWelfareAdapter.loadMoreModule.loadMoreFail()
            })
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Without this argument, serverId stays empty and requests are still sent with it.
        arguments?.getString("KEY_SERVER_ID")?.let {
            serverId = it
        }
        mBinding.recyclerView.adapter = mWelfareAdapter

        mWelfareAdapter.loadMoreModule.setOnLoadMoreListener {
            loadWelfare()
        }
        mWelfareAdapter.loadMoreModule.isAutoLoadMore = true
        mWelfareAdapter.setOnItemClickListener { adapter, view, position ->
            mWelfareAdapter.data.getOrNull(position)?.let {
                // Types 1, 2 and 4 navigate at once, while type 3 first calls checkLink and
                // navigates only in onSuccess, passing the returned media_type; any other type
                // does nothing.
                when(it.url_type){
                    1,2->{
                        navigateToPage(url = it.url, urlType = it.url_type, originEntrance = originEntrance())
                    }
                    3->{
                        checkLink(it.url,object :DataCallBack<CheckLinkBean> {
                            override fun onSuccess(data: CheckLinkBean) {
                                this@WelfareFragment.navigateToLink(
                                    it.url,
                                    originEntrance = originEntrance(),
                                    mediaType = data.media_type
                                )
                            }
                        })
                    }
                    4->{
                        navigateToPage(url = it.url, urlType = it.url_type, originEntrance = originEntrance())
                    }
                }
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            mWelfareAdapter.loadMoreModule.isEnableLoadMore = false
            // Clearing cursor before loading makes the result replace the list instead of being
            // appended.
            cursor = ""
            loadWelfare()
        }
        loadWelfare()
        setPageEntity(ConversionEntityUtils.createPageEntity(EventPageProperties.welfarePageKey, EventPageProperties.welfarePageName))

    }

    /**
     * 加载福利
     */
    private fun loadWelfare() {
        mViewModel.loadWelfareList(serverId,cursor,pageSize)
    }


    private fun renderWelfarePage(welfare: ServerListWelfare, adapter: WelfareAdapter) {
        mBinding.refreshLayout.isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        welfare.welfare?.let {
            // cursor still holds the value used for this request, because it is only updated after
            // this check; moving the update earlier would make a first page append.
            if (cursor.isBlank()) {
                adapter.setList(it)
            } else {
                adapter.addData(it)
            }

            // With pageSize 15, a page of 9 items ends paging, while exactly 15 items leaves
            // load-more open for another request.
            if (it.size < pageSize) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            // If next_cursor is null, cursor keeps its previous value.
            welfare.next_cursor?.let {
                cursor = it
            }
        } ?: run {
            // A null list ends paging when it answers a later page, and shows an empty list when
            // it answers the first.
            if (!cursor.isBlank()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.setList(ArrayList())
            }
        }
    }

}

/*
 * Shows the user's blocked accounts as a paged list and lets each one be unblocked. Pages are
 * fetched through getBlackList with a uid cursor. Opening the screen or a swipe refresh resets
 * lastUid to "0", each successful page advances it, and the adapter's load-more module asks for
 * the next page from it. Unblocks go through deleteBlackList one at a time, and the matching entry
 * is removed when deleteResult reports success.
 */
package com.galrodex.zaldador.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityBlacklistBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.model.bean.BlacklistBean
import com.galrodex.model.bean.BlacklistV0
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState

import kotlinx.android.synthetic.main.activity_blacklist.*

class BlacklistActivity : BaseActivity<BlacklistViewModel, ActivityBlacklistBinding>() {

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,BlacklistActivity::class.java))
        }
    }

    // Backing list given to the adapter; this activity changes it directly and then notifies the
    // adapter.
    val blacklist=ArrayList<BlacklistV0>()
    val adapter=BlacklistAdapter(blacklist)
    // uid of the last loaded entry, used as the paging cursor; "0" requests the first page
    var lastUid="0"
    private val pageSize=20
    var selectedPosition=0
    // Entry of the pending unblock, looked up again by uid when its result arrives.
    private var selectedItem:BlacklistV0?=null
    // True while an unblock request is in flight; further unblock taps are ignored until a result
    // clears it.
    private var requesting=false

    override fun createObserver() {
        viewModel.blacklistResult.observe(this) {
            onBlacklistState(it)
        }
        viewModel.deleteResult.observe(this) {
            onUnblockState(it)
        }
    }

    override fun initToolbar() {
        this.iv_title_back.setOnClickListener(this::onBackClick)
        this.tv_title_name.setText(R.string.blocked)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
        this.swipeLayout.isRefreshing=true
        this.swipeLayout.setOnRefreshListener(refreshListener)
    }

    private fun onBackClick(view: View){
        onBackPressed()
    }

    override fun initData(){
        // Resetting the cursor makes the next successful response replace the list instead of
        // appending to it.
        lastUid="0"
        requestBlacklist("0")
    }

    private fun refreshData(){
        initData()
    }

    private val refreshListener=SwipeRefreshLayout.OnRefreshListener{
        refreshData()
    }

    fun requestBlacklist(uid:String){
        viewModel.getBlackList(uid,pageSize,false)
    }

    private fun onBlacklistState(resultState:ResultState<BlacklistBean>){
        parseState(resultState,onSuccess = {
            swipeLayout.isRefreshing=false
            if ("0".equals(lastUid)){
                // The "0" check runs before lastUid is advanced below, so only a first-page
                // response clears the old rows. If the first page is empty, lastUid stays "0".
                blacklist.clear()
                rv_blacklist.smoothScrollToPosition(0)
            }
            if (it.list.isNullOrEmpty()){
                adapter.loadMoreModule.loadMoreEnd(true)
            }else{
                for(v in it.list){
                    v.hasBlack = true
                }
                blacklist.addAll(it.list)
                lastUid=it.list.last().uid
                // A short page is taken as the last one. With pageSize 20, a page of 20 keeps
                // load-more open and sets the cursor to its 20th uid, while a following page of 7
                // ends paging.
                if (it.list.size<pageSize)
                    adapter.loadMoreModule.loadMoreEnd(true)
                else adapter.loadMoreModule.loadMoreComplete()
            }
            adapter.notifyDataSetChanged()
            if (!adapter.hasEmptyView()){
                // Added only on the first successful response; later responses see hasEmptyView
                // and skip this.
                adapter.setEmptyView(createEmptyView(layoutInflater,R.drawable.rect_top_c12_fefefe,R.drawable.ic_blacklist_empty,R.string.blacklist_empty,marginTop = 160F,textMarginTop = 8F))
            }
        },onError = {
            swipeLayout.isRefreshing=false
            ToastUtils.showShort(it.errorMessage)
            adapter.loadMoreModule.loadMoreFail()
        })
    }

    // Handles load-more, not swipe refresh: it asks for the page after lastUid and keeps the
    // current rows.
    private fun onRefresh(){
        swipeLayout.isRefreshing=false
        adapter.loadMoreModule.isEnableLoadMore = true
        requestBlacklist(lastUid)
    }

    fun initRecyclerView(){
        rv_blacklist.layoutManager=
            LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        adapter.setOnBlacklistListener(mBlacklistListener)
        rv_blacklist.adapter=adapter
        rv_blacklist.itemAnimator?.changeDuration = 0
        adapter.loadMoreModule.setOnLoadMoreListener{
            onRefresh()
        }
        adapter.loadMoreModule.isAutoLoadMore = true
        // With this off, load-more is not triggered while the rows don't fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.setOnItemClickListener{quickAdapter,_,position->
            onItemClick(quickAdapter,position)
        }
    }

    private var mBlacklistListener=object :BlacklistAdapter.OnBlacklistListener{
        override fun onBlackStatusChange(isUnblock: Boolean, position: Int) {
            // Only a tap on a still-blocked entry (isUnblock false) starts a request, and only
            // when none is pending.
            if (isUnblock)return
            if (requesting)return
            selectedPosition=position
            selectedItem=blacklist[position]
            requesting=true
            viewModel.deleteBlackList(blacklist[position].uid)
        }
    }

    private fun onUnblockState(resultState:ResultState<Void>){
        // Both branches clear requesting. On failure the entry stays in the list, so the same tap
        // can be retried.
        parseState(resultState,onSuccess = {
            requesting=false
            // A refresh may have changed the list since the tap, so the entry is found again.
            val index=blacklist.indexOfFirst { it.uid==selectedItem?.uid }
            if (index>=0){
                blacklist.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
            ToastUtils.showShort(R.string.already_relieve)
        },onError = {
            requesting=false
            ToastUtils.showShort(it.errorMessage)
        })
    }

    private fun onItemClick(adapter:BaseQuickAdapter<*,*>,position:Int){
        // The adapter is wildcard-typed here, so the entry is type-checked before its uid opens
        // the profile dialog.
        val entity=adapter.data[position]
        if (entity is BlacklistV0){
            UserInfoDialogFragment.newInstance(entity.uid,"").show(supportFragmentManager,"PersonalInfo")
        }
    }

    override fun getLayoutId()=R.layout.activity_blacklist

}

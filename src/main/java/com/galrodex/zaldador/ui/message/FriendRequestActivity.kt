/*
 * Shows a paged list of incoming friend requests and lets the user accept or refuse each one.
 * Pages are fetched by cursor through the view model, and the friendRequestResult observer merges
 * each page into requestList, the list passed to the adapter. Accept and refuse taps save the row
 * position and the decision before calling dealFriendRequest. The dealRequestResult observer reads
 * those saved fields back to update the row and, on acceptance, open a one-to-one chat.
 * Swipe-to-refresh and a friend-relation event with status 0 both reload from the first page.
 */
package com.galrodex.zaldador.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityFriendRequestBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ui.server.leftPanel.ChatActivity
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.FriendRequest
import com.galrodex.model.bean.mqtt.FriendRelationChangeBean
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

class FriendRequestActivity : BaseActivity<FriendRequestViewModel, ActivityFriendRequestBinding>() {

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,FriendRequestActivity::class.java))
        }

        fun startForResult(fragment: Fragment,context: Context){
            fragment.startActivityForResult(Intent(context,FriendRequestActivity::class.java),10073)
        }
    }

    /**
     * Row index and decision of the request being processed. They are read back when
     * dealRequestResult arrives, so they describe only the latest call.
     */
    var position = 0
    var isAgree = false
    /**
     * Blocks a second accept or refuse until the current one finishes. Both the success and error
     * branches clear it.
     */
    private var isProcessing:Boolean = false
    /**
     * Set only on accept; refuse leaves the old value in place. The success branch reads it only
     * when isAgree is true.
     */
    private var pendingRequest: FriendRequest? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    val requestList = arrayListOf<FriendRequest>()
    val adapter = FriendRequestAdapter(requestList)
    /**
     * Paging cursor. "0" marks the first page and makes the next successful result clear the list;
     * otherwise it holds the id of the last loaded request.
     */
    var lastId = "0"
    private val pageSize = 20

    fun observeFriendRelation() {
        LiveEventBus.get("BUS_FRIEND_RELATION_CHANGE", FriendRelationChangeBean::class.java).observe(this
        ) {
            // Only status 0 triggers a reload from the first page. Null events and other statuses
            // are ignored.
            if (it != null && it.status == 0) {
                initData()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.friendRequestResult.observe(this){ resultState ->
            parseState(resultState, {
                (getView(R.id.swipeLayout) as SwipeRefreshLayout).isRefreshing = false
                // A first-page result replaces the current rows instead of appending to them, for
                // example after pull-to-refresh.
                if ("0" == lastId) {
                    requestList.clear()
                    (getView(R.id.rv_request) as RecyclerView).smoothScrollToPosition(0)
                }
                // A null list ends paging. A page shorter than pageSize also ends it, e.g. 7 items
                // with pageSize 20, while a full page of 20 keeps load-more enabled.
                if (it.list == null) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    requestList.addAll(it.list)
                    it.list.lastOrNull()?.let { last -> lastId = last.id }
                    if (it.list.size < pageSize) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }

                adapter.notifyDataSetChanged()
                // The empty view is created on the first successful load and kept afterward.
                if (!adapter.hasEmptyView()) {
                    adapter.setEmptyView(createEmptyView(layoutInflater, imageRes = R.drawable.ic_friend_empty, textRes = R.string.no_friend_request_hint, marginTop = 190f, textSize = 12f))
                }

                (getView(R.id.tv_last_three_days) as TextView).visibility = if (adapter.data.size > 0) View.VISIBLE else View.GONE
            }, {
                (getView(R.id.swipeLayout) as SwipeRefreshLayout).isRefreshing = false
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.dealRequestResult.observe(this){ resultState ->
            parseState(resultState, {
                isProcessing = false
                if (position < requestList.size) {
                    // Status 1 marks accepted and 2 refused. The bounds check skips the update
                    // when the list is now shorter than the saved position, e.g. after a refresh
                    // replaced it.
                    requestList[position].status = if (isAgree) 1 else 2
                    adapter.notifyItemChanged(position)
                }

                val accepted = pendingRequest
                if (isAgree && accepted != null) {
                    val info = ChatInfo()
                    info.type = V2TIMConversation.V2TIM_C2C
                    info.id = accepted.uid
                    info.chatName = accepted.nickname
                    ChatActivity.start(this@FriendRequestActivity, info)
                    ToastUtils.showShort(R.string.aggree_friend_requset)
                }
            }, {
                isProcessing = false
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initTitle() {
        (getView(R.id.iv_title_back) as ImageView).setOnClickListener {
            onBackPressed()
        }
        (getView(R.id.tv_title_name) as MediumTv).setText(R.string.new_friends)
        (getView(R.id.tv_title_operate) as TextView).visibility = View.GONE
    }

   override fun initView(savedInstanceState: Bundle?) {
        observeFriendRelation()

        initRecyclerView()
        (getView(R.id.swipeLayout) as SwipeRefreshLayout).isRefreshing = true
        (getView(R.id.swipeLayout) as SwipeRefreshLayout).setOnRefreshListener {
            initData()
        }
    }
    override fun initData(){
        // Resetting the cursor to "0" before loading makes the result observer clear requestList
        // and scroll to the top.
        lastId = "0"
        loadData(lastId)
    }

    fun loadData(lastId:String) {
        mViewModel.getFriendRequestList(lastId, pageSize, false)
    }

    override fun onBackPressed() {
        // Always sets result code 10074 before finishing, which a fragment that launched this
        // screen with request 10073 can check.
        setResult(10074)
        finish()
    }

    fun initRecyclerView() {
        (getView(R.id.rv_request) as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter.apply {
            onDealListener = object:FriendRequestAdapter.OnDealListener{
                override fun onDeal(friendRequest: FriendRequest, position: Int) {
                    if (!isProcessing) {
                        isProcessing = true
                        this@FriendRequestActivity.position = position
                        this@FriendRequestActivity.isAgree = true
                        pendingRequest = friendRequest
                        mViewModel.dealFriendRequest(friendRequest.id, true)
                    }
                }

                override fun onRefuse(friendRequest: FriendRequest, position: Int) {

                    if (!isProcessing) {
                        isProcessing = true
                        this@FriendRequestActivity.position = position
                        this@FriendRequestActivity.isAgree = false
                        mViewModel.dealFriendRequest(friendRequest.id, false)
                    }
                }

            }
            (getView(R.id.rv_request) as RecyclerView).adapter = adapter
            // Load-more reuses the current lastId, so the next page starts after the last received
            // request.
            loadMoreModule.setOnLoadMoreListener {
                refreshData()
            }
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            this.setOnItemClickListener { adapter, view, position ->
                val obj = adapter.data[position]
                // Adapter data is read untyped here, so only FriendRequest items open the profile
                // dialog.
                val friendRequest = if (obj is FriendRequest) obj else null
                friendRequest?.let {
                    //查看个人资料
                    UserInfoDialogFragment.newInstance(it.uid,"").show(supportFragmentManager,"PersonalInfo")
                }
            }
        }
    }
    private fun refreshData() {
        (getView(R.id.swipeLayout) as SwipeRefreshLayout).isRefreshing = false
        adapter.loadMoreModule.isEnableLoadMore = true
        loadData(lastId)
    }

    override fun getLayoutId(): Int = R.layout.activity_friend_request

    /**
     * Caches found views by id. A null lookup is not cached, so a missing id is searched again on
     * every call.
     */
    private fun getView(id:Int):View?{
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}

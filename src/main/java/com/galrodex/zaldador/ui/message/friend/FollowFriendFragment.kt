/*
 * Shows a paged, pull-to-refresh list of followed users and opens a user's page when a row is
 * tapped. reloadData clears the cursor and asks the view model for a page. observeData receives
 * the result and either replaces or appends rows, depending on whether the cursor was blank, then
 * stores the next cursor for load-more. nextCursor is shared by the request and result paths, and
 * needsRefresh is set by a bus event and used up in onResume. Other bus events update avatar
 * frames or remove blocked users in place, with no new request.
 */
package com.galrodex.zaldador.ui.message.friend

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentFollowFriendBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getColorCompat
import com.galrodex.zaldador.ext.navigate
import com.galrodex.zaldador.ui.message.FollowAdapter
import com.galrodex.zaldador.ui.message.FriendsViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.AvatarFrameIconChange
import com.galrodex.mvvm.ext.parseState
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 关注的好友列表
 */
class FollowFriendFragment : BaseFragment<FriendsViewModel, FragmentFollowFriendBinding>() {
    /**
     * Set by friend-request bus events and cleared in onResume, so the list reloads once on the
     * next return to the page rather than at once.
     */
    private var needsRefresh = false
    private var followAdapter: FollowAdapter = FollowAdapter(mutableListOf())
    /**
     * Paging cursor. When blank, the next result is a first page that replaces the list; otherwise
     * results are appended. It is set from next_cursor after each success and cleared by
     * reloadData.
     */
    var nextCursor = ""

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        onRefresh()
    }

    private fun onLoadMore() {
        // Stops the pull-to-refresh spinner so it does not show alongside the load-more footer.
        binding.swipeRefresh.isRefreshing = false
        followAdapter.loadMoreModule.isEnableLoadMore = true
        // Uses the stored nextCursor, so it fetches the page after the last one shown.
        requestFollowList()
    }

    private fun onRefresh() {
        reloadData()
    }

    override fun initStatusBar() {
        setStatusBar(R.color.white)
    }

    private fun onAddFriendRequest(userID: String?) {
        // The id is not used; any such event just marks the list as stale.
        needsRefresh = true
    }

    private fun onAvatarFrameChanged(change: AvatarFrameIconChange?) {
        // The event is ignored unless both the user id and the icon are non-empty.
        if (change != null && !TextUtils.isEmpty(change.userID) && !TextUtils.isEmpty(change.avatar_frame_icon)) {
            followAdapter.changeAvatarFrameIcon(change.userID, change.avatar_frame_icon)
        }
    }

    private fun onUserBlocked(userID: String?) {
        if (!TextUtils.isEmpty(userID)) {
            // This is the adapter's own backing list, so removing from it changes what the adapter
            // shows.
            val removeIterator = followAdapter.data
            val iterator = removeIterator.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (TextUtils.equals(item.user.id, userID)) {
                    // At most one row is removed; the loop breaks right after, so the iterator is
                    // not advanced after the list has changed.
                    removeIterator.remove(item)
                    followAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    override fun observeData() {
        viewModel.getFollowsResult.observe(this) { state ->
            parseState(state, { result ->
                binding.swipeRefresh.isRefreshing = false
                // A blank cursor means this result answers reloadData, for example after a pull to
                // refresh; a non-blank one means it answers onLoadMore.
                if (nextCursor.isBlank()) {
                    val follow = result.follows
                    if (follow != null) {
                        followAdapter.setList(follow)
                    } else {
                        // A null first page empties the list and ends paging.
                        followAdapter.setList(null)
                        followAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                } else {
                    // A null later page adds nothing but still goes on to the cursor check below.
                    result.follows?.let { followAdapter.addData(it) }
                }
                // Example: the first page returns next_cursor "c2", so nextCursor becomes "c2" and
                // the next load-more requests from "c2". A page with a null next_cursor ends the
                // footer and turns load-more off.
                val cursorId = result.next_cursor
                if (cursorId != null) {
                    nextCursor = cursorId
                    followAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    followAdapter.loadMoreModule.isEnableLoadMore = false
                    followAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }, {
                binding.swipeRefresh.isRefreshing = false
                ToastUtils.showShort(it.errorMsg)
                // Shows the footer's failed state; the rows already shown are kept.
                followAdapter.loadMoreModule.loadMoreFail()
            })
            // Runs after both success and error; the empty view is built once and only shows when
            // the list has no rows.
            if (!followAdapter.hasEmptyView()) {
                val emptyView = createEmptyView(
                    layoutInflater,
                    imageRes = R.drawable.ic_empty_friend,
                    textRes = R.string.friend_empty_hint,
                    marginTop = 211f,
                    textMarginTop = 6f
                )
                followAdapter.setEmptyView(emptyView)
            }
        }
    }

    /** The first page, when the page first shows. */
    override fun lazyLoadData() = reloadData()

    override fun reloadData() {
        // Clearing the cursor first makes the next result replace the list instead of appending to
        // it.
        nextCursor = ""
        requestFollowList()
    }

    private fun requestFollowList() {
        // page is always 1; the position in the list is carried only by nextCursor.
        viewModel.getUserFollowsList(nextCursor, page = 1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        observeEvents()
        binding.setClickHandler(ClickHandler())
        initTitleBar()
        binding.rvFriend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        followAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        binding.rvFriend.adapter = followAdapter
        followAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        // Load-more fires on its own when the list is scrolled to the end, and also when the first
        // page does not fill the screen.
        followAdapter.loadMoreModule.isAutoLoadMore = true
        followAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // The spinner shows until the first result or error turns it off.
        binding.swipeRefresh.isRefreshing = true
        binding.swipeRefresh.setOnRefreshListener(refreshListener)

        val conversionEntityUtils = ConversionEntityUtils
        setPageProperties(
            conversionEntityUtils.gainPageProperties(
                EventPageProperties.FRIEND,
                EventPageProperties.FRIEND_FOLLOW_CONTACT
            )
        )
        trackViewScreen(
            "",
            EventPageProperties.FRIEND,
            EventPageProperties.FRIEND_FOLLOW_CONTACT
        )
    }

    private fun observeEvents() {
        // Each bus observer is tied to this fragment's lifecycle, so it stops with the fragment.
        LiveEventBus.get("BUS_KEY_HAS_ADD_FRIEND_REQUEST", String::class.java).observe(this) {userID ->
            onAddFriendRequest(userID)
        }
        LiveEventBus.get("BUS_KEY_AVATAR_FRAME_ICON_CHANGE", AvatarFrameIconChange::class.java).observe(this) {change ->
            onAvatarFrameChanged(change)
        }
        LiveEventBus.get("BUS_ADD_IN_BLACK_LIST", String::class.java).observe(this) {userID ->
            onUserBlocked(userID)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = followAdapter.getItem(position)
        item?.let {
            // Opens the tapped user's page and passes this page's name as the source.
            navigate(userId = it.user.id, fromPage = pageName)
        }
    }

    private fun onBackClick(view: View) {
        navigateBack()
    }

    override fun initTitleBar() {
        binding.titleLayout.apply {
            findViewById<ImageView>(R.id.iv_navigation_back).setOnClickListener {
                onBackClick(it)
            }
            setBackgroundColor(getColorCompat(R.color.white))
            findViewById<TextView>(R.id.tv_navigation_title).text = getString(R.string.contact_title)
        }
    }

    override fun onResume() {
        super.onResume()
        // Several friend-request events while the page was hidden lead to a single reload here.
        if (needsRefresh) {
            reloadData()
            needsRefresh = false
        }
    }

    inner class ClickHandler {

    }

    override fun getLayoutId() = R.layout.fragment_follow_friend
}

/*
 * Shows the signed-in user's friend list with an online count and a friend-request badge, and in
 * share mode (shareType 1) forwards an activity share message to whichever friend is tapped.
 * initView reads the arguments, wraps the list in a LoadSir load state, wires the adapter and
 * pull-to-refresh, then subscribes to bus events. initData starts both loads, and createObserver
 * applies their results. The friends list is shared by the adapter, the bus handlers and the item
 * click handler. A failed list load swaps in an error view and disables pull-to-refresh until the
 * user retries or a later load succeeds.
 */
package com.galrodex.zaldador.ui.message

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentFriendsBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.sendShareActivityToC2C
import com.galrodex.zaldador.ext.setErrorBackground
import com.galrodex.zaldador.ext.setErrorText
import com.galrodex.zaldador.ext.setRetryClick
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.widget.loadCallBack.ErrorCallback
import com.galrodex.model.bean.User
import com.galrodex.model.bean.mqtt.FriendOnlineBean
import com.galrodex.model.bean.mqtt.FriendRelationChangeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.mvvm.network.manager.NetState
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity
import java.io.Serializable

class FriendsFragment : BaseFragment<FriendsViewModel, FragmentFriendsBinding>() {
    private var shareType: Int = 0 // 1：转发消息时选择好友
    /**
     * Stays null unless shareType is 1 and the share argument is a CustomShareActivity.
     */
    private var shareActivity: CustomShareActivity? = null
    private var loadService: LoadService<Any>? = null
    /**
     * Changed only in place with clear and addAll and never reassigned, because the adapter is
     * given this same instance when it is built.
     */
    private var friends = ArrayList<User>()
    private var adapter: FriendAdapter = FriendAdapter(friends)

    companion object {
        // The two keys are read back in initView. A shareType of 1 turns on share mode, and any
        // other value gives the normal list.
        fun newInstance(shareType: Int, shareClass: Serializable?): FriendsFragment {
            val fragment = FriendsFragment()
            val args = Bundle()
            args.putInt("KEY_SHARE_TYPE", shareType)
            args.putSerializable("KEY_SHARE_CLASS", shareClass)
            fragment.arguments = args
            return fragment
        }
    }

    private fun requestFriends() {
        viewModel.loadFriendList()
    }

    /**
     * Acts only in share mode. An argument of another type leaves shareActivity null but still
     * hides the new-friend and blacklist rows. It calls requireView, so it must run after the view
     * exists, as it does from initView.
     */
    private fun applyShareArguments(serializable: Serializable?) {
        if (shareType == 1) {
            shareActivity = if (serializable is CustomShareActivity) {
                serializable
            } else {
                null
            }
            requireView().findViewById<LinearLayout>(R.id.ll_new_friend).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_blacklist).visibility = View.GONE
        }
    }

    /**
     * Recounts from the local list. For example, three friends with two online gives the arguments
     * (2, 3). A full list load instead uses the server's online_count and count.
     */
    private fun updateOnlineCount() {
        val onlineCount = friends.count { it.is_online }
        requireView().findViewById<TextView>(R.id.tv_friend_count).text =
            getString(R.string.all_friend_count, onlineCount, friends.size)
    }

    private fun showErrorView() {
        // Pull-to-refresh stays disabled while the error view is shown. The retry click or a later
        // successful load turns it back on.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        // Retry asks for fresh data and switches to the content view at once, without waiting for
        // the result.
        loadService?.setRetryClick({
            initData()
            showContentIfNeeded()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = true
        })
        loadService?.setErrorBackground(R.color.bg_secondary)
        // The message depends on connectivity at the moment of failure: network_lost when there is
        // no network, otherwise get_data_failed.
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            loadService?.setErrorText(getString(R.string.network_lost))
        } else {
            loadService?.setErrorText(getString(R.string.get_data_failed))
        }
        loadService?.showCallback(ErrorCallback::class.java)
    }

    private fun showContentIfNeeded() {
        // Calls showSuccess only when another callback, such as the error view, is showing.
        if (loadService?.currentCallback != SuccessCallback::class.java) {
            loadService?.showSuccess()
        }
    }

    private fun observeLiveEvents() {
        // Updates only the first friend with a matching uid. An unknown uid changes nothing in the
        // list, but the adapter and the count header still refresh.
        LiveEventBus.get("BUS_KEY_FRIEND_ONLINE", FriendOnlineBean::class.java)
            .observe(this) {
                for (friend in friends) {
                    if (it.friend_uid == friend.uid) {
                        friend.is_online = it.is_online
                        break
                    }
                }
                adapter.notifyDataSetChanged()
                updateOnlineCount()
            }
        LiveEventBus.get("BUS_KEY_REFRESH_FRIEND_LIST", Boolean::class.java)
            .observe(this) {
                // Only true triggers a reload. A false post is ignored.
                if (it) {
                    requestFriends()
                }
            }

        LiveEventBus.get("BUS_FRIEND_RELATION_CHANGE", FriendRelationChangeBean::class.java)
            .observe(this) {
                if (it != null) {
                    // Statuses -1 and 1 reload the list. Any non-null relation event refreshes the
                    // request summary, whatever its status.
                    if (it.status == -1 || it.status == 1) {
                        requestFriends()
                    }
                    viewModel.loadFriendRequestSummary()
                }
            }
    }

    override fun createObserver() {
        viewModel.friendRequestSummaryResult.observe(this, {
            parseState(it, onSuccess = {
                val friendRequestCount = it.count ?: 0
                if (friendRequestCount == 0) {
                    requireView().findViewById<TextView>(R.id.tv_friend_request_count).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_friend_request_count_more).visibility = View.GONE
                } else if (friendRequestCount in 1..99) {
                    requireView().findViewById<TextView>(R.id.tv_friend_request_count).text = (it.count ?: 0).toString()
                    requireView().findViewById<TextView>(R.id.tv_friend_request_count).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_friend_request_count_more).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_friend_request_count).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_friend_request_count_more).visibility = View.VISIBLE
                }
                LiveEventBus.get<Int>("BUS_FRIEND_REQUEST_COUNT_UNREAD").post(it.count ?: 0)
            }, onError = {
                ToastUtils.showShort(it.errorMsg)
            })
        })

        viewModel.friendListResult.observe(this, {
            parseState(it, onSuccess = {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                showContentIfNeeded()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isEnabled = true
                requireView().findViewById<TextView>(R.id.tv_friend_count).text =
                    getString(R.string.all_friend_count, it.online_count, it.count)
                friends.clear()
                if (it.users != null && it.users.size > 0) {
                    // A null or empty users list leaves friends empty, and the adapter's empty
                    // view then covers the list.
                    friends.addAll(it.users)
                }
                adapter.notifyDataSetChanged()
                //空布局
                if (!adapter.hasEmptyView()) {
                    adapter.setEmptyView(
                        createEmptyView(
                            layoutInflater, imageRes = R.drawable.ic_friend_empty,
                            textRes = R.string.friend_empty_hint, marginTop = 100f, textSize = 12f
                        )
                    )
                }
            }, onError = {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                ToastUtils.showShort(it.errorMsg)
                showErrorView()
            })
        })
    }

    /**
     * The single reload path, shared by pull-to-refresh, retry, the activity result and network
     * reconnect. It always reloads both the list and the request summary.
     */
    override fun initData() {
        requestFriends()
        viewModel.loadFriendRequestSummary()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Missing arguments fall back to 0, which is normal mode.
        shareType = arguments?.getInt("KEY_SHARE_TYPE")?: 0
        applyShareArguments(arguments?.getSerializable("KEY_SHARE_CLASS"))
        // Must be set before any failure reaches showErrorView. Its calls go through safe calls on
        // loadService and are skipped while it is null.
        loadService = LoadSir.getDefault().register(requireView().findViewById<LinearLayout>(R.id.ll_friends))
        mDatabind.setClickHandler(ClickHandler())
        requireView().findViewById<RecyclerView>(R.id.rv_friend).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // position indexes friends directly. In share mode a successful send shows a toast and
        // finishes the host activity. A failed send only shows a toast and stays on the list.
        // Otherwise the tap opens the friend's info dialog.
        adapter.setOnItemClickListener { _, _, position ->
            context?.let {
                if (shareType == 1) {
                    sendShareActivityToC2C(friends[position].uid,
                        friends[position].nickname,
                        shareActivity,
                        object : IUIKitCallback<TUIMessageBean?> {
                            override fun onSuccess(data: TUIMessageBean?) {
                                ToastUtils.showShort(R.string.forward_success)
                                requireActivity().finish()
                            }

                            override fun onError(module: String, errCode: Int, errMsg: String) {
                                ToastUtils.showShort(R.string.send_failed)
                            }
                        })
                } else {
                    UserInfoDialogFragment.newInstance(friends[position].uid, "").show(childFragmentManager, "PersonalInfo")
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_friend).adapter = adapter
        // The spinner shows from the start and stays on until a list result turns it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(refreshListener)
        // The observers are tied to this fragment's lifecycle through observe(this).
        observeLiveEvents()
    }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both the request code and the result code match these values.
        if (requestCode == 10073 && resultCode == 10074) {
            initData()
        }
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
        // Only a change to connected reloads. A disconnect is ignored.
        if (netState.isConnected) {
            initData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_friends
    }

    /**
     * Handed to the data binding in initView, so the layout calls these methods.
     */
    inner class ClickHandler {
        fun onBackClick() {
            activity?.finish()
        }

        fun onBlacklistClick() {
            BlacklistActivity.start(requireContext())
        }

        fun onAddFriendClick() {
            // Passes this fragment as the owner of the for-result start.
            context?.let { FriendRequestActivity.startForResult(this@FriendsFragment, it) }
        }
    }
}

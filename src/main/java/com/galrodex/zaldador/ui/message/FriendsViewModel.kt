package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.FollowBean
import com.galrodex.model.bean.FriendListBean
import com.galrodex.model.bean.FriendRequestSummaryBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** The friend list, the count of friend requests waiting, and the users the user follows. */
class FriendsViewModel : BaseViewModel() {

    val friendListResult = MutableLiveData<ResultState<FriendListBean>>()
    val friendRequestSummaryResult = MutableLiveData<ResultState<FriendRequestSummaryBean>>()
    val getFollowsResult = MutableLiveData<ResultState<FollowBean>>()

    /** GET /user/v1/friends */
    fun loadFriendList() {
        request({ apiService().getFriends() }, friendListResult)
    }

    /** GET /user/v1/friend/request/summary */
    fun loadFriendRequestSummary() {
        request({ apiService().getFriendRequestSummary() }, friendRequestSummaryResult)
    }

    /** GET /user/v1/follows: a page after the cursor ("" = the first). */
    fun getUserFollowsList(cursor: String, page: Int = 1, limit: Int = 20) {
        request({ apiService().getFollows(cursor, limit, page) }, getFollowsResult)
    }
}

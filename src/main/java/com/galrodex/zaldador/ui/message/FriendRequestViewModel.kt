package com.galrodex.zaldador.ui.message

import androidx.lifecycle.MutableLiveData
import com.galrodex.model.bean.FriendRelationBean
import com.galrodex.model.bean.FriendRequestListBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/** Friend requests received (paged after the last id), agreeing or refusing one, and the relation to a user. */
class FriendRequestViewModel : BaseViewModel() {

    val friendRequestResult = MutableLiveData<ResultState<FriendRequestListBean>>()
    val dealRequestResult = MutableLiveData<ResultState<Void>>()
    val friendRelationResult = MutableLiveData<ResultState<FriendRelationBean>>()

    /** GET /user/v1/friend/requests: the requests after lastId ("0" = from the newest). */
    fun getFriendRequestList(lastId: String, limit: Int, isShowDialog: Boolean) {
        request({ apiService().getFriendRequests(lastId, limit) }, friendRequestResult, isShowDialog)
    }

    /** POST /user/v1/friend/request/deal: agree (the two become friends) or refuse. */
    fun dealFriendRequest(requestId: String?, agree: Boolean) {
        request({ apiService().dealFriendRequest(requestId ?: "", if (agree) 1 else 2) }, dealRequestResult, true)
    }

    /** GET user/v1/relation: friends, a request waiting, online. */
    fun getFriendRelation(userId: String) {
        request({ apiService().getFriendRelation(userId, 0, "", "", "", 0) }, friendRelationResult)
    }
}

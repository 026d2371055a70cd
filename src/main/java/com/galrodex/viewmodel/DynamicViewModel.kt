/*
 * Feed screens use this view model to run server requests and publish each outcome to observers.
 * Each public method hands the `request` helper two things: a block that makes one server call
 * with the method's arguments, and the MutableLiveData field that belongs to that operation. UI
 * code observes the fields, not the methods. The fields are the only shared state, and each is
 * written only by the method, or the family of list wrappers, that targets it. A few methods check
 * their input first and return without any request, which leaves their field unchanged.
 */
package com.galrodex.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ActivityDisplay
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.CollectCircleFilter
import com.galrodex.model.bean.DeleteLogicBean
import com.galrodex.model.bean.DynamicAtMemberListBean
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.model.bean.DynamicHelperPageBean
import com.galrodex.model.bean.DynamicSearchHot
import com.galrodex.model.bean.DynamicTopicBean
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikePageBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.model.bean.PublishActivityTipBean
import com.galrodex.model.bean.ServerTopicListBean
import com.galrodex.model.bean.ShareDynamicBean
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.request
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.network.apiService

/**
 * Calls do not depend on each other and may run in any order. The outcome of each call arrives
 * only through the field that call passes to `request`.
 */
class DynamicViewModel : BaseViewModel() {
    /**
     * There is one field per operation, so the outcome of each operation can be observed on its
     * own. Paired actions such as pin/cancelPin or like/cancelLike write to separate fields, even
     * when they share a result type.
     */
    val publishResult = MutableLiveData<ResultState<MineActivity>>()
    val reeditResult = MutableLiveData<ResultState<MineActivity>>()
    val activityDetail = MutableLiveData<ResultState<ActivityV1>>()
    /** A post shown from its list item, where its detail does not load. */
    val mineActivityResult = MutableLiveData<ResultState<MineActivity>>()
    val hotSearch = MutableLiveData<ResultState<DynamicSearchHot>>()
    val commentPage = MutableLiveData<ResultState<DynamicCommentPageBean>>()
    val replyPage = MutableLiveData<ResultState<DynamicCommentPageBean>>()
    val commentResult = MutableLiveData<ResultState<DynamicComment>>()
    val replyResult = MutableLiveData<ResultState<DynamicComment>>()
    val deleteCommentResult = MutableLiveData<ResultState<DeleteLogicBean>>()
    val pinResult = MutableLiveData<ResultState<PinLogicBean>>()
    val cancelPinResult = MutableLiveData<ResultState<PinLogicBean>>()
    val likePage = MutableLiveData<ResultState<LikePageBean>>()
    val likeResult = MutableLiveData<ResultState<LikeLogicBean>>()
    val cancelLikeResult = MutableLiveData<ResultState<LikeLogicBean>>()
    /**
     * The ask, vote and like results all carry LikeLogicBean, but each is posted to its own field,
     * so an observer of voteResult never sees an askResult value.
     */
    val askResult = MutableLiveData<ResultState<LikeLogicBean>>()
    val cancelAskResult = MutableLiveData<ResultState<LikeLogicBean>>()
    val voteResult = MutableLiveData<ResultState<LikeLogicBean>>()
    val cancelVoteResult = MutableLiveData<ResultState<LikeLogicBean>>()
    val helperPage = MutableLiveData<ResultState<DynamicHelperPageBean>>()
    val topResult = MutableLiveData<ResultState<Void>>()
    val cancelTopResult = MutableLiveData<ResultState<Void>>()
    val quintessenceResult = MutableLiveData<ResultState<Void>>()
    val cancelQuintessenceResult = MutableLiveData<ResultState<Void>>()
    val essenceResult = MutableLiveData<ResultState<Void>>()
    val cancelEssenceResult = MutableLiveData<ResultState<Void>>()
    val deleteResult = MutableLiveData<ResultState<Void>>()
    val shareDynamic = MutableLiveData<ResultState<ShareDynamicBean>>()
    /**
     * This field is shared by loadDynamicList and every loadDynamicListTypeN wrapper. Whichever
     * request last updates it is what observers see, whatever the list type was.
     */
    val dynamicList = MutableLiveData<ResultState<MineActivityListBean>>()
    val visibleResult = MutableLiveData<ResultState<Void>>()
    val channelResult = MutableLiveData<ResultState<Void>>()
    /**
     * checkLink and checkLinkIgnoreFilter return the same bean type but write to separate fields.
     * This lets a screen tell which check produced a given answer.
     */
    val checkLinkResult = MutableLiveData<ResultState<CheckLinkBean>>()
    val checkLinkIgnoreResult = MutableLiveData<ResultState<CheckLinkBean>>()
    /**
     * Only addFriend writes this field, whichever apply way or loading flag the caller chose.
     */
    val friendApplyResultField  = MutableLiveData<ResultState<Void>>()

    val serverTopicList = MutableLiveData<ResultState<ServerTopicListBean>>()
    val favoritesResult = MutableLiveData<ResultState<Void>>()
    val dynamicTopic = MutableLiveData<ResultState<DynamicTopicBean>>()
    val channelCatalog = MutableLiveData<ResultState<ActivityDisplay>>()
    val publishTip = MutableLiveData<ResultState<PublishActivityTipBean>>()
    val atMemberList = MutableLiveData<ResultState<DynamicAtMemberListBean>>()
    val searchAtMemberList = MutableLiveData<ResultState<DynamicAtMemberListBean>>()
    val favoriteCircles = MutableLiveData<ResultState<CollectCircleFilter>>()
    val videoList = MutableLiveData<ResultState<VideoActivityListBean>>()
    val reportResult = MutableLiveData<ResultState<Void>>()

    /**
     * 加载发布动态提示
     */
    fun loadPublishActivityTip(circleId: String?) {
        // If circleId is null, empty or whitespace, the method returns before any request.
        // publishTip keeps its previous value and observers get no new state. After the check the
        // compiler treats circleId as non-null.
        if (circleId.isNullOrBlank()) return
        request({ apiService().getPublishActivityTip(circleId) }, publishTip)
    }

    /**
     * 获取 @人列表
     */
    fun loadDynamicAtMembers(pageSize: Int, cursor: String, type: Int) {
        // The cursor and type are passed through unchanged, and every page lands in atMemberList.
        // Callers must track which cursor produced the value they observe.
        request({ apiService().getAtUserList(pageSize, cursor, null, type) }, atMemberList)
    }

    /**
     * 模糊搜索 @人列表
     */
    fun loadSearchAtMembers(pageSize: Int, cursor: String, pageToken: String?, type: Int) {
        // This is kept apart from atMemberList so that search pages and plain list pages never
        // overwrite each other. pageToken may be null and is forwarded as is.
        request(
            { apiService().getAtUserList(pageSize, cursor, pageToken, type) },
            searchAtMemberList
        )
    }

    /**
     * The method takes no arguments and uses request's default options. Its result goes to
     * favoriteCircles.
     */
    fun loadFavoritesActivityCircles() {
        request({ apiService().getFavoriteActivityCircles() }, favoriteCircles)
    }

    /**
     * There is no guard here, so an empty activityId is still sent. The outcome is posted to
     * favoritesResult.
     */
    fun addFavorites(activityId:String){
        request({ apiService().addFavoriteActivity(activityId) }, favoritesResult)
    }

    /**
     * 根据圈子获取  分类和标签
     */
    fun loadChannelCatalog(serverId: String?, circleId: String?,keyword: String?) {
        // Both serverId and circleId must be non-blank, or nothing is requested. keyword may still
        // be null and is forwarded as is.
        if (serverId.isNullOrBlank() || circleId.isNullOrBlank()) return
        request(
            { apiService().getChannelCatalog(serverId, circleId,keyword) },
            channelCatalog
        )
    }

    /**
     * 删除动态
     */
    fun deleteDynamic(id: String) {
        // The third argument is the loading flag (addFeedComment passes its own `loading`
        // parameter in this position). Here it is fixed to true.
        request({ apiService().deleteActivity(id) }, deleteResult, true, "")
    }

    /**
     * 获取评论列表
     */
    fun loadFeedCommentPage(
        topic_id: String,
        type: Int,
        pageNum: Int,
        cursor: String,
        comment_id: String
    ) {
        // The loading flag is false, so paging comments does not go through the loading path.
        // comment_id is forwarded so the server can relate the page to a given comment.
        request(
            { apiService().getCommentPage(topic_id, type, pageNum, cursor, "", comment_id) },
            commentPage, false, ""
        )
    }

    /**
     * 获取评论回复列表
     */
    fun loadFeedCommentReply(
        topic_id: String,
        type: Int,
        pageNum: Int,
        cursor: String,
        pid: String = "",
        child_id: String = ""
    ) {
        // pid and child_id default to empty strings when the caller omits them. Reply pages go to
        // replyPage, never to commentPage.
        request(
            { apiService().getCommentPage(topic_id, type, pageNum, cursor, pid, child_id) },
            replyPage, false, ""
        )
    }

    /**
     * @param id  评论id
     */
    fun deleteFeedComment(id: String) {
        // The loading flag is fixed to true, as for deleting a whole feed item. The result goes to
        // deleteCommentResult.
        request({ apiService().deleteComment(id) }, deleteCommentResult, true, "")
    }

    /**
     * 发表评论
     */
    fun addFeedComment(
        topic_id: String,
        type: Int,
        content: String,
        picture: String,
        content_link: String = "",
        topicIds: Array<String>?,
        loading: Boolean = true
    ) {
        // The caller chooses `loading`, which defaults to true. content_link defaults to an empty
        // string. topicIds may be null and is passed straight through.
        request({ apiService().addFeedComment(topic_id, type, content, picture = picture, content_link = content_link, at_user_ids = topicIds) }, commentResult, loading, "")
    }

    /**
     *
     * @param pid  评论id
     * @param replied_id  要回复的用户id
     */
    fun addFeedCommentReply(
        topic_id: String,
        type: Int,
        content: String,
        pid: String = "",
        replied_id: String = "",
        picture: String = "",
        content_link: String = "",
        topicIds: Array<String>?,
        loading: Boolean = true
    ) {
        // Arguments are forwarded in declared order. Callers that use named arguments for pid,
        // replied_id or picture rely on those defaults being empty strings.
        request(
            { apiService().addFeedComment(topic_id, type, content, pid, replied_id, picture, content_link, topicIds) },
            replyResult,
            loading,
            ""
        )
    }

    /**
     * pin
     */
    fun addPinComment(activity_id: String, comment_id: String) {
        // Pinning and unpinning both run with loading false. Each posts to its own field, so a
        // fast toggle produces two separate observations.
        request({ apiService().pinComment(activity_id, comment_id, 1) }, pinResult, false, "")
    }

    /**
     * cancelPin
     */
    fun cancelPinComment(activity_id: String, comment_id: String) {
        request({ apiService().pinComment(activity_id, comment_id, 2) }, cancelPinResult, false, "")
    }

    /**
     * 与 ask reference 同款问题
     */
    fun askSameQuestion(topic_id: String) {
        // This call and its cancel use request's default options, unlike the like calls below,
        // which pass loading false explicitly.
        request({ apiService().askSameQuestion(topic_id) }, askResult)
    }

    /**
     * 取消问反馈
     */
    fun cancelAskSameQuestion(topic_id: String) {
        request({ apiService().cancelAskSameQuestion(topic_id) }, cancelAskResult)
    }

    /**
     * 投票
     */
    fun vote(id: String?) {
        // A null id skips the request entirely, so voteResult is not updated. A non-null id is
        // sent unchanged.
        id?.run { request({ apiService().vote(id) }, voteResult) }
    }

    /**
     * 取消投票
     */
    fun cancelVote(id: String?) {
        // This applies the same null rule as vote. A null id leaves cancelVoteResult untouched.
        id?.run { request({ apiService().cancelVote(id) }, cancelVoteResult) }
    }

    /**
     * 加载点赞列表
     */
    fun loadFeedLikePage(
        topic_id: String,
        type: Int,
        pageNum: Int,
        cursor: String
    ) {
        // topic_id together with type picks what the like list belongs to. The page is posted to
        // likePage without loading.
        request({ apiService().getLikePage(topic_id, type, pageNum, cursor) }, likePage, false, "")
    }

    /**
     * 对当前评论或是动态点 赞
     */
    fun addFeedLike(topic_id: String, type: Int) {
        request({ apiService().addLike(topic_id, type) }, likeResult, false, "")
    }

    /**
     * 对当前评论或是动态点 取消赞
     */
    fun cancelFeedLike(topic_id: String, type: Int) {
        request({ apiService().removeLike(topic_id, type) }, cancelLikeResult, false, "")
    }

    /**
     * 活动分类帮助文档
     */
    fun loadActivityHelperPage(pageNum: Int, pageSize: Int, cursor: String) {
        // The order differs between signature and call. The method takes (pageNum, pageSize,
        // cursor) but calls the server with (pageSize, cursor, pageNum). Keep this mapping if
        // either side changes.
        request({ apiService().getActivityHelperPage(pageSize, cursor, pageNum) }, helperPage, false, "")
    }

    /**
     * 发布活动
     */
    fun publishDynamic(
        serverId: String,
        title: String? = null,
        desc: String?,
        coverImage: String?,
        channelImage: Array<String>? = null,
        video: String = "",
        videoThumbnail: String = "",
        type: Int,
        extendId: String = "",
        contentLink: String = "",
        topicIds: String = "",
        topicImages: Array<String>?
    ) {
        // All twelve arguments go through in declared order. title and channelImage default to
        // null, while video, videoThumbnail, extendId, contentLink and topicIds default to empty
        // strings. Loading is on.
        request(
            {
                apiService().createActivity(
                    serverId,
                    title,
                    desc,
                    coverImage,
                    channelImage,
                    video,
                    videoThumbnail,
                    type,
                    extendId,
                    contentLink,
                    topicIds,
                    topicImages
                )
            },
            publishResult,
            true,
            ""
        )
    }

    /**
     * 编辑动态
     */
    fun reeditDynamic(
        activity_id: String,
        title: String?,
        desc: String?,
        channelImage: Array<String>? = null,
        video: String = "",
        video_thumbnail: String = "",
        type: Int,
        extend_id: String = "",
        channelId: String? = null,
        contentLink: String,
        topicIds: String = "",
        topicImages: Array<String>?
    ) {
        // The argument list mirrors publishDynamic, except that it names an existing activity_id
        // and takes a nullable channelId. contentLink has no default here. The result is the
        // edited post.
        request(
            {
                apiService().updateActivity(
                    activity_id,
                    title,
                    desc,
                    channelImage,
                    video,
                    video_thumbnail,
                    type,
                    extend_id,
                    channelId,
                    contentLink,
                    topicIds,
                    topicImages
                )
            },
            reeditResult,
            true,
            ""
        )
    }

    /**
     * 加载圈子下热搜
     * @param circle_id   圈子id
     */
    fun loadHotSearchActivities(circle_id: String) {
        // The circle id is passed straight through. Results go to hotSearch without loading.
        request({ apiService().getHotSearchActivities(circle_id) }, hotSearch, false, "")
    }

    /**
     * 获取动态详情
     */
    fun loadActivityDetail(id: String, bottomType: Boolean = false) {
        // bottomType defaults to false and is forwarded to the detail call. Loading is off.
        request({ apiService().getActivityDetail(id, bottomType) }, activityDetail, false, "")
    }

    /**
     * 圈子置顶
     * @param activity_id   动态id
     * @param server_id   圈子id
     */
    fun topDynamic(activity_id: String, server_id: String) {
        // This takes (activity_id, server_id), but cancelTopDynamic below takes (server_id,
        // activity_id). Both are forwarded in that same order, so callers must match each
        // signature.
        request({ apiService().addTopActivity(activity_id, server_id) }, topResult)
    }

    /**
     * 取消圈子置顶
     */
    fun cancelTopDynamic(server_id: String, activity_id: String) {
        // Arguments are forwarded in the order server_id, activity_id. The result goes to
        // cancelTopResult, not topResult.
        request({ apiService().removeTopActivity(server_id, activity_id) }, cancelTopResult)
    }

    /**
     * 取标记为精华
     */
    fun markQuintessence(activity_id: String) {
        // Marking and unmarking use two separate server calls and two separate fields, both with
        // request's default options.
        request({ apiService().setActivityEssence(activity_id, true) }, quintessenceResult)
    }

    /**
     * 取消精华
     */
    fun cancelQuintessenceDynamic(activity_id: String) {
        request({ apiService().setActivityEssence(activity_id, false) }, cancelQuintessenceResult)
    }

    /**
     * 取标记为精华
     */
    fun essenceRecommend(activity_id: String) {
        // This pair is separate from the quintessence pair above. It has its own server calls and
        // its own fields, essenceResult and cancelEssenceResult.
        request({ apiService().setActivityRecommend(activity_id, true) }, essenceResult)
    }

    /**
     * 取消精华
     */
    fun cancelEssenceRecommend(activity_id: String) {
        request({ apiService().setActivityRecommend(activity_id, false) }, cancelEssenceResult)
    }



    /**
     * 加载分享信息
     */
    fun loadShareDynamic(activity_id: String) {
        // The share info is loaded without loading and posted to shareDynamic.
        request({ apiService().getActivityOutsideShareLink(activity_id) }, shareDynamic, false, "")
    }

    /**
     * 动态列表
     * @param pageSize 条数，默认20
     */
    fun loadDynamicList(
        type: Int,
        channelId: String?,
        userId: String?,
        topicId: String?,
        sortType: Int?,
        lastId: String? = "",
        groupId: String? = "",
        serverId: String?,
        pageSize: Int = 20,
        status: Int? = 0,
        hotType: Int? = null,
        searchText: String? = null,
        bizType: Int? = null
    ) {
        // The defaults are lastId "", groupId "", pageSize 20 and status 0, with hotType,
        // searchText and bizType null. All thirteen values go through in declared order, and every
        // result lands in dynamicList.
        request(
            {
                apiService().getDynamicList(
                    type,
                    serverId,
                    userId,
                    channelId,
                    sortType,
                    searchText,
                    topicId,
                    lastId,
                    pageSize,
                    null,
                    bizType,
                    groupId,
                    publishType = status
                )
            }, dynamicList, false, ""
        )
    }

    /**
     * 加载专题
     */
    fun loadDynamicListType6(serverId: String?, bizType: Int?, channelId: String?, lastId: String?, pageSize: Int) {
        // This calls the general loader with type 6, channelId as given, empty userId and topicId,
        // and sortType 0. Example: (s, 3, c, "x", 10) becomes type 6, lastId "x", serverId s,
        // pageSize 10, bizType 3. groupId and status take their defaults.
        loadDynamicList(6, channelId, "", "", 0, lastId, serverId = serverId, pageSize = pageSize, bizType = bizType)
    }

    /**
     * 以当前登录用户加载类型 8 的列表
     */
    fun loadDynamicListType8(serverId: String?, pageSize: Int) {
        // userId comes from CacheUtil.getUid2() at call time. No lastId is passed, so the default
        // is used.
        loadDynamicList(8, "", CacheUtil.getUid2(), "", 0, serverId = serverId, pageSize = pageSize)
    }

    /**
     * 以当前登录用户加载类型 11 的列表
     */
    fun loadDynamicListType11(serverId: String?, pageSize: Int) {
        // This is the same as the type 8 loader except for the type value, 11. It uses the cached
        // uid and the default lastId and groupId.
        loadDynamicList(11, "", CacheUtil.getUid2(), "", 0, serverId = serverId, pageSize = pageSize)
    }

    /**
     * The plaza: every server's posts (list type 11), paged by page number, into dynamicList.
     */
    fun loadPlazaDynamicList(page: Int, pageSize: Int) {
        request(
            {
                apiService().getDynamicList(
                    11, null, null, null, null, null, null, null, pageSize, page, null, null, publishType = null
                )
            }, dynamicList, false, ""
        )
    }

    /**
     * This is type 2 with the caller's uuid as userId, an empty channelId and topicId, and
     * sortType 0.
     */
    fun loadDynamicListType2(uuid: String?, serverId: String?, pageSize: Int) {
        loadDynamicList(2, "", uuid, "", 0, serverId = serverId, pageSize = pageSize)
    }

    // circle: one circle channel's posts, or one user's posts in a server (curQueryUid), sorted by
    // sortType (1 hottest, 2 newest), a page of limit after lastActivityId; read by ChannelDynamicFragment.
    val activityListLiveData = MutableLiveData<ResultState<MineActivityListBean>>()

    fun getChannelDynamics(
        moduleId: Int, serverId: String, curQueryUid: String = "", circleChannelId: String = "",
        sortType: Int, lastActivityId: String, limit: Int
    ) {
        request(
            {
                apiService().getDynamicList(
                    moduleId, serverId, curQueryUid, circleChannelId, sortType, null, null, lastActivityId, limit,
                    null, null, null, publishType = null
                )
            }, activityListLiveData, false, ""
        )
    }

    /**
     * 查询群聊邀请链接
     */
    fun checkLink(invite: Int, link: String) {
        // The invite flag and the link are forwarded unchanged. The result goes to checkLinkResult
        // with request's default options.
        request({ apiService().checkLink(invite, link) }, checkLinkResult)
    }

    /**
     * 查询非法邀请链接
     */
    fun checkLinkIgnoreFilter(link: String) {
        request({ apiService().checkActivityLink(link) }, checkLinkIgnoreResult)
    }

    /**
     *  修改动态所属频道
     */
    fun changeChannelBelongs(activity_id:String,old_circle_channel_id:String,new_circle_channel_id:String){
        // The method name differs from the server call, modifyChannelBelongs. Old and new channel
        // ids are passed in that order, with no loading.
        request(
            { apiService().moveActivityToChannel(activity_id,old_circle_channel_id,new_circle_channel_id) },
            channelResult, false, ""
        )
    }

    /**
     *  设置隐藏动态
     */
    fun setDynamicVisible(activity_id:String,visible:Int){
        // visible is sent as the raw Int the caller gives, with no range check. The result goes to
        // visibleResult.
        request(
            { apiService().setActivityVisible(activity_id,visible) },
            visibleResult, false, ""
        )
    }


    /**
     * id may be null, and there is no guard. It is forwarded as is to the topic list call.
     */
    fun loadServerTopicList(id: String?) {
        request({ apiService().getServerTopics(id) }, serverTopicList)
    }

    /**
     * applyWay defaults to AddFriendWayType.DEFAULT.value, and `loading` defaults to true. Both
     * are passed through to the apply call and its request.
     */
    fun addFriend(userId: String, applyWay: Int = AddFriendWayType.DEFAULT.value, loading: Boolean = true) {
        request({ apiService().followUser(userId, applyWay) }, friendApplyResultField, loading, "")
    }

    fun loadDynamicTopic(topicId:String){
        request({ apiService().getTopicDetail(topicId) }, dynamicTopic)
    }

    /**
     * Both ids are nullable and are forwarded without checks. The outcome goes to reportResult.
     */
    fun reportActivity(reportActivityId:String?,typeId:Int?){
        request({ apiService().getActivityAction(reportActivityId,typeId) }, reportResult)
    }

    /**
     *  加载视频
     */
    fun loadDynamicVideoList(
        channelId: String?,
        uuid: String?,
        sortType: Int?,
        status: Int,
        lastId: String?,
        groupId: String?,
        pageSize: Int = 10
    ) {
        // pageSize defaults to 10 here, unlike the default of 20 in loadDynamicList. This call
        // uses request's default options, with no explicit loading flag.
        request(
            {
                apiService().getVideoActivities(
                    groupId,
                    channelId,
                    sortType,
                    status,
                    uuid,
                    lastId,
                    pageSize
                )
            }, videoList
        )
    }

    // dynamic: the logged-in user's own posts (list type 2 with the cached uid), a page of pageSize
    // from the cursor lastId ("" for the first page); read by MyDynamicFragment.
    val mineActivityListState = MutableLiveData<ResultState<MineActivityListBean>>()

    fun getMineActivityList(pageSize: Int, lastId: String) {
        request(
            {
                apiService().getDynamicList(
                    2, null, CacheUtil.getUid2(), null, null, null, null, lastId, pageSize,
                    null, null, null, publishType = null
                )
            }, mineActivityListState, false, ""
        )
    }

    // dynamic: a post's detail that the detail screen binds as it arrives, besides activityDetail.
    val dynamicInfoResult = MutableLiveData<ResultState<ActivityV1>>()

    // dynamic: the publish screen's form of the two calls above (the channel id after the server
    // id, pictures and media nullable, topic ids comma-separated, no @-member ids); the same requests.
    fun publishDynamic(
        serverId: String, channelId: String?, title: String?, content: String?, pictures: Array<String?>?,
        video: String?, videoThumbnail: String?, type: Int, extendId: String?, contentLink: String, topicIds: String = ""
    ) = publishDynamic(
        serverId, channelId, title, content, pictures?.filterNotNull()?.toTypedArray(), video ?: "",
        videoThumbnail ?: "", type, extendId ?: "", contentLink, topicIds, null
    )

    fun reeditDynamic(
        activityId: String, title: String?, content: String?, pictures: Array<String?>?, video: String?,
        videoThumbnail: String?, type: Int, extendId: String?, channelId: String?, contentLink: String, topicIds: String = ""
    ) = reeditDynamic(
        activityId, title, content, pictures?.filterNotNull()?.toTypedArray(), video ?: "",
        videoThumbnail ?: "", type, extendId ?: "", channelId, contentLink, topicIds, null
    )

    // web: the dynamic helper list (DynamicHelperListActivity), paged by its last row's key as sort_id;
    // type 0 asks for every kind of entry.
    val dynamicHelperListResult get() = helperPage

    fun getDynamicHelperList(pageSize: Int, lastKey: String, lastCreatedAt: Long) {
        request({ apiService().getActivityHelperPage(pageSize, lastKey, 0) }, helperPage)
    }
}

/*
 * Describes, as a Retrofit interface, every HTTP call the app makes to its backend. Each suspend
 * method is one request: the annotation gives the verb and path, and the arguments become query
 * parameters, form fields, headers or a serialized body. Every reply is decoded into ApiResponse
 * around a bean type, with Void where only success matters. The interface holds no state, but many
 * methods come in pairs on one path with different verbs, such as like and unlike or follow and
 * unfollow. Paged lists take a cursor or page with a limit that the caller supplies on each
 * request.
 */
package com.galrodex.zaldador.network

import com.zaldador.utilslib.bean.AppFaceBean
import com.zaldador.utilslib.bean.CustomFaceItem
import com.galrodex.data.model.bean.ApiResponse
import com.galrodex.zaldador.ui.server.leftPanel.bean.AtAllTimesBean
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ActivityDisplay
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.AppBaseInfoBean
import com.galrodex.model.bean.AppOfficialFlagBean
import com.galrodex.model.bean.AppTokenBean
import com.galrodex.model.bean.BasePlatformInfo
import com.galrodex.model.bean.BindGameBase
import com.galrodex.model.bean.BindMethodList
import com.galrodex.model.bean.BlacklistBean
import com.galrodex.model.bean.CategorySortBody
import com.galrodex.model.bean.ChangeAccountBean
import com.galrodex.model.bean.ChannelAdminsBean
import com.galrodex.model.bean.ChannelManagerPage
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.ChannelSetting
import com.galrodex.model.bean.CharmBean
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.ChivalrousConfigsBean
import com.galrodex.model.bean.CircleChannelBase
import com.galrodex.model.bean.CircleForMoreV3
import com.galrodex.model.bean.CircleMemberList
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.CollectCircleFilter
import com.galrodex.model.bean.CreateChannelCategoryResult
import com.galrodex.model.bean.CreateChannelResult
import com.galrodex.model.bean.CreatePayOrderBean
import com.galrodex.model.bean.CustomFaceEntity
import com.galrodex.model.bean.DeleteLogicBean
import com.galrodex.model.bean.DiscoverPageBean
import com.galrodex.model.bean.DropChivalrousBean
import com.galrodex.model.bean.DynamicAtMemberListBean
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.model.bean.DynamicHelperPageBean
import com.galrodex.model.bean.DynamicSearchHot
import com.galrodex.model.bean.DynamicTopicBean
import com.galrodex.model.bean.FollowBean
import com.galrodex.model.bean.FriendActivityRed
import com.galrodex.model.bean.FriendRelationBean
import com.galrodex.model.bean.GameCardsManager
import com.galrodex.model.bean.GameListBean
import com.galrodex.model.bean.GameVipGiftResult
import com.galrodex.model.bean.GiftCardBean
import com.galrodex.model.bean.GiftListBean
import com.galrodex.model.bean.GoldRechargePageBean
import com.galrodex.model.bean.GroupKickOutBean
import com.galrodex.model.bean.GroupNotice
import com.galrodex.model.bean.GroupV2
import com.galrodex.model.bean.GuardListBean
import com.galrodex.model.bean.IMResultBean
import com.galrodex.model.bean.IdMemberList
import com.galrodex.model.bean.IdentityGroupSearchAddMemberList
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.JoinServerBean
import com.galrodex.model.bean.LikeLogicBean
import com.galrodex.model.bean.LikePageBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.model.bean.MemberSearchBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.MineActivityListBean
import com.galrodex.model.bean.OptionMemberList
import com.galrodex.model.bean.PayOrderStatusBean
import com.galrodex.model.bean.PersonalInfoBean
import com.galrodex.model.bean.PinLogicBean
import com.galrodex.model.bean.ProhibitionList
import com.galrodex.model.bean.PropBean
import com.galrodex.model.bean.ProtectorProtect
import com.galrodex.model.bean.PublishActivityTipBean
import com.galrodex.model.bean.QCosxmlResultBean
import com.galrodex.model.bean.QaQuickInstructionsBean
import com.galrodex.model.bean.QuickInstructionsBean
import com.galrodex.model.bean.RandomNicknameBean
import com.galrodex.model.bean.RankBean
import com.galrodex.model.bean.ReceivingGiftsBean
import com.galrodex.model.bean.RecommendAvatarBean
import com.galrodex.model.bean.RecommendGameCardList
import com.galrodex.model.bean.ReportTypeBean
import com.galrodex.model.bean.RobotClockin
import com.galrodex.model.bean.RobotPermissionsBean
import com.galrodex.model.bean.RobotStoreBean
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.model.bean.SendGiftBean
import com.galrodex.model.bean.ServerGroupListBean
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.model.bean.ServerInfo
import com.galrodex.model.bean.ServerListActivity
import com.galrodex.model.bean.ServerListBean
import com.galrodex.model.bean.ServerListWelfare
import com.galrodex.model.bean.ServerMemberNicknameListBean
import com.galrodex.model.bean.ServerMsgNotifyBean
import com.galrodex.model.bean.ServerResult
import com.galrodex.model.bean.ServerTopicListBean
import com.galrodex.model.bean.ShareDynamicBean
import com.galrodex.model.bean.ShareSubGroupBean
import com.galrodex.model.bean.SubGroupBean
import com.galrodex.model.bean.SubGroupRecommendGame
import com.galrodex.model.bean.SubscribeCircleBean
import com.galrodex.model.bean.TopMessageBean
import com.galrodex.model.bean.TrackPointListBean
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.UserSetBody
import com.galrodex.model.bean.FriendRequestSummaryBean
import com.galrodex.model.bean.FriendListBean
import com.galrodex.model.bean.FacePageBean
import com.galrodex.model.bean.VerifyCodeBean
import com.galrodex.model.bean.CategoryList
import com.galrodex.model.bean.BaseRoleInfo
import com.galrodex.model.bean.FriendRequestListBean
import com.galrodex.model.bean.ServerBlacklist
import com.galrodex.model.bean.RecommendServerBean
import com.galrodex.model.bean.UserCanSpeak
import com.galrodex.model.bean.UserFollowRecordBean
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.model.bean.UserPageBean
import com.galrodex.model.bean.VideoActivityListBean
import com.galrodex.model.bean.ViewableChannelList
import com.galrodex.model.bean.VipCenterBean
import com.galrodex.model.bean.WhoCanSeeBean
import com.galrodex.model.bean.WikiItemList
import com.galrodex.model.bean.local.ChannelSortBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime. Because every member is a suspend function, a
 * call suspends until the body is decoded, and like any Retrofit suspend method it throws instead
 * of returning on a non-successful HTTP status or a connection failure. Nullable query and field
 * arguments are left out of the request when null, while an empty string is still sent as a key
 * with no value.
 */
interface ApiService {
    /**
     * The IM group id is sent under the query name group_id, and the reply is decoded into
     * TopMessageBean.
     */
    @GET("/circle/v1/channel/get_conversation_info")
    suspend fun getConversationInfo(
        @Query("group_id") groupId: String
    ): ApiResponse<TopMessageBean>

    /**
     * The whole link is one query value, so Retrofit URL-encodes its reserved characters and a
     * link containing "?" or "&" does not split into extra parameters. joinGroup takes a link
     * string too, but as a form field on POST.
     */
    @GET("/server/v1/group/share_link_info")
    suspend fun getShareLinkInfo(
        @Query("link") link: String
    ): ApiResponse<ShareSubGroupBean>

    /**
     * The Int biz is converted with toString, so 2 is sent as biz=2. The group calls further down
     * (share, transfer, exit, admins, base_info) all carry the same id plus biz pair.
     */
    @GET("/server/v1/group/share_link")
    suspend fun getInviteLink(
        @Query("id") id: String,
        @Query("biz") biz: Int
    ): ApiResponse<InviteLinkBean>

    /**
     * Cursor paging: the caller passes the cursor string and page size on each request, and every
     * page decodes into ServerGroupListBean.
     */
    @GET("/server/v1/groups")
    suspend fun getServerGroups(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<ServerGroupListBean>

    /**
     * 获取快捷指令
     */
    @GET("/circle/v1/channel/shortcuts")
    suspend fun getChannelShortcuts(
        @Query("channel_id") channelId: String,
        @Query("need_robot_features") needRobotFeatures: Boolean
    ): ApiResponse<QuickInstructionsBean>

    /**
     * 调整圈子频道模块顺序
     */
    @FormUrlEncoded
    @PUT("/circle/v1/circle/dragsort")
    suspend fun sortCircles(
        @Field("id") id: String,
        @Field("order") order: Int
    ): ApiResponse<Void>

    /**
     * 删除用户组成员
     */
    @DELETE("/circle/v1/server/identity_group_members")
    suspend fun removeIdentityGroupMembers(
        @Query("group_id") groupId: String,
        @Query("uids") userIds: Array<String>?
    ): ApiResponse<Void>

    /**
     * 获取游客 token
     */
    @GET("/user/v1/generate_visitor_token")
    suspend fun getVisitorToken(): ApiResponse<AppTokenBean>

    /**
     * msg_seq is a Long, so large sequence numbers keep their full width. from_account is left out
     * of the form body when null instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("/circle/v1/group/msg/recall")
    suspend fun recallGroupMessage(
        @Field("gid") gid: String,
        @Field("msg_seq") msgSeq: Long,
        @Field("biz") biz: Int,
        @Field("from_account") fromAccount: String?
    ): ApiResponse<Void>

    /**
     * 获取目录信息
     */
    @GET("/server/v1/channel/catalog")
    suspend fun getChannelCatalog(
        @Query("server_id") serverId: String?,
        @Query("channel_id") channelId: String?,
        @Query("parent_id") parentId: String?
    ): ApiResponse<ActivityDisplay>

    /**
     * PUT with a form body, and the Int view mode is sent as its decimal string.
     * getChannelViewableMembers reads the matching member list from can_view_members.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/who_can_view")
    suspend fun setChannelViewMode(
        @Field("channel_id") channelId: String,
        @Field("view_mode") viewMode: Int
    ): ApiResponse<Void>

    /**
     * 获取福利信息
     */
    @GET("/server/v1/welfare")
    suspend fun getServerWelfare(
        @Query("server_id") ownerId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<ServerListWelfare>

    /**
     * 服务器更多首页所需数据
     */
    @GET("/circle/v1/server/info/page")
    suspend fun getServerInfoPage(
        @Query("id") id: String
    ): ApiResponse<ServerInfo>

    /**
     * 取消动态置顶
     */
    @DELETE("/feed/v1/circle/activity/top")
    suspend fun removeTopActivity(
        @Query("server_id") serverId: String,
        @Query("activity_id") activityId: String
    ): ApiResponse<Void>

    /**
     * 设置动态置顶
     */
    @FormUrlEncoded
    @POST("/feed/v1/circle/activity/top")
    suspend fun addTopActivity(
        @Field("activity_id") activityId: String,
        @Field("server_id") serverId: String
    ): ApiResponse<Void>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. The two forms only give the same URL when the base URL's path is the root.
     * unfollowUser uses the same relative path with DELETE and uid as a query.
     */
    @FormUrlEncoded
    @POST("user/v1/follow")
    suspend fun followUser(
        @Field("uid") uid: String,
        @Field("way") way: Int
    ): ApiResponse<Void>

    /**
     * Both ids are non-null Strings, so user_id and give_user_id always appear in the query.
     */
    @GET("/shop/gift/v1/new")
    suspend fun getNewReceivingGifts(
        @Query("user_id") userId: String,
        @Query("give_user_id") giveUserId: String
    ): ApiResponse<ReceivingGiftsBean>

    /**
     * Only keyword and cid are always sent, and rid, type, gid and biz drop out when null. For
     * example, type = null with biz = 1 gives keyword, cid and biz=1 but no type parameter.
     */
    @GET("/circle/v1/group/member/search")
    suspend fun searchGroupMembers(
        @Query("keyword") keyword: String,
        @Query("cid") cid: String,
        @Query("rid") rid: String?,
        @Query("type") type: Int?,
        @Query("gid") gid: String?,
        @Query("biz") biz: Int?
    ): ApiResponse<CircleMemberList>

    /**
     * 搜索推荐游戏圈
     */
    @GET("/server/v1/group/recommend_game_circle_list")
    suspend fun getRecommendGameCircleList(): ApiResponse<SubGroupRecommendGame>

    /**
     * 订阅圈子
     */
    @FormUrlEncoded
    @POST("/server/v1/subscribe_circle")
    suspend fun subscribeCircle(@Field("circle_id") circleId: String?): ApiResponse<Void>

    /**
     * 动态小助手
     */
    @GET("/feed/v2/activity_helper/page")
    suspend fun getActivityHelperPage(
        @Query("limit") limit: Int,
        @Query("sort_id") sortId: String,
        @Query("type") type: Int
    ): ApiResponse<DynamicHelperPageBean>

    /**
     * An Array field expands into one user_ids entry per element, so ["a","b"] becomes
     * user_ids=a&user_ids=b. A null array adds no user_ids field. Removing one admin goes through
     * removeGroupAdmin with DELETE.
     */
    @FormUrlEncoded
    @POST("/server/v1/group/admins")
    suspend fun addGroupAdmins(
        @Field("id") id: String,
        @Field("biz") biz: Int,
        @Field("user_ids") uids: Array<String>?
    ): ApiResponse<Void>

    /**
     * 获取推荐游戏卡片
     */
    @GET("/server/v1/game/get_game_recommend_card_list")
    suspend fun getRecommendGameCards(): ApiResponse<RecommendGameCardList>

    /**
     * 获取动态的分享链接
     */
    @GET("/feed/v1/activity/outside_share_link")
    suspend fun getActivityOutsideShareLink(
        @Query("activity_id") activityId: String
    ): ApiResponse<ShareDynamicBean>

    /**
     * 获取服务器的分享链接
     */
    @GET("/circle/v1/server/invite")
    suspend fun getServerInviteLink(
        @Query("id") id: String
    ): ApiResponse<InviteLinkBean>

    /**
     * 获取视频动态列表
     */
    @GET("/feed/v3/activities")
    suspend fun getVideoActivities(
        @Query("current_id") currentId: String?,
        // 当前圈子频道id
        @Query("circle_channel_id") circleChannelId: String?,
        @Query("order_type") orderType: Int?,
        @Query("type") type: Int,
        @Query("user_id") userId: String?,
        @Query("sort_id") sortId: String?,
        @Query("limit") limit: Int
    ): ApiResponse<VideoActivityListBean>

    /**
     * 转让群主
     */
    @FormUrlEncoded
    @POST("/server/v1/group/transfer")
    suspend fun transferGroupOwner(
        @Field("id") id: String,
        @Field("user_id") uid: String,
        @Field("biz") biz: Int
    ): ApiResponse<Void>

    /**
     * All three fields are nullable and each null one is left out. With all three null the PUT
     * still goes out, with an empty form body.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/red_dot")
    suspend fun updateRedDot(
        @Field("biz_type") bizType: String?,
        @Field("red_dot_id") redDotId: String?,
        @Field("server_id") serverId: String?
    ): ApiResponse<Void>

    /**
     * 获取订单信息
     */
    @GET("/shop/v1/pay/order")
    suspend fun getPayOrderStatus(
        @Query("order_id") orderId: String
    ): ApiResponse<PayOrderStatusBean>

    /**
     * 删除频道
     */
    @DELETE("server/v1/circle/circle_channel")
    suspend fun deleteCircleChannel(
        @Query("circle_channel_id") circleChannelId: String
    ): ApiResponse<Void>

    /**
     * The group id goes out as group_id, and the reply lists channels as ViewableChannelList.
     */
    @GET("/circle/v1/server/can_view_channels")
    suspend fun getViewableChannels(
        @Query("group_id") groupId: String
    ): ApiResponse<ViewableChannelList>

    /**
     * Each map entry becomes one form field, so the caller decides the exact field set. Retrofit
     * rejects null keys or values in a field map with an exception, and the non-null String types
     * keep Kotlin callers from passing them.
     */
    @FormUrlEncoded
    @POST("/user/v1/login/verify/mobile")
    suspend fun verifyMobileLogin(
        @FieldMap params: MutableMap<String, String>
    ): ApiResponse<LoginBean>

    /** Binds a phone (checked by its SMS code) to a WeChat or QQ account: the same answer as the phone login. */
    @FormUrlEncoded
    @POST("/user/v1/login/bind/mobile")
    suspend fun bindMobile(
        @FieldMap params: MutableMap<String, String>
    ): ApiResponse<LoginBean>

    /**
     * This mirrors addLike on the same path. addLike posts object_id and object_type as form
     * fields, while this sends them as query parameters on DELETE, and both decode into
     * LikeLogicBean.
     */
    @DELETE("/feed/v1/like")
    suspend fun removeLike(
        @Query("object_id") objectId: String,
        @Query("object_type") objectType: Int
    ): ApiResponse<LikeLogicBean>

    /**
     * The circle id is required and goes out as circle_id.
     */
    @GET("/feed/v1/get_hot_search_activities")
    suspend fun getHotSearchActivities(
        @Query("circle_id") circleId: String
    ): ApiResponse<DynamicSearchHot>

    /**
     * The Kotlin parameter serverId is sent under the field name id, as setServerAvatar and
     * setServerMemberNickname also do.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/name")
    suspend fun renameServer(
        @Field("id") serverId: String,
        @Field("name") name: String
    ): ApiResponse<Void>

    /**
     * type and biz default to 0 but come before the required channelType, so a caller relying on
     * the defaults must name channelType. For example, getServerChannelMembers(channelId = c,
     * cursor = cur, limit = 20, channelType = 1) sends type=0 and biz=0. Kotlin fills these
     * defaults at the call site before Retrofit sees the arguments.
     */
    @GET("/circle/v1/channel/members")
    suspend fun getServerChannelMembers(
        @Query("channel_id") channelId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int,
        @Query("type") type: Int = 0,
        @Query("biz") biz: Int = 0,
        @Query("channel_type") channelType: Int
    ): ApiResponse<ChannelMemberListBean>

    /**
     * 禁言 指定用户禁言
     */
    @FormUrlEncoded
    @POST("circle/v1/circle/member/ban_talking")
    suspend fun banMemberFromTalking(
        @Field("server_id") serverId: String,
        @Field("uid") uid: String,
        @Field("ban_time") banTime: String
    ): ApiResponse<Void>

    /**
     * Same query shape as getFollows (cursor, limit, mark), but the reply decodes into
     * UserFollowRecordBean.
     */
    @GET("/user/v1/follow_records")
    suspend fun getFollowRecords(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int,
        @Query("mark") mark: Int
    ): ApiResponse<UserFollowRecordBean>

    /**
     * 获取发布动态提示信息
     */
    @GET("feed/v1/activity/tip")
    suspend fun getPublishActivityTip(
        @Query("server_id") serverId: String?
    ): ApiResponse<PublishActivityTipBean>

    /**
     * 移动频道所属模块
     */
    @PUT("/circle/v1/channel/new_dragsort")
    suspend fun sortChannels(@Body body: ChannelSortBody): ApiResponse<Void>

    /**
     * 获取已禁言用户列表
     */
    @GET("/circle/v1/circle/member/ban_talking_members")
    suspend fun getBannedMembers(
        @Query("server_id") serverId: String,
        @Query("index") index: String,
        @Query("limit") limit: Int
    ): ApiResponse<ProhibitionList>

    /**
     * 获取注册推荐头像
     */
    @GET("/user/v1/get_register_avatars")
    suspend fun getRegisterAvatars(
        @Query("visitor_circle_ids") ids: String? = CacheUtil.joinVisitorSubscribeCircleIds()
    ): ApiResponse<RecommendAvatarBean>

    /**
     * The keyword is sent as one encoded query value, and matches come back as MemberSearchBean.
     */
    @GET("/user/v1/search")
    suspend fun searchUsers(
        @Query("keyword") keyword: String
    ): ApiResponse<MemberSearchBean>

    /**
     * Returns DeleteLogicBean, not Void, so the reply carries data after the deletion.
     */
    @DELETE("/feed/v1/comment")
    suspend fun deleteComment(
        @Query("id") id: String
    ): ApiResponse<DeleteLogicBean>

    /**
     * circle_id, channel_id and announcement drop out when null, while biz is always sent.
     * getGroupAnnouncement reads the announcement back and requires all three of its parameters.
     */
    @FormUrlEncoded
    @POST("/server/v1/set_group_announcement")
    suspend fun setGroupAnnouncement(
        @Field("circle_id") circleId: String?,
        @Field("channel_id") channelId: String?,
        @Field("biz") biz: Int,
        @Field("announcement") announcement: String?
    ): ApiResponse<Void>

    /**
     * visible is an Int sent as a number. setActivityEssence and setActivityRecommend send
     * Booleans, which go out as "true" or "false".
     */
    @FormUrlEncoded
    @POST("/feed/v1/circle/activity/set_visible")
    suspend fun setActivityVisible(
        @Field("activity_id") activityId: String,
        @Field("visible") visible: Int
    ): ApiResponse<Void>

    /**
     * The topic id is required, and the reply decodes into DynamicTopicBean.
     */
    @GET("/server/v1/topic/detail")
    suspend fun getTopicDetail(
        @Query("topic_id") topicId: String
    ): ApiResponse<DynamicTopicBean>

    /**
     * Both id and group_id are required here. getIdentityGroupMembers pages the same IdMemberList
     * type but sends only group_id, cursor and limit.
     */
    @GET("/circle/v1/server/members")
    suspend fun getServerMembers(
        @Query("id") id: String,
        @Query("group_id") groupId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<IdMemberList>

    /**
     * 编辑动态
     */
    @FormUrlEncoded
    @PUT("/feed/v1/activity")
    suspend fun updateActivity(
        @Field("activity_id") activityId: String,
        @Field("title") title: String?,
        @Field("content") content: String?,
        @Field("pictures[]") pictures: Array<String>?,
        @Field("video") video: String,
        @Field("video_thumbnail") videoThumbnail: String,
        @Field("extend_type") extend_type: Int,
        @Field("extend_id") extend_id: String,
        @Field("channel_id") channel_id: String?,
        @Field("content_link") content_link: String,
        @Field("topic_ids") topic_ids: String,
        @Field("at_user_ids[]") at_user_ids: Array<String>?
    ): ApiResponse<MineActivity>

    /**
     * cursor and limit are typed Number and converted with toString, so an Int 20 is sent as "20",
     * but a Double 20.0 would go out as "20.0".
     */
    @GET("/shop/gift/v1/receive")
    suspend fun getReceivedGifts(
        @Query("user_id") userId: String,
        @Query("cursor") cursor: Number,
        @Query("limit") limit: Number
    ): ApiResponse<GiftListBean>

    /**
     * Relative path with no parameters, decoded into ReportTypeBean. reportObject takes a type_id
     * Int along with the reported object.
     */
    @GET("user/v1/report/type")
    suspend fun getReportTypes(): ApiResponse<ReportTypeBean>

    /**
     * The background value is sent exactly as given, next to the server id under the field name
     * id.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/background")
    suspend fun setServerBackground(
        @Field("id") id: String,
        @Field("background") background: String
    ): ApiResponse<Void>

    /**
     * The Int msg_notify is sent as a number. getServerMsgNotifyPage reads that server's page and
     * also sends the id under the name id.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/member/msg_notify")
    suspend fun setServerMsgNotify(
        @Field("id") serverId: String,
        @Field("msg_notify") msgNotify: Int
    ): ApiResponse<Void>

    /**
     * Takes no parameters. The pay calls that follow share /shop/v1/pay/order with different
     * verbs.
     */
    @GET("/shop/v1/gold_recharge/page")
    suspend fun getGoldRechargePage(): ApiResponse<GoldRechargePageBean>

    /**
     * 添加自定义表情
     */
    @FormUrlEncoded
    @POST("/server/v1/emoji")
    suspend fun addEmoji(
        @Field("emoji_url") emojiUrl: String
    ): ApiResponse<CustomFaceItem>

    /**
     * Every field is nullable and left out when null, so an all-null call posts an empty form.
     * getChivalrousConfigs takes the same server_id and entrance pair as query parameters.
     */
    @FormUrlEncoded
    @POST("/server/v1/fall_chivalrous_order")
    suspend fun fallChivalrousOrder(
        @Field("server_id") serverId: String?,
        @Field("entrance") entrance: Int?,
        @Field("command") command: String?,
        @Field("channel_id") channelId: String?
    ): ApiResponse<DropChivalrousBean>

    /**
     * Relative path. removeFromBlacklist uses the same relative path with DELETE, and
     * getBlacklistPage pages the list under a leading-slash path.
     */
    @FormUrlEncoded
    @POST("user/v1/black_list")
    suspend fun addToBlacklist(
        @Field("uid") uid: String
    ): ApiResponse<Void>

    /**
     * Page-number paging (page, page_size) instead of a cursor. server_id and prop_id are optional
     * and dropped when null, while prop_type is always sent.
     */
    @GET("/server/v1/server/props")
    suspend fun getServerProps(
        @Query("prop_type") propType: Int,
        @Query("server_id") serverId: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("prop_id") propId: String?
    ): ApiResponse<PropBean>

    /**
     * topN is a nullable Number. It is dropped when null, and otherwise sent with toString, so 10
     * becomes top_n=10.
     */
    @GET("/shop/v1/charm/top")
    suspend fun getCharmTop(
        @Query("top_n") topN: Number?
    ): ApiResponse<CharmBean>

    /**
     * 修改服务器描述
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/overview")
    suspend fun setServerOverview(
        @Field("id") id: String,
        @Field("overview") overview: String
    ): ApiResponse<Void>

    /**
     * vote_id is a non-null Int here, and the Kotlin groupId goes out as im_group_id. finishVote
     * uses the same two fields on a different path.
     */
    @FormUrlEncoded
    @PUT("/server/v1/vote/resend_vote")
    suspend fun resendVote(
        @Field("vote_id") voteId: Int,
        @Field("im_group_id") groupId: String
    ): ApiResponse<Void>

    /**
     * The header parameter comes first and has a default, so callers pass ids by name. Leaving it
     * out sends use_cache_when_exception: true. ids expands to repeated visitor_circle_ids
     * entries, and a null array drops the parameter.
     */
    @GET("/circle/v1/user/servers")
    suspend fun getCircleList(
        @Header("use_cache_when_exception") useCache: String = "true",
        @Query("visitor_circle_ids") ids: Array<String>?
    ): ApiResponse<ServerListBean>

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("/user/v1/report")
    suspend fun reportObject(
        @Field("object_id") objectId: String,
        @Field("object_type") objectType: String,
        @Field("type_id") typeId: Int,
        @Field("images") images: Array<String>?,
        @Field("reason") reason: String,
        @Field("conversation_id") conversationId: String?
    ): ApiResponse<Void>

    /**
     * Both fields are non-null, so contact is always in the body, even as an empty string.
     */
    @FormUrlEncoded
    @POST("/user/v1/app_feedback")
    suspend fun submitAppFeedback(
        @Field("content") content: String,
        @Field("contact") contact: String
    ): ApiResponse<Void>

    /**
     * All six query parameters are required. The reply shares ChannelMemberListBean with
     * getServerChannelMembers.
     */
    @GET("/server/v1/group/select_members")
    suspend fun selectGroupMembers(
        @Query("id") id: String,
        @Query("keyword") keyword: String,
        @Query("cursor") cursor: String,
        @Query("type") type: Int,
        @Query("biz") biz: Int,
        @Query("limit") limit: Int
    ): ApiResponse<ChannelMemberListBean>

    /**
     * Posts the same object_id and object_type pair that removeLike sends as a query on DELETE.
     */
    @FormUrlEncoded
    @POST("/feed/v1/like")
    suspend fun addLike(
        @Field("object_id") objectId: String,
        @Field("object_type") objectType: Int
    ): ApiResponse<LikeLogicBean>

    /**
     * 获取机器人
     */
    @GET("/circle/v1/robot/robot")
    suspend fun getRobotStore(
        @Query("server_id") serverId: String
    ): ApiResponse<RobotStoreBean>

    /**
     * Takes no parameters. It decodes into ServerListBean, the same type as getCircleList and
     * getChannelShareServers.
     */
    @GET("/server/v1/message/servers")
    suspend fun getMessageServers(): ApiResponse<ServerListBean>

    /**
     * 收藏动态
     */
    @FormUrlEncoded
    @POST("/feed/v1/activity/favorites")
    suspend fun addFavoriteActivity(
        @Field("activity_id") activityId: String
    ): ApiResponse<Void>

    /**
     * 获取频道的共享范围
     */
    @GET("/server/v1/channel/share")
    suspend fun getChannelShareServers(
        @Query("server_id") serverId: String?
    ): ApiResponse<ServerListBean>

    /**
     * The Kotlin circleId goes out as the field cid.
     */
    @FormUrlEncoded
    @PUT("/server/v1/circle/circle_name")
    suspend fun setCircleName(
        @Field("cid") circleId: String,
        @Field("name") name: String
    ): ApiResponse<Void>

    /**
     * The circle id is required. claimGameVipGift posts a vip_level_id and returns
     * GameVipGiftResult.
     */
    @GET("/circle/v1/game/vip")
    suspend fun getGameVipCenter(
        @Query("circle_id") circleId: String
    ): ApiResponse<VipCenterBean>

    /**
     * 获取当前圈子频道下的用户组
     */
    @GET("/circle/v1/circle_channel/identity_groups")
    suspend fun getCircleChannelIdentityGroups(
        @Query("server_id") serverId: String,
        @Query("circle_channel_id") circleChannelId: String
    ): ApiResponse<ServerIdentityGroup>

    /**
     * 移动频道所属分类
     */
    @PUT("/circle/v1/category/new_dragsort")
    suspend fun sortCategories(@Body body: CategorySortBody): ApiResponse<Void>

    /**
     * createCategory makes a category from a server id, renameCategory changes its name with PUT,
     * and this removes one by its id sent as a query.
     */
    @DELETE("/circle/v1/category")
    suspend fun deleteCategory(
        @Query("id") id: String
    ): ApiResponse<Void>

    /**
     * activity_id is dropped when null, and the reply shares CheckLinkBean with checkLink.
     */
    @GET("/feed/v1/activity/check")
    suspend fun checkActivityLink(
        @Query("activity_id") activityId: String?
    ): ApiResponse<CheckLinkBean>

    /**
     * id is a String, while type and biz are Ints sent as numbers. All three are always present.
     */
    @GET("/circle/v1/member/group/info")
    suspend fun getGroupInfo(
        @Query("id") id: String,
        @Query("type") type: Int,
        @Query("biz") biz: Int
    ): ApiResponse<GroupV2>

    /**
     * The link is one encoded query value next to the Int req_type, and the reply decodes into the
     * same CheckLinkBean as checkActivityLink.
     */
    @GET("/feed/v1/activity/check_link")
    suspend fun checkLink(
        @Query("req_type") reqType: Int,
        @Query("link") link: String
    ): ApiResponse<CheckLinkBean>

    /**
     * types is a single String, not an array, so it always goes out as one types parameter.
     * server_id is dropped when null.
     */
    @GET("/circle/v1/track_point")
    suspend fun getTrackPoints(
        @Query("types") types: String,
        @Query("server_id") serverId: String?
    ): ApiResponse<TrackPointListBean>

    /**
     * The caller supplies the token header value on each call. The trailing comma after the only
     * parameter is legal Kotlin.
     */
    @GET("/user/v1/random_nickname")
    suspend fun getRandomNickname(
        @Header("token") token: String,
    ): ApiResponse<RandomNicknameBean>

    /**
     * Same cursor, limit and mark query as getFollowRecords, decoded into FollowBean.
     */
    @GET("/user/v1/follows")
    suspend fun getFollows(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int,
        @Query("mark") mark: Int
    ): ApiResponse<FollowBean>

    /**
     * The Boolean is converted with toString, so the field is "true" or "false".
     */
    @FormUrlEncoded
    @PUT("/feed/v1/activity/recommend")
    suspend fun setActivityRecommend(
        @Field("activity_id") activityId: String,
        @Field("is_recommend") recommendStatus: Boolean
    ): ApiResponse<Void>

    /**
     * opr is an Int sent as a number together with both ids, and the reply decodes into
     * PinLogicBean.
     */
    @FormUrlEncoded
    @POST("/feed/v1/comment/pin")
    suspend fun pinComment(
        @Field("activity_id") activityId: String,
        @Field("comment_id") commentId: String,
        @Field("opr") opr: Int
    ): ApiResponse<PinLogicBean>

    /**
     * server_id is dropped when null.
     */
    @GET("/server/v1/server/topic")
    suspend fun getServerTopics(
        @Query("server_id") serverId: String?
    ): ApiResponse<ServerTopicListBean>

    /**
     * Kotlin works out the header default from sortId at the call site. sortId = null or "  "
     * gives "true", sortId = "123" gives "false", and passing useCache explicitly overrides it.
     * Only type and limit are always sent, and every other nullable query parameter drops out when
     * null.
     */
    @GET("/feed/v2/activities")
    suspend fun getDynamicList(
        @Query("type") type: Int,
        @Query("server_id") serverId: String?,
        @Query("user_id") userId: String?,
        @Query("circle_channel_id") circleChannelId: String?,
        @Query("order_type") orderType: Int?,
        @Query("keywords") keywords: String?,
        @Query("topic_id") topicId: String?,
        @Query("sort_id") sortId: String?,
        @Query("limit") limit: Int,
        @Query("page") page: Int?,
        @Query("activity_display") activityDisplay: Int?,
        @Query("parent_catalog_id") parentCatalogId: String?,
        // 仅首页（sort_id 为空）请求时允许异常时使用缓存
        @Header("use_cache_when_exception") useCache: String = sortId.isNullOrBlank().toString(),
        @Query("publish_type") publishType: Int?
    ): ApiResponse<MineActivityListBean>

    /**
     * The id is nullable, so a null id sends the request with no id parameter.
     */
    @GET("/circle/v1/channel/user_can_speak")
    suspend fun getUserCanSpeak(
        @Query("id") id: String?
    ): ApiResponse<UserCanSpeak>

    /**
     * The query name includes the brackets literally, and each element becomes its own entry, so
     * ["u1","u2"] gives two user_ids[] parameters.
     */
    @GET("/server/v1/member/nickname")
    suspend fun getMemberNicknames(
        @Query("server_id") serverId: String,
        @Query("user_ids[]") userIds: Array<String>?
    ): ApiResponse<ServerMemberNicknameListBean>

    /**
     * channelId defaults to "", so leaving it out still sends channel_id with an empty value
     * instead of dropping it. getCircleChannelIdentityGroups is the circle-channel counterpart and
     * takes circle_channel_id.
     */
    @GET("/circle/v1/server/identity_groups")
    suspend fun getServerIdentityGroups(
        @Query("server_id") serverId: String,
        @Query("channel_id") channelId: String = ""
    ): ApiResponse<ServerIdentityGroup>

    /**
     * Takes no parameters. updateUserInfo PUTs to the same path and also decodes into
     * UserInfoBean.
     */
    @GET("/user/v1/base_info")
    suspend fun getUserBaseInfo(): ApiResponse<UserInfoBean>

    /**
     * All five fields are non-null, so every call sends name, avatar and circle_id together, along
     * with id and biz.
     */
    @FormUrlEncoded
    @PUT("/server/v1/group/base_info")
    suspend fun updateGroupBaseInfo(
        @Field("id") id: String,
        @Field("biz") biz: Int,
        @Field("name") name: String,
        @Field("avatar") avatar: String,
        @Field("circle_id") circleId: String
    ): ApiResponse<Void>

    /**
     * Both parameters are nullable and dropped when null.
     */
    @GET("/server/v1/get_chivalrous_order_configs")
    suspend fun getChivalrousConfigs(
        @Query("server_id") serverId: String?,
        @Query("entrance") entrance: Int?
    ): ApiResponse<ChivalrousConfigsBean>

    /**
     * im_group_id is dropped when null, while server_id and type_id are always sent.
     */
    @GET("/circle/v1/channel/rank")
    suspend fun getChannelRank(
        @Query("im_group_id") imGroupId: String?,
        @Query("server_id") serverId: String,
        @Query("type_id") typeId: Int
    ): ApiResponse<RankBean>

    /**
     * 获取圈子频道总群里的管理员
     */
    @GET("/server/v1/group/admins")
    suspend fun getGroupAdmins(
        @Query("id") id: String,
        @Query("cursor") cursor: String,
        @Query("biz") biz: Int,
        @Query("limit") limit: Int
    ): ApiResponse<ChannelAdminsBean>

    /**
     * This undoes banMemberFromTalking on the same path, using DELETE with server_id and uid as
     * query parameters. getBannedMembers lists the banned members with index and limit paging.
     */
    @DELETE("/circle/v1/circle/member/ban_talking")
    suspend fun unbanMember(
        @Query("server_id") serverId: String,
        @Query("uid") uid: String
    ): ApiResponse<Void>

    /**
     * addChannelShortcut posts the same channel_id and shortcut_id pair, and getChannelShortcuts
     * lists shortcuts with a need_robot_features flag.
     */
    @DELETE("/circle/v1/channel/shortcut")
    suspend fun removeChannelShortcut(
        @Query("channel_id") channelId: String,
        @Query("shortcut_id") shortcutId: String
    ): ApiResponse<Void>

    /**
     * release_mode is sent as an Int. getCircleChannelReleaseMembers reads the matching member
     * list.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/circle_channel/who_can_release")
    suspend fun setCircleChannelReleaseMode(
        @Field("circle_channel_id") circleChannelId: String,
        @Field("release_mode") releaseMode: Int
    ): ApiResponse<Void>

    /**
     * Turns slow mode on or off through mode_status. The frequency is set by the separate
     * setChannelSlowModeFrequency call.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/slow_mode")
    suspend fun setChannelSlowMode(
        @Field("id") id: String,
        @Field("mode_status") modeStatus: Int
    ): ApiResponse<Void>

    /**
     * The Boolean is sent as "true" or "false", and the reply carries no data.
     */
    @FormUrlEncoded
    @PUT("/feed/v1/activity/essence")
    suspend fun setActivityEssence(
        @Field("activity_id") activityId: String,
        @Field("essence") essence: Boolean
    ): ApiResponse<Void>

    /**
     * Posts one vip_level_id and decodes into GameVipGiftResult.
     */
    @FormUrlEncoded
    @POST("/circle/v1/game/vip/gift")
    suspend fun claimGameVipGift(
        @Field("vip_level_id") vipLevelId: String
    ): ApiResponse<GameVipGiftResult>

    /**
     * Relative path, and all six query parameters are required. sendFriendHello posts an
     * overlapping set (user_id, relation_type, game_type, game_zone, self_role_id) plus
     * game_server_name.
     */
    @GET("user/v1/relation")
    suspend fun getFriendRelation(
        @Query("uid") uid: String,
        @Query("game_type") gameType: Int,
        @Query("game_zone") gameZone: String,
        @Query("self_role_id") selfRoleId: String,
        @Query("thy_role_id") thyRoleId: String,
        @Query("relation_type") relationType: Int,
    ): ApiResponse<FriendRelationBean>

    /**
     * The Kotlin serverId goes out as id.
     */
    @GET("/circle/v1/server/msg_notify/page")
    suspend fun getServerMsgNotifyPage(@Query("id") serverId: String): ApiResponse<ServerMsgNotifyBean>

    /**
     * All three fields are required, so a nickname change always resends id and biz.
     */
    @FormUrlEncoded
    @PUT("/server/v1/group/member/base_info")
    suspend fun updateGroupMemberInfo(
        @Field("id") id: String,
        @Field("biz") biz: Int,
        @Field("nickname") nickname: String
    ): ApiResponse<Void>

    /**
     * 创建圈子频道模块
     */
    @FormUrlEncoded
    @POST("/circle/v1/category")
    suspend fun createCategory(
        @Field("id") serverId: String,
        @Field("name") name: String
    ): ApiResponse<CreateChannelCategoryResult>

    /**
     * A GET that returns ApiResponse<Void>, so only success or failure can be seen. Both
     * parameters are dropped when null.
     */
    @GET("/feed/v1/activity/action")
    suspend fun getActivityAction(
        @Query("activity_id") activityId: String?,
        @Query("action_type") actionType: Int?
    ): ApiResponse<Void>

    /**
     * The Kotlin serverId goes out as circle_id, and a null array omits user_ids. The reply
     * decodes into SubGroupBean, the same type getGroupBaseInfo returns.
     */
    @FormUrlEncoded
    @POST("/server/v1/group")
    suspend fun createGroup(
        @Field("biz") biz: Int,
        @Field("user_ids") uids: Array<String>?,
        @Field("circle_id") serverId: String?
    ): ApiResponse<SubGroupBean>

    /**
     * Takes no parameters and decodes into IMResultBean.
     */
    @GET("/user/v1/im/user_sig")
    suspend fun getImUserSig(): ApiResponse<IMResultBean>

    /**
     * The reply decodes into WhoCanSeeBean, which getCircleChannelReleaseMembers also uses.
     */
    @GET("/circle/v1/channel/can_view_members")
    suspend fun getChannelViewableMembers(
        @Query("channel_id") channelId: String
    ): ApiResponse<WhoCanSeeBean>

    /**
     * A GET with a Void result, so the caller only learns whether the request succeeded.
     */
    @GET("/server/v1/game/game_recommend_download_incr")
    suspend fun incrementGameRecommendDownload(
        @Query("id") id: String
    ): ApiResponse<Void>

    /**
     * 删除群组
     */
    @DELETE("/server/v1/group")
    suspend fun deleteGroup(
        @Query("id") id: String,
        @Query("biz") biz: Int
    ): ApiResponse<Void>

    /**
     * change_tag is dropped when null.
     */
    @GET("/server/v1/get_official_flag_info")
    suspend fun getOfficialFlagInfo(
        @Query("change_tag") changeTag: String?
    ): ApiResponse<AppOfficialFlagBean>

    /**
     * Each list element becomes its own circle_ids field, so ["c1","c2"] gives
     * circle_ids=c1&circle_ids=c2. A null or empty list adds none. getBatchCircleSubscribe reads
     * the subscriptions back.
     */
    @FormUrlEncoded
    @POST("/server/v1/set_batch_circle_subscribe")
    suspend fun setBatchCircleSubscribe(
        @Field("circle_ids") circleIds: ArrayList<String>?
    ): ApiResponse<Void>

    /**
     * 确认分享
     */
    @FormUrlEncoded
    @POST("/server/v1/confirm_share")
    suspend fun confirmShare(
        @Field("activity_id") activityId: String,
        @Field("server_id") serverId: String,
        @Field("share_type") shareType: Int
    ): ApiResponse<Void>

    /**
     * Relative path, and all four fields are required. getGameBindWays and getPlatformList provide
     * related lookups by server id.
     */
    @FormUrlEncoded
    @POST("circle/v1/server/game_account")
    suspend fun bindGameAccount(
        @Field("server_id") serverId: String,
        @Field("platform") platform: Int,
        @Field("area_id") areaId: String,
        @Field("role_id") roleId: String
    ): ApiResponse<BindGameBase>

    /**
     * The quantity and way are Strings here, and comment_id is dropped when null. sendCardGift
     * posts the same fields plus prop_id to a different path and decodes into the same
     * SendGiftBean.
     */
    @FormUrlEncoded
    @POST("/shop/gift/v1/give")
    suspend fun giveGift(
        @Field("recv_user_id") userId: String,
        @Field("gift_id") giftId: String,
        @Field("gift_quantity") quantity: String,
        @Field("group_id") groupId: String,
        @Field("way") way: String,
        @Field("server_id") serverId: String,
        @Field("comment_id") commentId: String?
    ): ApiResponse<SendGiftBean>

    /**
     * Takes no parameters and decodes into QCosxmlResultBean.
     */
    @GET("/user/v1/cos/tmp_secret_key")
    suspend fun getCosTempSecretKey(): ApiResponse<QCosxmlResultBean>

    /**
     * The server id is required and goes out as server_id.
     */
    @GET("/circle/v1/robot/clockin")
    suspend fun getRobotClockin(@Query("server_id") serverId: String): ApiResponse<RobotClockin>

    /**
     * Despite the name ids, this is one nullable String. When it is null the DELETE goes out with
     * no group_id parameter.
     */
    @DELETE("/circle/v1/server/identity_group")
    suspend fun deleteIdentityGroup(
        @Query("group_id") ids: String?
    ): ApiResponse<Void>

    /**
     * msg_seq is a String here, while recallGroupMessage and updateChannelMsgOpt send it as a
     * Long.
     */
    @FormUrlEncoded
    @POST("/intelligence/v1/qa/feedback")
    suspend fun submitQaFeedback(
        @Field("type") type: Int,
        @Field("im_group") imGroup: String,
        @Field("msg_seq") msgSeq: String
    ): ApiResponse<Void>

    /**
     * 发布动态
     */
    @FormUrlEncoded
    @POST("/feed/v1/activity")
    suspend fun createActivity(
        @Field("server_id") serverId: String,
        @Field("channel_id") channelId: String?,
        @Field("title") title: String?,
        @Field("content") content: String?,
        @Field("pictures[]") pictures: Array<String>?,
        @Field("video") video: String,
        @Field("video_thumbnail") videoThumbnail: String,
        @Field("extend_type") extend_type: Int,
        @Field("extend_id") extend_id: String,
        @Field("content_link") content_link: String,
        @Field("topic_ids") topic_ids: String,
        @Field("at_user_ids[]") at_user_ids: Array<String>?
    ): ApiResponse<MineActivity>

    /**
     * All six query parameters are non-null, so pid and comment_id are always sent, even when
     * empty.
     */
    @GET("/feed/v1/comment/page")
    suspend fun getCommentPage(
        @Query("topic_id") topicId: String,
        @Query("topic_type") topicType: Int,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String,
        @Query("pid") pid: String,
        @Query("comment_id") commentId: String
    ): ApiResponse<DynamicCommentPageBean>

    /**
     * POST counterpart of removeChannelShortcut on a path that differs only by verb.
     */
    @FormUrlEncoded
    @POST("/circle/v1/channel/shortcut")
    suspend fun addChannelShortcut(
        @Field("channel_id") channelId: String,
        @Field("shortcut_id") shortcutId: String
    ): ApiResponse<Void>

    /**
     * DELETE on the same relative path that addToBlacklist posts to, with uid as a query instead
     * of a form field.
     */
    @DELETE("user/v1/black_list")
    suspend fun removeFromBlacklist(
        @Query("uid") uid: String
    ): ApiResponse<Void>

    /**
     * Takes no parameters and decodes into AppBaseInfoBean.
     */
    @GET("/user/v1/app/base_info")
    suspend fun getAppBaseInfo(): ApiResponse<AppBaseInfoBean>

    /**
     * Both key and sid are dropped when null, so an all-null search sends no query parameters.
     */
    @GET("/circle/v1/server/search")
    suspend fun searchCircles(
        @Query("key") key: String?,
        @Query("sid") serverId: String?
    ): ApiResponse<SearchCircleBean>

    /**
     * The user id goes out as user_id, and the reply decodes into UserPageBean.
     */
    @GET("/user/v1/page")
    suspend fun getUserPage(@Query("user_id") userId: String): ApiResponse<UserPageBean>

    /**
     * POST creates an order from shop_id, pay_type and js_num. getPayOrderStatus uses GET on the
     * same path with an order_id.
     */
    @FormUrlEncoded
    @POST("/shop/v1/pay/order")
    suspend fun createPayOrder(
        @Field("shop_id") goodId: String,
        @Field("pay_type") payType: Int,
        @Field("js_num") num: String
    ): ApiResponse<CreatePayOrderBean>

    /**
     * All seven parameters are nullable and dropped when null. For example, setting only vote_id =
     * 4 and page = 1 sends just those two.
     */
    @GET("/server/v1/vote/get_vote_option_member")
    suspend fun getVoteOptionMembers(
        @Query("vote_id") voteId: Int?,
        @Query("option_id") optionId: Int?,
        @Query("im_group_id") imGroupId: String?,
        @Query("small_group_id") smallGroupId: String?,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("keyword") keyword: String?
    ): ApiResponse<OptionMemberList>

    /**
     * circle_id is dropped when null. getEmojis pages custom emoji with a String page, and
     * addEmoji posts one URL and returns the CustomFaceItem.
     */
    @GET("/server/v1/get_app_circle_emojis")
    suspend fun getAppCircleEmojis(
        @Query("circle_id") circleId: String?
    ): ApiResponse<AppFaceBean>

    /**
     * Relative path with both parameters required.
     */
    @GET("circle/v1/server/platform_list")
    suspend fun getPlatformList(
        @Query("server_id") serverId: String,
        @Query("type") type: Int
    ): ApiResponse<BasePlatformInfo>

    /**
     * The type argument is Void?, where most calls here use Void.
     */
    @DELETE("user/v1/follow")
    suspend fun unfollowUser(
        @Query("uid") uid: String
    ): ApiResponse<Void?>

    /**
     * Sent as a form POST even though the name starts with get. A null server_id leaves the form
     * body empty.
     */
    @FormUrlEncoded
    @POST("/server/v1/friend/find")
    suspend fun getFriendDiscover(@Field("server_id") serverId: String?): ApiResponse<DiscoverPageBean>

    /**
     * Takes the server id as a required query and decodes into BindMethodList.
     */
    @GET("/server/v2/game/bind_ways")
    suspend fun getGameBindWays(@Query("server_id") serverId: String): ApiResponse<BindMethodList>

    /**
     * The version string is posted as a form field, and the reply decodes into UpgradeCheckBean.
     */
    @FormUrlEncoded
    @POST("/user/v1/upgrade_check")
    suspend fun checkUpgrade(@Field("version") version: String): ApiResponse<UpgradeCheckBean>

    /**
     * The server id goes out as id, and the reply decodes into CircleForMoreV3.
     */
    @GET("/circle/v1/server/detail/page")
    suspend fun getServerDetailPage(
        @Query("id") id: String
    ): ApiResponse<CircleForMoreV3>

    /**
     * Each Int becomes its own vote_option_id field, so [3,5] gives
     * vote_option_id=3&vote_option_id=5. A null list sends no option at all.
     */
    @FormUrlEncoded
    @POST("/server/v1/vote/select_vote_option")
    suspend fun selectVoteOption(
        @Field("vote_id") voteId: Int,
        @Field("vote_option_id") voteOptionIds: ArrayList<Int>?,
        @Field("im_group_id") imGroupId: String
    ): ApiResponse<Void?>

    /**
     * Cursor paging over the blacklist that addToBlacklist and removeFromBlacklist change.
     */
    @GET("/user/v1/black_list/page")
    suspend fun getBlacklistPage(
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<BlacklistBean>

    /**
     * The group_ids array expands into repeated query entries on DELETE.
     * addCircleChannelIdentityGroups posts the same ids as form fields.
     */
    @DELETE("/circle/v1/circle_channel/identity_groups")
    suspend fun removeCircleChannelIdentityGroups(
        @Query("circle_channel_id") circleChannelId: String,
        @Query("group_ids") groupIds: Array<String>?
    ): ApiResponse<Void>

    /**
     * The Boolean need_recommend is sent as "true" or "false", and a null ids array drops
     * visitor_circle_ids.
     */
    @GET("/server/v1/get_batch_circle_subscribe")
    suspend fun getBatchCircleSubscribe(
        @Query("need_recommend") needRecommend: Boolean,
        @Query("visitor_circle_ids") ids: Array<String>?
    ): ApiResponse<SubscribeCircleBean>

    /**
     * Takes no parameters and decodes into GameListBean.
     */
    @GET("/server/v1/game/game_list")
    suspend fun getGameList(): ApiResponse<GameListBean>

    /**
     * 机器人权限查询
     */
    @GET("/circle/v1/robot/permissions")
    suspend fun getRobotPermissions(
        @Query("server_id") server_id: String,
        @Query("user_id") user_id: String
    ): ApiResponse<RobotPermissionsBean>

    /**
     * 更新圈子频道
     */
    @FormUrlEncoded
    @PUT("server/v1/circle/set_circle_channel")
    suspend fun updateCircleChannel(
        @Field("circle_channel_id") channelId: String,
        @Field("name") name: String,
        @Field("show_mode") showMode: Int,
        @Field("today_recommend") recommend: Int
    ): ApiResponse<Void>

    //搜索用户组成员
    @GET("/circle/v1/server/search_member")
    suspend fun searchServerMembers(
        @Query("keyword") keyword: String,
        @Query("server_id") serverId: String,
        @Query("group_id") groupId: String
    ): ApiResponse<IdentityGroupSearchAddMemberList>

    //获取服务器活动
    @GET("/server/v1/activity")
    suspend fun getServerActivities(
        @Query("server_id") serverId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<ServerListActivity>

    /**
     * The header default sends use_cache_when_exception: true. Because the header follows the
     * required server_id, positional calls work.
     */
    @GET("/server/v1/page_tab")
    suspend fun getServerHomePage(
        @Query("server_id") serverId: String,
        @Header("use_cache_when_exception") useCache: String = "true"
    ): ApiResponse<CircleV3>

    /**
     * Decodes into the same CircleV3 type as getServerHomePage, but sends no cache header.
     */
    @GET("/circle/v1/server/page")
    suspend fun getServerPage(
        @Query("id") id: String
    ): ApiResponse<CircleV3>

    /**
     * 创建用户组
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/identity_group")
    suspend fun createIdentityGroup(
        @Field("server_id") serverId: String?,
        @Field("name") name: String?,
        @Field("colour") colour: String?,
        @Field("is_show") isShow: Boolean,
        @Field("privilege") privilege: String?,
        @Field("user_ids") uids: Array<String>?
    ): ApiResponse<Void>

    /**
     * A GET with the phone number as a query, decoded into ApiResponse<Void?>. verifyMobileLogin
     * posts its fields as a form map.
     */
    @GET("/user/v1/login/verify/code")
    suspend fun sendVerifyCode(@Query("phone") phone: String): ApiResponse<Void?>

    /**
     * Both parameters are dropped when null.
     */
    @GET("/shop/v1/gift/gift_card")
    suspend fun getGiftCard(
        @Query("rec_user_id") userId: String?,
        @Query("server_id") serverId: String?
    ): ApiResponse<GiftCardBean>

    /**
     * The group_ids array expands into repeated query entries. addChannelIdentityGroups posts the
     * same ids as form fields.
     */
    @DELETE("/circle/v1/channel/identity_groups")
    suspend fun removeChannelIdentityGroups(
        @Query("channel_id") channelId: String,
        @Query("group_ids") groupIds: Array<String>?
    ): ApiResponse<Void>

    /**
     * Sends one user_id field plus repeated user_ids fields, one per array element. A null array
     * drops user_ids.
     */
    @FormUrlEncoded
    @POST("/server/v1/group/share")
    suspend fun shareGroup(
        @Field("id") id: String,
        @Field("biz") biz: Int,
        @Field("user_id") uid: String,
        @Field("user_ids") uids: Array<String>?
    ): ApiResponse<Void>

    /**
     * Keyed by im_group, while getChannelShortcuts uses channel_id on the v1 path.
     */
    @GET("/circle/v2/channel/shortcuts")
    suspend fun getQaChannelShortcuts(
        @Query("im_group") imGroup: String
    ): ApiResponse<QaQuickInstructionsBean>

    /**
     * Takes no parameters and decodes into GameCardsManager.
     */
    @GET("/server/v1/game/cards")
    suspend fun getGameCards(): ApiResponse<GameCardsManager>

    /**
     * The id is required and goes out as id, and the reply decodes into ChannelSetting.
     */
    @GET("/circle/v1/channel/setting/page")
    suspend fun getChannelSettingPage(
        @Query("id") id: String // 当前圈子频道 id
    ): ApiResponse<ChannelSetting>

    /**
     * Posts a single user_id and decodes into ProtectorProtect. getProtectorTop lists protectors
     * for a user.
     */
    @FormUrlEncoded
    @POST("/shop/protector/v1/protect")
    suspend fun protectUser(
        @Field("user_id") userId: String
    ): ApiResponse<ProtectorProtect>

    /**
     * Both fields are required. The group is identified by the same id plus biz pair used by the
     * other group calls.
     */
    @FormUrlEncoded
    @POST("/server/v1/group/exit")
    suspend fun exitGroup(
        @Field("id") id: String,
        @Field("biz") biz: Int
    ): ApiResponse<Void>

    /**
     * frequency is a Number sent with toString, so 30 gives "30" and 2.5 gives "2.5".
     */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/slow_mode_frequency")
    suspend fun setChannelSlowModeFrequency(
        @Field("id") channelId: String,
        @Field("frequency") frequency: Number
    ): ApiResponse<Void>

    /**
     * A null array omits group_ids, so the POST carries only circle_channel_id.
     */
    @FormUrlEncoded
    @POST("/circle/v1/circle_channel/identity_groups")
    suspend fun addCircleChannelIdentityGroups(
        @Field("circle_channel_id") circleChannelId: String,
        @Field("group_ids") groupIds: Array<String>?
    ): ApiResponse<Void>

    /**
     * The token goes out as a form field here. getRandomNickname and updateUserInfo send it as a
     * header instead.
     */
    @FormUrlEncoded
    @POST("/user/v1/exchange_account")
    suspend fun exchangeAccount(
        @Field("token") token: String
    ): ApiResponse<ChangeAccountBean>

    /**
     * One path with three verbs: getRobotStore reads with GET, this adds with POST, and
     * removeRobot deletes by user_id.
     */
    @FormUrlEncoded
    @POST("/circle/v1/robot/robot")
    suspend fun addRobot(
        @Field("server_id") serverId: String,
        @Field("robot_id") robotId: String
    ): ApiResponse<Void>

    /**
     * cid, uid and biz are all required.
     */
    @GET("/circle/v1/personal/info")
    suspend fun getPersonalInfo(
        @Query("cid") cid: String,
        @Query("uid") uid: String,
        @Query("biz") biz: Int
    ): ApiResponse<PersonalInfoBean>

    /**
     * Cursor paging over one group. addIdentityGroupMembers and removeIdentityGroupMembers change
     * the same member set.
     */
    @GET("/circle/v1/server/identity_group_members")
    suspend fun getIdentityGroupMembers(
        @Query("group_id") groupId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<IdMemberList>

    /**
     * All three parameters are required here, while setGroupAnnouncement accepts nulls.
     */
    @GET("/server/v1/get_group_announcement")
    suspend fun getGroupAnnouncement(
        @Query("circle_id") circleId: String,
        @Query("channel_id") channelId: String,
        @Query("biz") biz: Int
    ): ApiResponse<GroupNotice>

    /**
     * keyword is dropped when null, while limit, cursor and at_type are always sent.
     */
    @GET("/server/v1/get_at_user_list")
    suspend fun getAtUserList(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String,
        @Query("keyword") keyword: String?,
        @Query("at_type") atType: Int
    ): ApiResponse<DynamicAtMemberListBean>

    /**
     * The token header is set per call. Each map entry becomes a form field, and the updated
     * UserInfoBean comes back.
     */
    @FormUrlEncoded
    @PUT("/user/v1/base_info")
    suspend fun updateUserInfo(
        @Header("token") token: String,
        @FieldMap params: Map<String, String>
    ): ApiResponse<UserInfoBean>

    /**
     * createActivity POSTs and updateActivity PUTs to the same path, while this DELETE sends the
     * id as a query.
     */
    @DELETE("/feed/v1/activity")
    suspend fun deleteActivity(
        @Query("id") id: String
    ): ApiResponse<Void>

    /**
     * Takes no parameters and decodes into CollectCircleFilter.
     */
    @GET("/feed/v1/get_favorites_activity_circles")
    suspend fun getFavoriteActivityCircles(): ApiResponse<CollectCircleFilter>

    /**
     * Relative path. The Kotlin channelName goes out as name, and the reply is Void, so no new id
     * comes back.
     */
    @FormUrlEncoded
    @POST("server/v1/circle/circle_channel")
    suspend fun createCircleChannel(
        @Field("server_id") serverId: String,
        @Field("name") channelName: String
    ): ApiResponse<Void>

    /**
     * All ten fields are required, so every call sends the full set. msg_seq is a Long and
     * msg_extra a String.
     */
    @FormUrlEncoded
    @POST("/circle/v1/channel/msg_opt")
    suspend fun updateChannelMsgOpt(
        @Field("msg_id") msgId: String,
        @Field("msg_type") msgType: Int,
        @Field("msg_opt") msgOpt: Int,
        @Field("server_id") serverId: String,
        @Field("channel_id") channelId: String,
        @Field("recall_type") recallType: Int,
        @Field("group_id") groupId: String,
        @Field("msg_seq") msgSeq: Long,
        @Field("msg_extra") msgExtra: String,
        @Field("custom_msg_type") customMsgType: Int
    ): ApiResponse<Void>

    /**
     * page is a String while page_size is an Int.
     */
    @GET("/server/v1/emojis")
    suspend fun getEmojis(
        @Query("page") page: String,
        @Query("page_size") pageSize: Int
    ): ApiResponse<CustomFaceEntity>

    /**
     * Shares WhoCanSeeBean with getChannelViewableMembers.
     */
    @GET("/circle/v1/circle_channel/can_release_members")
    suspend fun getCircleChannelReleaseMembers(
        @Query("circle_channel_id") circleChannelId: String
    ): ApiResponse<WhoCanSeeBean>

    /**
     * pid, replied_id, picture and content_link default to "". The defaults are still sent as
     * empty fields, not dropped. at_user_ids has no default and comes last, so callers relying on
     * the defaults must name it.
     */
    @FormUrlEncoded
    @POST("/feed/v1/comment")
    suspend fun addFeedComment(
        @Field("topic_id") topicId: String,
        @Field("topic_type") topicType: Int,
        @Field("content") content: String,
        @Field("pid") pid: String = "",
        @Field("replied_id") repliedId: String = "",
        @Field("picture") picture: String = "",
        @Field("content_link") content_link: String = "",
        @Field("at_user_ids[]") at_user_ids: Array<String>?
    ): ApiResponse<DynamicComment>

    /**
     * The Kotlin serverId goes out as id.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/member/nickname")
    suspend fun setServerMemberNickname(
        @Field("id") serverId: String,
        @Field("nickname") nickname: String
    ): ApiResponse<Void>

    /**
     * Same vote_id and im_group_id fields as resendVote, on the finish_vote path.
     */
    @FormUrlEncoded
    @PUT("/server/v1/vote/finish_vote")
    suspend fun finishVote(
        @Field("vote_id") voteId: Int,
        @Field("im_group_id") groupId: String
    ): ApiResponse<Void>

    /**
     * Form POST with repeated uids fields. The matching removal sends uids as repeated query
     * entries on DELETE.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/identity_group_members")
    suspend fun addIdentityGroupMembers(
        @Field("group_id") groupId: String,
        @Field("uids") uids: Array<String>?
    ): ApiResponse<Void>

    /**
     * Relative path. The Kotlin groupId goes out as id, and the reply decodes into
     * GroupKickOutBean.
     */
    @FormUrlEncoded
    @POST("server/v1/group/kick_out")
    suspend fun kickOutGroupMember(
        @Field("id") groupId: String,
        @Field("user_id") userId: String,
        @Field("biz") biz: Int
    ): ApiResponse<GroupKickOutBean>

    /**
     * The link string is a required form field, and the reply is Void.
     */
    @FormUrlEncoded
    @POST("/server/v1/group/join")
    suspend fun joinGroup(
        @Field("link") link: String
    ): ApiResponse<Void>

    /**
     * PUT with the category id and new name. Categories are created with createCategory and
     * removed with deleteCategory.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/category/name")
    suspend fun renameCategory(
        @Field("id") id: String,
        @Field("name") name: String
    ): ApiResponse<Void>

    /**
     * Decodes into the same SubGroupBean that createGroup returns.
     */
    @GET("/server/v1/group/base_info")
    suspend fun getGroupBaseInfo(
        @Query("id") id: String,
        @Query("biz") biz: Int
    ): ApiResponse<SubGroupBean>

    /**
     * The Kotlin serverId goes out as id. quiteServer posts to the sibling exit path.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/join")
    suspend fun joinServer(
        @Field("id") serverId: String
    ): ApiResponse<JoinServerBean>

    /**
     * Array order becomes field order, so ["c3","c1"] gives
     * circle_channel_ids=c3&circle_channel_ids=c1. A null array sends only server_id.
     */
    @FormUrlEncoded
    @PUT("/server/v1/circle/order_circle_channel")
    suspend fun orderCircleChannels(
        @Field("server_id") serverId: String,
        @Field("circle_channel_ids") ids: Array<String>?
    ): ApiResponse<Void>

    /**
     * multi_select is sent as "true" or "false", and each option becomes its own options field.
     * small_group_id is dropped when null.
     */
    @FormUrlEncoded
    @POST("/server/v1/vote/send_vote")
    suspend fun sendVote(
        @Field("title") title: String,
        @Field("multi_select") multiSelect: Boolean,
        @Field("end_time") endTime: String,
        @Field("options") options: ArrayList<String>?,
        @Field("im_group_id") imGroupId: String,
        @Field("small_group_id") smallGroupId: String?
    ): ApiResponse<Void>

    /**
     * is_search is sent as "true" or "false".
     */
    @GET("/feed/v1/activity/detail")
    suspend fun getActivityDetail(
        @Query("activity_id") activityId: String,
        @Query("is_search") isSearch: Boolean
    ): ApiResponse<ActivityV1>

    //设置频道中的用户组
    @FormUrlEncoded
    @POST("/circle/v1/channel/identity_groups")
    suspend fun addChannelIdentityGroups(
        @Field("channel_id") channelId: String,
        @Field("group_ids") groupIds: Array<String>?
    ): ApiResponse<Void>

    /**
     * The Kotlin channelId goes out as id, and the reply decodes into UpdateChannelNotifyBean.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/member/msg_tip")
    suspend fun updateChannelMemberMsgTip(
        @Field("id") channelId: String,
        @Field("msg_tip") msgTip: Int,
        @Field("biz") biz: Int
    ): ApiResponse<UpdateChannelNotifyBean>

    /**
     * Same fields as giveGift plus prop_id, posted to the card gift path. comment_id is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("/shop/v1/card/gift")
    suspend fun sendCardGift(
        @Field("recv_user_id") userId: String,
        @Field("gift_id") giftId: String,
        @Field("gift_quantity") quantity: String,
        @Field("group_id") groupId: String,
        @Field("way") way: String,
        @Field("server_id") serverId: String,
        @Field("prop_id") propId: String,
        @Field("comment_id") commentId: String?
    ): ApiResponse<SendGiftBean>

    /**
     * Posts a single user_id, and the reply is Void.
     */
    @FormUrlEncoded
    @POST("/user/v1/ban")
    suspend fun banUser(
        @Field("user_id") userId: String
    ): ApiResponse<Void>

    /**
     * Removes one admin by user_id. addGroupAdmins adds many through repeated form fields.
     */
    @DELETE("/server/v1/group/admin")
    suspend fun removeGroupAdmin(
        @Query("id") id: String,
        @Query("biz") biz: Int,
        @Query("user_id") userId: String
    ): ApiResponse<Void>

    /**
     * type defaults to 0, which Kotlin fills at the call site, so leaving it out sends type=0.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/exit")
    suspend fun quiteServer(
        @Field("id") serverId: String,
        @Field("type") type: Int = 0
    ): ApiResponse<ServerResult>

    /**
     * is_follow is an Int sent as a number. The Kotlin groupId goes out as im_group_id.
     */
    @FormUrlEncoded
    @PUT("/server/v1/follow_channel")
    suspend fun setFollowChannel(
        @Field("channel_id") channelId: String,
        @Field("im_group_id") groupId: String,
        @Field("is_follow") isFollow: Int
    ): ApiResponse<Void>

    @POST("/user/v1/erase/account")
    suspend fun eraseAccount(): ApiResponse<Void>

    /**
     * Sends both the old and the new circle channel id with the activity id.
     */
    @FormUrlEncoded
    @PUT("/feed/v1/circle/activity/modify_belongs_circle_channel")
    suspend fun moveActivityToChannel(
        @Field("activity_id") activityId: String,
        @Field("old_circle_channel_id") oldChannelId: String,
        @Field("new_circle_channel_id") newChannelId: String
    ): ApiResponse<Void>

    /**
     * The Kotlin serverId goes out as id.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/avatar")
    suspend fun setServerAvatar(
        @Field("id") serverId: String,
        @Field("avatar") avatar: String
    ): ApiResponse<Void>

    /**
     * Relative path. The trailing header default sends use_cache_when_exception: true, and
     * is_filter is sent as "true" or "false".
     */
    @GET("server/v1/circle/circle_channels")
    suspend fun getCircleChannels(
        @Query("server_id") serverId: String,
        @Query("is_filter") isFilter: Boolean,
        @Query("biz") biz: Int,
        @Header("use_cache_when_exception") useCache: String = "true"
    ): ApiResponse<CircleChannelBase>

    /**
     * Posts the server id and decodes into AtAllTimesBean, the same type getLeftAtTimes reads.
     */
    @FormUrlEncoded
    @POST("/circle/v1/server/at_succ")
    suspend fun recordAtAllUsed(
        @Field("server_id") serverId: String
    ): ApiResponse<AtAllTimesBean>

    /**
     * top_n is a non-null Int here, while getCharmTop takes a nullable Number.
     */
    @GET("/shop/protector/v1/top")
    suspend fun getProtectorTop(
        @Query("user_id") userId: String,
        @Query("top_n") topN: Int
    ): ApiResponse<GuardListBean>

    /**
     * Only sid and name are always sent. type, category_id, url, view_mode, group_ids and url_type
     * each drop out when null.
     */
    @FormUrlEncoded
    @POST("/circle/v1/channel")
    suspend fun createChannel(
        @Field("sid") serverId: String,
        @Field("name") channelName: String,
        @Field("type") channelType: Int?,
        @Field("category_id") channelModuleId: String?,
        @Field("url") url: String?,
        @Field("view_mode") viewMode: Int?,
        @Field("group_ids") identityGroups: Array<String>?,
        @Field("url_type") urlType: Int?
    ): ApiResponse<CreateChannelResult>

    /**
     * 删除机器人
     */
    @DELETE("/circle/v1/robot/robot")
    suspend fun removeRobot(
        @Query("server_id") serverId: String,
        @Query("user_id") uid: String
    ): ApiResponse<Void>

    /**
     * Takes no parameters and decodes into FriendActivityRed.
     */
    @GET("/feed/v2/friend/activity/red")
    suspend fun getFriendActivityRed(): ApiResponse<FriendActivityRed>

    /**
     * Decodes into the same GiftListBean as getReceivedGifts, but without paging parameters.
     */
    @GET("/shop/gift/v1/record")
    suspend fun getGiftRecord(
        @Query("user_id") userId: String
    ): ApiResponse<GiftListBean>

    /**
     * Cursor paging over the likes on one object, named by the same object_id and object_type pair
     * as addLike.
     */
    @GET("/feed/v1/like/page")
    suspend fun getLikePage(
        @Query("object_id") objectId: String,
        @Query("object_type") objectType: Int,
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String
    ): ApiResponse<LikePageBean>

    /**
     * GET on the same server id that recordAtAllUsed posts, and both decode into AtAllTimesBean.
     */
    @GET("/circle/v1/server/get_left_at_times")
    suspend fun getLeftAtTimes(
        @Query("server_id") serverId: String
    ): ApiResponse<AtAllTimesBean>

    /**
     * The Kotlin keywords goes out as the query name keyword.
     */
    @GET("/server/v1/wiki/items")
    suspend fun getWikiItems(
        @Query("server_id") serverId: String,
        @Query("keyword") keywords: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<WikiItemList>

    /**
     * Decodes into ChannelManagerPage for the given id.
     */
    @GET("/circle/v1/channel/manager/page")
    suspend fun getChannelManagerPage(
        @Query("id") id: String // 当前圈子频道 id
    ): ApiResponse<ChannelManagerPage>

    /**
     * All fields are non-null, so every call sends the full set. createIdentityGroup on the same
     * path allows nulls and also takes user_ids.
     */
    @FormUrlEncoded
    @PUT("/circle/v1/server/identity_group")
    suspend fun updateIdentityGroup(
        @Field("group_id") groupId: String,
        @Field("name") name: String,
        @Field("colour") colour: String,
        @Field("is_show") isShow: Boolean,
        @Field("privilege") privilege: String
    ): ApiResponse<Void>

    /**
     * All six fields are required. Five match getFriendRelation's query parameters, and
     * game_server_name is extra.
     */
    @FormUrlEncoded
    @POST("/server/v1/friend/hello")
    suspend fun sendFriendHello(
        @Field("user_id") userId: String,
        @Field("relation_type") relationType: Int,
        @Field("game_type") gameType: Int,
        @Field("game_zone") gameZone: String,
        @Field("game_server_name") gameServerName: String,
        @Field("self_role_id") selfRoleId: String
    ): ApiResponse<Void>

    /** The IM settings of the given ImConfigType values, by type. */
    @GET("/user/v1/im/configs")
    suspend fun getImConfigs(@Query("types") types: Array<Int>): ApiResponse<Any>

    /** An offline push notification was opened. */
    @FormUrlEncoded
    @POST("/user/v1/notification/click")
    suspend fun notificationClick(@Field("notification_id") notificationId: String): ApiResponse<Void>

    /** The pull-new activity behind a short link read from the clipboard. */
    @GET("/server/v1/pull_new/parse")
    suspend fun parsePullNewUrl(@Query("url") url: String): ApiResponse<Any>

    /** User settings such as the install's user source, as a JSON body. */
    @POST("/user/v1/user_set")
    suspend fun postUserSet(@Body body: UserSetBody): ApiResponse<Void>

    /** Binds the game role that a game's scheme names to the user in that game's server. */
    @FormUrlEncoded
    @POST("/circle/v1/game/detect_role")
    suspend fun detectGameRole(
        @Field("cid") cid: String,
        @Field("role_id") roleId: String,
        @Field("zone") zone: String,
        @Field("sdk_uin") sdkUin: String
    ): ApiResponse<Void>

    /** The VIP level popup was shown. */
    @PUT("/circle/v1/game/vip/member_level/read")
    suspend fun readVipMemberLevel(): ApiResponse<Void>

    /** Whether the user has an AI game partner. */
    @GET("/intelligence/v1/game_partner/status")
    suspend fun getGamePartnerStatus(): ApiResponse<Any>

    /** Creates a server from a template (CreateServerTemplate) with its avatar and background. */
    @FormUrlEncoded
    @POST("/circle/v1/server")
    suspend fun createServer(
        @Field("name") name: String,
        @Field("avatar") avatar: String,
        @Field("background") background: String,
        @Field("template_type") templateType: Int
    ): ApiResponse<CircleV3>

    /** Asks for the server's official authentication, with the reason given. */
    @FormUrlEncoded
    @POST("/circle/v1/server/auth_apply")
    suspend fun applyServerAuth(
        @Field("server_id") serverId: String,
        @Field("description") description: String
    ): ApiResponse<CircleV3>

    /** Sends a friend request to the user. */
    @FormUrlEncoded
    @POST("/user/v1/friend/apply")
    suspend fun friendApply(@Field("uid") uid: String): ApiResponse<Void>

    /** Servers recommended to join. */
    @GET("/server/v1/recommend_servers")
    suspend fun getRecommendServers(): ApiResponse<RecommendServerBean>

    /** A page of the server's blacklist after the cursor ("" = the first page). */
    @GET("/circle/v1/server/black_list")
    suspend fun getServerBlacklist(
        @Query("server_id") serverId: String,
        @Query("cursor") cursor: String,
        @Query("limit") limit: Int
    ): ApiResponse<ServerBlacklist>

    /** The server's blacklisted members whose name or id holds the keyword. */
    @GET("/circle/v1/server/black_list/search")
    suspend fun searchServerBlacklist(
        @Query("server_id") serverId: String,
        @Query("keyword") keyword: String
    ): ApiResponse<ServerBlacklist>

    /** Takes the user off the server's blacklist. */
    @DELETE("/circle/v1/server/black_list")
    suspend fun removeServerBlacklist(
        @Query("server_id") serverId: String,
        @Query("uid") uid: String
    ): ApiResponse<Void>

    /** The friend requests received after the one with lastId ("0" = from the newest). */
    @GET("/user/v1/friend/requests")
    suspend fun getFriendRequests(
        @Query("last_id") lastId: String,
        @Query("limit") limit: Int
    ): ApiResponse<FriendRequestListBean>

    /** Agrees to (status 1) or refuses (status 2) a friend request. */
    @FormUrlEncoded
    @POST("/user/v1/friend/request/deal")
    suspend fun dealFriendRequest(
        @Field("id") id: String,
        @Field("status") status: Int
    ): ApiResponse<Void>

    /** The user's roles in one area of a platform of the server's game. */
    @GET("circle/v1/server/role_list")
    suspend fun getGameRoles(
        @Query("server_id") serverId: String,
        @Query("area_id") areaId: String,
        @Query("platform") platform: String
    ): ApiResponse<BaseRoleInfo>

    /** The user's game binding in the server. */
    @GET("circle/v1/server/game_account")
    suspend fun getGameAccount(@Query("server_id") serverId: String): ApiResponse<BindGameBase>

    /** Ends the user's game binding in the server. */
    @DELETE("circle/v1/server/game_account")
    suspend fun unbindGameAccount(@Query("server_id") serverId: String): ApiResponse<Void>

    /** Binds another of the user's roles in the server. */
    @FormUrlEncoded
    @PUT("circle/v1/server/game_account/role")
    suspend fun switchGameRole(
        @Field("server_id") serverId: String,
        @Field("role_id") roleId: String,
        @Field("zone") zone: String,
        @Field("world_id") worldId: String,
        @Field("platform") platform: Int
    ): ApiResponse<Void>

    /** The server's channel categories. */
    @GET("/circle/v1/categories")
    suspend fun getCategories(@Query("server_id") serverId: String): ApiResponse<CategoryList>

    /** Renames a channel. */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/name")
    suspend fun renameChannel(
        @Field("id") channelId: String,
        @Field("name") name: String
    ): ApiResponse<Void>

    /** Sets a channel's brief intro. */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/overview")
    suspend fun setChannelOverview(
        @Field("id") channelId: String,
        @Field("overview") overview: String
    ): ApiResponse<Void>

    /** Sets a link channel's address and url_type. */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/url")
    suspend fun setChannelUrl(
        @Field("id") channelId: String,
        @Field("url") url: String,
        @Field("url_type") urlType: Int
    ): ApiResponse<Void>

    /** Moves a channel to another category. */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/category")
    suspend fun setChannelCategory(
        @Field("id") channelId: String,
        @Field("category_id") categoryId: String
    ): ApiResponse<Void>

    /** Shows a channel on top of the server for the hours given ("0" ends it). */
    @FormUrlEncoded
    @PUT("/circle/v1/channel/top_recommend")
    suspend fun setChannelTopRecommend(
        @Field("server_id") serverId: String,
        @Field("id") channelId: String,
        @Field("hours") hours: String
    ): ApiResponse<Void>

    /** Sets the shortcut shown on top of the server. */
    @FormUrlEncoded
    @PUT("/circle/v1/server/top_shortcut")
    suspend fun setServerTopShortcut(
        @Field("id") serverId: String,
        @Field("shortcut_id") shortcutId: String
    ): ApiResponse<Void>

    /** Deletes a channel. */
    @DELETE("/circle/v1/channel")
    suspend fun deleteChannel(@Query("id") channelId: String): ApiResponse<Void>

    /** Checks a verify code sent to the phone (type 1: finding the password); the sign allows the reset. */
    @GET("/user/v1/verify/check")
    suspend fun verifyCode(
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("type") type: Int
    ): ApiResponse<VerifyCodeBean>

    /** Sets a new password for the phone, with the sign a verify-code check gave. */
    @FormUrlEncoded
    @PUT("/user/v1/password/reset")
    suspend fun resetPassword(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("sign") sign: String
    ): ApiResponse<Void>

    /** Sets a new password for the logged-in user. */
    @FormUrlEncoded
    @PUT("/user/v1/password")
    suspend fun updatePassword(@Field("password") password: String): ApiResponse<Void>

    /** Publishes a server notice with an optional picture. */
    @FormUrlEncoded
    @POST("/server/v1/notice")
    suspend fun publishNotice(
        @Field("cid") circleId: String,
        @Field("content") content: String,
        @Field("image") imageUrl: String?
    ): ApiResponse<Void?>

    /** Changes a server notice. */
    @FormUrlEncoded
    @PUT("/server/v1/notice")
    suspend fun modifyNotice(
        @Field("id") id: String,
        @Field("content") content: String,
        @Field("image") imageUrl: String?
    ): ApiResponse<Void?>

    /** The stickers the user kept. */
    @GET("/server/v1/favorite_stickers")
    suspend fun getFavoriteStickers(): ApiResponse<FacePageBean>

    /** Drops kept stickers, by their ids joined with ",". */
    @DELETE("/server/v1/favorite_stickers")
    suspend fun deleteFavoriteStickers(@Query("ids") ids: String): ApiResponse<Void>

    /** "I want to know too" on a question post. */
    @FormUrlEncoded
    @POST("/feed/v1/activity/ask_same")
    suspend fun askSameQuestion(@Field("activity_id") activityId: String): ApiResponse<LikeLogicBean>

    /** Takes back "I want to know too". */
    @DELETE("/feed/v1/activity/ask_same")
    suspend fun cancelAskSameQuestion(@Query("activity_id") activityId: String): ApiResponse<LikeLogicBean>

    /** Votes for a post. */
    @FormUrlEncoded
    @POST("/feed/v1/activity/vote")
    suspend fun vote(@Field("id") id: String): ApiResponse<LikeLogicBean>

    /** Takes back a vote for a post. */
    @DELETE("/feed/v1/activity/vote")
    suspend fun cancelVote(@Query("id") id: String): ApiResponse<LikeLogicBean>

    /** The user's friends. */
    @GET("/user/v1/friends")
    suspend fun getFriends(): ApiResponse<FriendListBean>

    /** How many friend requests wait for an answer. */
    @GET("/user/v1/friend/request/summary")
    suspend fun getFriendRequestSummary(): ApiResponse<FriendRequestSummaryBean>
}

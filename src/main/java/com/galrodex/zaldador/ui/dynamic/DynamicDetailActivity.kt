/*
 * Shows one post by its id. It loads the detail through DynamicViewModel and binds the returned
 * ActivityV1 into the author, time, title, text, picture banner, video cover, like and comment
 * views, and it hosts a comment fragment. Taps from ClickHandler and from the more, delete and
 * visibility dialogs send ViewModel requests. observeViewModels passes each request's LiveData
 * result to a handler object through parseState. LiveEventBus events change the shared
 * activityData (pin state, talking ban), reload the post or close the page, and many actions do
 * nothing until a load has set activityData.
 */
package com.galrodex.zaldador.ui.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.ActivityDynamicDetailBinding
import com.galrodex.zaldador.ext.getDisplayContent
import com.galrodex.zaldador.ext.parseImageSize
import com.galrodex.zaldador.ext.toLinkSpanned
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.ui.server.CircleReportReasonActivity
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.server.circle.PublishDynamicActivity
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.DkBannerViewPager
import com.galrodex.zaldador.widget.VerticalSwipeRefreshLayout
import com.galrodex.zaldador.widget.dialog.DynamicDeleteDlg
import com.galrodex.zaldador.widget.dialog.DynamicMoreDlg
import com.galrodex.zaldador.widget.dialog.SetDynamicVisibilityDlg
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.ShareDynamicToChannel
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

/**
 * The intent extras written by start are read in initActivity and handleIntent. initView must have
 * built the banner before the first bindData, because showPictures uses the lateinit mViewPager.
 */
class DynamicDetailActivity : BaseActivity<DynamicViewModel, ActivityDynamicDetailBinding>() {

    /**
     * Scoped to this activity by ViewModelProvider(this) and created on first use; its circle
     * channel and circle info results are observed in observeViewModels.
     */
    private val mDynamicCircleViewModel by lazy { ViewModelProvider(this)[DynamicCircleViewModel::class.java] }
    /**
     * Exposes the private lazy CircleViewModel to code outside the activity; the first read
     * creates it.
     */
    val viewModelByCircle get() = mCircleViewModel
    private val mCircleViewModel by lazy { ViewModelProvider(this)[CircleViewModel::class.java] }
    /**
     * Renames the JVM getter so it does not clash with the explicit getActivityData() function
     * declared below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("activityDataValue")
    var activityData: ActivityV1? = null
    var commentFragment: DynamicCommentFragment? = null
    var likedFragment: DynamicLikedFragment? = null
    /**
     * When true, pressing back posts the current activityData on BUS_KEY_DYNAMIC_BACK_SYNC before
     * closing.
     */
    var needRefresh = false
    private var resultOkOnBack = false
    /**
     * Holds the visibility type last requested from the visibility dialog, set before the
     * request's result arrives.
     */
    var visibilityValue: Int? = null
    var moreDialog: DynamicMoreDlg? = null
    private var deleteDialog: DynamicDeleteDlg? = null
    private var visibilityDialog: SetDynamicVisibilityDlg? = null
    var canShareToChannel = false
    private lateinit var mViewPager: DkBannerViewPager<String>
    var dynamicId: String = ""
    /**
     * Stays true until the first pull-to-refresh, so isFirstLoadOf lets handlers tell the initial
     * load apart from a refresh.
     */
    private var isFirstLoad: Boolean = true
    var contentText = ""
    /**
     * Comes from the KEY_EXT_LINK_DYNAMIC extra and is handed to DynamicMoreDlg when that dialog
     * is first built.
     */
    private var isExtLinkDynamic = false

    /**
     * Pull-to-refresh reloads the post and refreshes both fragments, if they exist, in parallel;
     * the bound views change only when the detail result arrives.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        isFirstLoad = false
        mViewModel.loadActivityDetail(dynamicId)
        commentFragment?.refresh()
        likedFragment?.refresh()
    }

    /**
     * When true, the user info dialog and the fragments receive the post's server id; otherwise an
     * empty one.
     */
    private var isFromServer: Boolean = false

    /**
     * pos is used both as the fling velocity and as the target y offset in pixels, with x held at
     * 0; onDataChanged passes 1.
     */
    fun scrollBannerTo(pos: Int) {
        binding.scroll.fling(pos)
        binding.scroll.smoothScrollTo(0, pos)
    }

    /**
     * Picks cancel or add from the current is_like and sends 1 to both calls. activityData is not
     * changed here; the likeResult and cancelLikeResult observers receive the outcome.
     */
    private fun toggleLike() {
        activityData?.let { adv ->
            if (adv.is_like) {
                mViewModel.cancelFeedLike(dynamicId, 1)
            } else {
                mViewModel.addFeedLike(dynamicId, 1)
            }
        }
    }

    /**
     * Does not call super. Any sync event and result code are set before finish, so the previous
     * screen gets them as this one closes.
     */
    override fun onBackPressed() {
        if (needRefresh) {
            LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_BACK_SYNC").post(activityData)
        }
        if (resultOkOnBack) {
            setResult(10072)
        }
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_dynamic_detail

    private fun onDataRefreshed() {}

    fun getActivityData() = activityData

    /**
     * Entry point for the result handlers to bind a post they received.
     */
    fun onActivityLoaded(data: ActivityV1) = bindData(data)

    fun isFirstLoadOf() = isFirstLoad

    fun onDataChanged() {
        // Only a pinned post triggers the one-pixel scroll.
        if (activityData?.is_top == true) scrollBannerTo(1)
    }

    fun redrawContent() = setContentText()

    /**
     * Every observer is tied to this activity's lifecycle. parseState splits each result into a
     * success and an error callback, and some observers pass only the success callback.
     */
    override fun observeViewModels() {
        // Each result goes to its handler (ActivityLoadedHandler, CommentAddedHandler, ...).
        mViewModel.activityDetail.observe(this, Observer { res ->
            parseState(res, ActivityLoadedHandler(this), ActivityLoadErrorHandler(this))
        })

        mViewModel.commentResult.observe(this, Observer { res ->
            parseState(res, CommentAddedHandler(this), CommentErrorHandler(this))
        })

        mViewModel.replyResult.observe(this, Observer { res ->
            parseState(res, ReplyAddedHandler(this), ReplyErrorHandler)
        })

        mViewModel.likeResult.observe(this, Observer { res ->
            parseState(res, LikeSuccessHandler(this)::onLikeSuccess, LikeErrorHandler(this)::onLikeError)
        })

        mViewModel.cancelLikeResult.observe(this, Observer { res ->
            parseState(res, UnlikeSuccessHandler(this)::onUnlikeSuccess, UnlikeErrorHandler(this)::onUnlikeError)
        })

        mViewModel.topResult.observe(this, Observer { res ->
            parseState(res, PinSuccessHandler(this)::onPinSuccess, PinErrorHandler(this)::onPinError)
        })

        mViewModel.cancelTopResult.observe(this, Observer { res ->
            parseState(res, UnpinSuccessHandler(this)::onUnpinSuccess, UnpinErrorHandler(this)::onUnpinError)
        })

        mViewModel.deleteResult.observe(this, Observer { res ->
            parseState(res, DeleteSuccessHandler(this)::onDeleteSuccess, DeleteErrorHandler(this)::onDeleteError)
        })

        mViewModel.shareDynamic.observe(this, Observer { res ->
            parseState(res, ShareDataHandler(this)::onShareDataLoaded, ShareErrorHandler::onShareError)
        })

        mViewModel.visibleResult.observe(this, Observer { res ->
            parseState(res, VisibilitySetHandler(this), VisibilityErrorHandler)
        })

        mDynamicCircleViewModel.circleChannelResult.observe(this, Observer { res ->
            parseState(res, CircleChannelListHandler(this))
        })

        mViewModel.channelResult.observe(this, Observer { res ->
            parseState(res, ChannelModifiedHandler(this))
        })

        mCircleViewModel.searchCircleResult.observe(this, Observer { res ->
            parseState(res, JoinServerHandler(this))
        })

        // Keeping ban_talking_expire_time current means showCommentDialog passes the latest ban to
        // new comment dialogs. The comment fragment keeps the value it was created with.
        LiveEventBus.get("BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java).observe(this) {
            if (it.server_id == activityData?.server_id) {
                activityData?.ban_talking_expire_time = it.expire_time
            }
        }

        // Success of getCircleInfo (from onCircleClick) joins that circle, using "" when the post
        // has no server id; joinCircleResult then shows the joined toast.
        mDynamicCircleViewModel.circleInfoResult.observe(this, Observer { res ->
            parseState(res, {
                mCircleViewModel.joinCircle(activityData?.server_id ?: "")
            })
        })

        // Binds the result directly, with no separate handler and no error callback.
        mViewModel.dynamicInfoResult.observe(this, Observer { res ->
            parseState(res, { data ->
                bindData(data)
            })
        })

        mViewModel.checkLinkResult.observe(this, Observer { res ->
            parseState(res, LinkCheckHandler(this))
        })

        mCircleViewModel.joinCircleResult.observe(this, Observer { res ->
            parseState(res, {
                ToastUtils.showShort(R.string.txt_has_join_des)
            })
        })
    }

    /**
     * Can be called again with a new intent: it replaces dynamicId and reloads the detail.
     */
    fun handleIntent(intent: Intent) {
        // A missing extra becomes the text "null" because toString runs on the nullable result;
        // start never launches without a non-blank id.
        dynamicId = intent.getStringExtra("KEY_DYNAMIC_ID").toString()
        isExtLinkDynamic = intent.getBooleanExtra("KEY_EXT_LINK_DYNAMIC", false)
        mViewModel.loadActivityDetail(dynamicId)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding.setClickHandler(ClickHandler())
        canShareToChannel = intent.getBooleanExtra("KEY_CAN_SHARE_TO_CHANNEL", false)
        isFromServer = intent.getBooleanExtra("KEY_IS_FROM_SERVER", false)
        // LinkMovementMethod makes the clickable spans produced by toLinkSpanned react to taps in
        // the content view.
        binding.tvDynamicContent.movementMethod = LinkMovementMethod.getInstance()
        handleIntent(intent)
    }

    /**
     * Events are matched to this post by comparing the bean's cid with server_id and its id with
     * activity_id. Operate type 0 sets is_top and 1 clears it; other types are ignored here.
     */
    private fun observeEvents() {
        LiveEventBus.get("BUS_KEY_DYNAMIC_OPERATE", DynamicOperateBean::class.java).observe(this) {
            if (it.cid == activityData?.server_id && it.id == activityData?.activity_id) {
                when (it.operateType) {
                    0 -> {
                        // Refuses to pin a channel-only post: it shows a toast and return@observe
                        // leaves is_top unchanged. mOnVisibleListener keeps the reverse rule.
                        if (activityData?.visible == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value) {
                            ToastUtils.showShort("该内容已被设置为仅频道可见，无法置顶")
                            return@observe
                        }
                        activityData?.is_top = true
                        setContentText()
                    }
                    1 -> {
                        activityData?.is_top = false
                        setContentText()
                    }
                }
            }
        }

        // Any reedit success reloads this post, whatever post was edited.
        LiveEventBus.get("BUS_REEDIT_DYNAMIC_SUCCESS", Boolean::class.java).observe(this) {
            mViewModel.loadActivityDetail(dynamicId)
        }

        LiveEventBus.get("BUS_SHARE_DYNAMIC_TO_CHANNEL", ShareDynamicToChannel::class.java)
            .observe(this) {
                finish()
            }

        // Closes only when the posted id equals this page's dynamicId.
        LiveEventBus.get("BUS_WEB_DYNAMIC_ID", String::class.java).observe(this) {
            if (dynamicId == it) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        /**
         * Returns silently for a null or blank id. The other extras default to expanded, no
         * comment id, and false for the three flags.
         */
        fun start(
            context: Activity,
            dynamicId: String?,
            isExpanded: Boolean = true,
            commentId: String = "",
            canShareToChannel: Boolean = false,
            isExtLink: Boolean = false,
            isFromServer: Boolean = false
        ) {
            if (dynamicId.isNullOrBlank()) return
            context.startActivity(
                Intent(context, DynamicDetailActivity::class.java)
                    .putExtra("KEY_DYNAMIC_ID", dynamicId)
                    .putExtra("KEY_IS_EXPANDED", isExpanded)
                    .putExtra("KEY_COMMENT_ID", commentId)
                    .putExtra("KEY_CAN_SHARE_TO_CHANNEL", canShareToChannel)
                    .putExtra("KEY_EXT_LINK_DYNAMIC", isExtLink)
                    .putExtra("KEY_IS_FROM_SERVER", isFromServer)
            )
        }
    }

    inner class ClickHandler {
        fun onBackClick() {
            onBackPressed()
        }

        /**
         * Example: with isFromServer false, the dialog gets the author id and an empty circle id
         * even when the post has a server_id.
         */
        fun onUserInfoClick() {
            val dy = activityData ?: return
            val uid = dy.user_info?.id ?: ""
            val cid = if (isFromServer) {
                dy.server_id ?: ""
            } else ""
            UserInfoDialogFragment.newInstance(uid, cid).show(supportFragmentManager, "PersonalInfo")
        }

        /**
         * The dialog is built once, so the ownership flag, server id and link flag it gets are
         * those at the first tap. The pin and visibility state are set again after each show from
         * the current activityData, with public as the default visibility.
         */
        fun onMoreClick() {
            if (moreDialog == null) {
                moreDialog = DynamicMoreDlg(
                    this@DynamicDetailActivity,
                    isSelfDynamic(),
                    activityData?.server_id,
                    isExtLinkDynamic
                )
                moreDialog?.setOnDynamicMoreListener(mDetailMoreListener)
            }
            moreDialog?.apply {
                show()
                isTopDynamic = activityData?.is_top == true
                visibilityValue = activityData?.visible ?: DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value
                onViewModelDataActivityLoaded()
            }
        }

        fun onPraiseButtonClick() {
            // A repeated tap within the fast-click window is ignored, so no second like or unlike
            // request is sent.
            if (ClickUtils.isFastClick(2131363600)) return
            toggleLike()
        }

        fun onCommentButtonClick() {
            if (ClickUtils.isFastClick(R.id.comment_edit)) return
            showCommentDialog()
        }

        fun onVideoClick() {
            activityData?.also {
                VideoPlayActivity.start(this@DynamicDetailActivity, it.video)
            }
        }

        /**
         * Builds a new dialog each time. Before any load it passes an empty server id and a ban
         * time of 0.
         */
        fun showCommentDialog() {
            val server_id = activityData?.server_id ?: ""
            val banTalkingTime = activityData?.ban_talking_expire_time ?: 0L
            val fragment = DynamicCommentDialogFragment(server_id, banTalkingTime)
            fragment.setCallBackListener(CommentDialogCallback(this@DynamicDetailActivity))
            fragment.show(this@DynamicDetailActivity.supportFragmentManager, "DynamicCommentDialogFragment")
        }

        fun onShareClick() {
            // The share data comes back through the shareDynamic observer.
            mViewModel.loadShareDynamic(dynamicId)
        }

        fun showLikeList() {
            val dy = activityData ?: return
            val cid = dy.server_id ?: ""
            // Before any load this does nothing, because it returns when activityData is null.
            DynamicLikeListDialog(dynamicId, cid, dy.like_count).show(supportFragmentManager, "DynamicLikeList")
        }

        // The layout's binding calls these names.
        fun onUserClick() = onUserInfoClick()
        fun onNicknameClick() = onUserInfoClick()
        fun onLikeClick() = onPraiseButtonClick()
        fun onMoreCommentsClick() = showCommentDialog()
        /**
         * Needs no loaded data; it only uses dynamicId.
         */
        fun onCollectClick() = mViewModel.addFavorites(dynamicId)
        fun onFollowClick() {
            activityData?.user_info?.id?.let { mViewModel.addFriend(it) }
        }
        /** Opens the page of the post's (first) topic. */
        fun onTopicClick() {
            // Prefers the first entry of topics, falls back to the first of topic_ids, and does
            // nothing when neither gives an id.
            val topicId = activityData?.topics?.firstOrNull()?.id ?: activityData?.topic_ids?.firstOrNull() ?: return
            DynamicTopicFragment.start(this@DynamicDetailActivity, topicId)
        }
    }

    /**
     * Each fragment is created only once, so later loads keep the first ban time, ids and comment
     * id they were given. The circle id is empty when isNoCircle is true. Every bind commits a
     * replace of the comment fragment into fl_comment; only that fragment is placed there.
     */
    private fun setupFragments(activity: ActivityV1) {
        val uid = activity.user_info?.id ?: ""
        val cid = if (isNoCircle(activity)) "" else activity.server_id ?: ""
        if (commentFragment == null) {
            commentFragment = DynamicCommentFragment.newInstance(
                dynamicId,
                cid,
                uid,
                intent.getStringExtra("KEY_COMMENT_ID").toString(),
                activity.ban_talking_expire_time,
                isFromServer
            )
        }
        if (likedFragment == null) {
            likedFragment = DynamicLikedFragment.newInstance(dynamicId, uid, cid, isFromServer)
        }
        commentFragment?.also {
            // The manage privilege is looked up from GApp.serverPrivileges for the same circle id
            // given to the fragment.
            it.setHasManagePrivilege(hasPrivilege(GApp.serverPrivileges[cid]))
            supportFragmentManager.beginTransaction().replace(R.id.fl_comment, it).commit()
        }
    }

    /**
     * The lambda given to toLinkSpanned stores the string it receives in contentText and passes it
     * to checkLink with type 2. The outcome reaches LinkCheckHandler.
     */
    private fun setContentText() {
        val adv = activityData ?: return
        val content = adv.getDisplayContent()
        val processedContent = content.toLinkSpanned { str ->
            contentText = str
            mViewModel.checkLink(2, str)
        }
        val tv = binding.tvDynamicContent
        FaceManager.handlerEmojiText(tv, processedContent, false)
        // A pinned post keeps the view visible even with blank content; for example, blank text
        // with is_top true still shows.
        val visible = !content.isBlank() || adv.is_top
        tv.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Null data is ignored. activityData is replaced first because setContentText and the later
     * steps read the stored value. The step order fixes the content, media, fragment, then count
     * views.
     */
    private fun bindData(it: ActivityV1?) {
        if (it == null) return
        activityData = it

        // 处理用户信息
        it.user_info?.let { userInfo ->
            Glide.with(this).load(userInfo.avatar).into(findViewById(R.id.siv_avatar))
            findViewById<MediumTv>(R.id.tv_nickname).text = userInfo.nickname
        }

        // 处理时间戳
        findViewById<TextView>(R.id.tv_publish_time).text =
            "发布于 " + DateTimeUtil.getDyTimeFormatText(it.created_at)

        // 处理标题内容
        findViewById<MediumTv>(R.id.tv_dynamic_title).apply {
            val title = it.title
            FaceManager.handlerEmojiText(this, title ?: "", false)
            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.ll_title_content).apply {
            val content = it.getDisplayContent()
            // The container is hidden only when both the title and the display content are blank.
            visibility = if (it.title.isNullOrBlank() && content.isBlank()) View.GONE else View.VISIBLE
        }

        setContentText()

        // 处理视频
        showVideoCover(it)
        setupFragments(it)
        onCommentCountChanged(it)
        onLikeChanged(it)
    }

    /**
     * Pictures are always handled first. media_type 2 shows the video cover; any other value hides
     * it.
     */
    private fun showVideoCover(activity: ActivityV1) {
        showPictures(activity)
        if (activity.media_type == 2) {
            findViewById<RelativeLayout>(R.id.rl_video).visibility = View.VISIBLE
            Glide.with(this).load(activity.video_thumbnail).into(findViewById(R.id.siv_video_cover))
        } else {
            findViewById<RelativeLayout>(R.id.rl_video).visibility = View.GONE
        }
    }

    /**
     * Must run before any bindData, because showPictures uses mViewPager. create() comes after the
     * adapter and settings are applied.
     */
    private fun initViewPager() {
        mViewPager = findViewById(R.id.banner_view)
        val imgAdapter = DynamicImgAdapter()
        imgAdapter.setClickImgListener(ImageClickListener(imgAdapter, this))
        mViewPager.setAdapter(imgAdapter)
        mViewPager.registerLifecycleObserver(lifecycle)
        mViewPager.setIndicatorMargin(0, 0, 0, 0)
        mViewPager.create()
    }

    /**
     * media_type 1 gives the first picture, 2 the video thumbnail, and anything else, including no
     * data, gives "".
     */
    fun getCoverUrl(): String {
        return when (activityData?.media_type) {
            1 -> activityData?.pictures?.getOrNull(0) ?: ""
            2 -> activityData?.video_thumbnail ?: ""
            else -> ""
        }
    }

    /**
     * The refresh indicator starts on while the first detail request runs. Events are observed
     * before the banner is built.
     */
    override fun initView() {
        observeEvents()
        findViewById<VerticalSwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = true
        findViewById<VerticalSwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(refreshListener)
        initViewPager()
    }

    /**
     * True only when cid equals "0". setupFragments then passes an empty circle id.
     */
    private fun isNoCircle(activity: ActivityV1) = "0" == activity.cid

    /**
     * The banner is shown only when there is at least one picture. Its height is screen width
     * times the first picture's parsed height divided by its width, in integer math, clamped to
     * dp2px(306f) and 0.7 times the screen height.
     */
    private fun showPictures(activity: ActivityV1) {
        mViewPager.apply {
            visibility = if ((activity.pictures?.size ?: 0) > 0) View.VISIBLE else View.GONE
            activity.pictures?.also {
                try {
                    // 动态调整ViewPager高度
                    val max = ZHScreenUtils.getScreenHeight() * 0.7
                    val min = ZHScreenUtils.dp2px(306f)
                    // Example: screen 1080x2400 and a 1000x2000 picture gives 2160, which is
                    // clamped to 1680. A 2000x1000 picture gives 540, which is raised to the
                    // minimum, for example 918 px when dp2px(306f) gives 918.
                    val width = parseImageSize(it[0], 0, 0)[0]
                    val height = parseImageSize(it[0], 0, 0)[1]
                    val currentH = ZHScreenUtils.getScreenWidth() * height / width
                    when {
                        currentH < min -> layoutParams.height = min
                        currentH > max -> layoutParams.height = max.toInt()
                        else -> layoutParams.height = currentH
                    }
                } catch (e: Throwable) {
                }
                refreshData(it)
            }
        }
    }

    /**
     * Compares the author id with the cached user id; the dialog uses this to decide which owner
     * actions it offers.
     */
    private fun isSelfDynamic() = activityData?.user_info?.id == CacheUtil.getUid()

    /**
     * Null data counts as unliked with a zero count. The text shows the count when it is above 0;
     * otherwise it shows the like label.
     */
    fun onLikeChanged(activity: ActivityV1?) {
        val iconResId : Int
        val isLiked = activity?.is_like ?: false
        val icon = if (isLiked) {
            iconResId = R.drawable.ic_praised
            findViewById<ImageView>(R.id.iv_praise).setImageResource(R.drawable.ic_praised)
            resources.getDrawable(R.drawable.ic_liked)
        } else {
            iconResId = R.drawable.ic_praise
            findViewById<ImageView>(R.id.iv_praise).setImageResource(R.drawable.ic_praise)
            resources.getDrawable(R.drawable.ic_like)
        }
        // setCompoundDrawables draws nothing without bounds, so bounds are set to the drawable's
        // minimum size first.
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        findViewById<ImageView>(R.id.iv_praise).setImageResource(iconResId)
        findViewById<TextView>(R.id.tv_praise).setCompoundDrawables(null, icon, null, null)
        findViewById<TextView>(R.id.tv_praise).text = if ((activity?.like_count ?: 0L) > 0L) "${activity?.like_count}" else getString(R.string.txt_like)
    }

    fun onCommentCountChanged(activity: ActivityV1?) {
        // The comment count row is hidden when the count is 0 or there is no data.
        if ((activity?.comment_count ?: 0L) > 0L) {
            findViewById<LinearLayout>(R.id.ll_comment_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_comment_count).text = getString(R.string.reply_number, "${activity?.comment_count}")
        } else {
            findViewById<LinearLayout>(R.id.ll_comment_count).visibility = View.GONE
        }
    }

    /**
     * For error code 420, this shows the deleted-post toast, posts operate type 4 with the post's
     * cid (or "" before any load) and closes. This activity's own bus observer ignores type 4. Any
     * other code just shows the error message.
     */
    fun handleErrorOf(e: AppException) {
        if (e.errCode == 420) {
            ToastUtils.showShort(getString(R.string.txt_this_dynamic_has_delete_des))
            LiveEventBus.get<DynamicOperateBean>("BUS_KEY_DYNAMIC_OPERATE").post(
                DynamicOperateBean(
                    if (activityData != null) activityData!!.cid else "",
                    dynamicId,
                    4
                )
            )
            finish()
        } else {
            ToastUtils.showShort(e.errorMsg)
        }
    }

    private fun hasPrivilege(privileges: String?) : Boolean {
        // True when either of the two privilege codes is present; setupFragments uses it to grant
        // comment management.
        return PrivilegeConstant.hasPrivilege(privileges, 7) || PrivilegeConstant.hasPrivilege(privileges, 23)
    }

    private val mOnVisibleListener = object : SetDynamicVisibilityDlg.OnVisibleListener {
        override fun onVisibilityChanged(type: Int) {
            // A pinned post cannot be made channel-only. This rule mirrors the pin refusal in
            // observeEvents.
            if (activityData?.is_top == true && type == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value) {
                visibilityDialog?.dismiss()
                ToastUtils.showShort("已经置顶的动态不可设置可见性哦~")
                return
            }
            // Without an activity_id no request is sent, but the dialog is still dismissed.
            activityData?.activity_id?.also {
                visibilityValue = type
                mViewModel.setDynamicVisible(it, type)
            }
            visibilityDialog?.dismiss()
        }
    }

    private val mOnDeleteListener = object : DynamicDeleteDlg.OnDeleteListener {
        override fun onConfirm() {
            // The request is sent only when activity_id exists. The outcome goes to the
            // deleteResult observer.
            activityData?.activity_id?.let { mViewModel.deleteDynamic(it) }
            deleteDialog?.dismiss()
        }

        override fun onCancel() {
            deleteDialog?.dismiss()
        }
    }

    private val mDetailMoreListener = object : DynamicMoreDlg.OnDynamicMoreListener {
        override fun onModifyBelongs() {
            // The post's server's circle channels come to CircleChannelListHandler, which offers them.
            moreDialog?.dismiss()
            activityData?.server_id?.let { mDynamicCircleViewModel.requestCircleChannels(it) }
        }

        override fun onQuintessenceChanged(checked: Boolean) {
            // Checked marks the post and unchecked cancels; with no activity_id nothing is sent.
            val id = activityData?.activity_id ?: return
            if (checked) mViewModel.markQuintessence(id) else mViewModel.cancelQuintessenceDynamic(id)
        }

        override fun onRecommendChanged(checked: Boolean) {
            // Same pattern as the option above: checked sends the recommend request, unchecked
            // cancels it, and a missing activity_id sends nothing.
            val id = activityData?.activity_id ?: return
            if (checked) mViewModel.essenceRecommend(id) else mViewModel.cancelEssenceRecommend(id)
        }

        override fun onPriorityClicked() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }

        // Starts the chain of getCircleInfo, then the circleInfoResult observer joining the
        // circle, then the joinCircleResult toast.
        fun onCircleClick() {
            moreDialog?.dismiss()
            activityData?.server_id?.also {
                mDynamicCircleViewModel.getCircleInfo(it)
            }
        }

        override fun onVisibilityClicked() {
            moreDialog?.dismiss()
            // Built once and reused. Each show preselects the post's current visibility, or public
            // when it is null.
            if (visibilityDialog == null) {
                visibilityDialog = SetDynamicVisibilityDlg(this@DynamicDetailActivity)
                visibilityDialog?.setOnVisibleListener(mOnVisibleListener)
            }
            visibilityDialog?.apply {
                show()
                setVisibility(activityData?.visible ?: DynamicVisibility.DYNAMIC_VISIBILITY_PUBLIC.value)
            }
        }

        override fun onDeleteClicked() {
            moreDialog?.dismiss()
            // Built once and reused; the confirm and cancel callbacks come from mOnDeleteListener.
            if (deleteDialog == null) {
                deleteDialog = DynamicDeleteDlg(this@DynamicDetailActivity)
                deleteDialog?.setOnDeleteListener(mOnDeleteListener)
            }
            deleteDialog?.show()
        }

        override fun onEditClicked(publishType: Int?) {
            moreDialog?.dismiss()
            // Passes the current post, which may be null. A later BUS_REEDIT_DYNAMIC_SUCCESS event
            // makes observeEvents reload the detail.
            PublishDynamicActivity.startReeditPublish(this@DynamicDetailActivity, activityData)
        }

        override fun onReportClicked() {
            activityData?.activity_id?.also {
                CircleReportReasonActivity.startActivity(this@DynamicDetailActivity, it, ReportObjectType.REPORT_TRENDS.value)
            }
            moreDialog?.dismiss()
        }

        override fun onToppingChanged(isTop: Boolean) {
            val activity = activityData ?: return
            // Both ids must be non-blank, and the isNullOrBlank checks let them pass as non-null.
            // topDynamic takes the activity id first, while cancelTopDynamic takes the server id
            // first.
            if (activity.activity_id.isNullOrBlank() || activity.server_id.isNullOrBlank()) {
                return
            }
            if (isTop) {
                mViewModel.topDynamic(activity.activity_id, activity.server_id)
            } else {
                mViewModel.cancelTopDynamic(activity.server_id, activity.activity_id)
            }
        }
    }
}

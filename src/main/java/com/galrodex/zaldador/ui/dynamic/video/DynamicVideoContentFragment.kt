/*
 * Shows one dynamic's detail inside a host: author header, text with clickable links, topic tags,
 * a row of liker avatars and a child comment list. onViewInit reads the arguments, and
 * parseArguments requests the detail from mViewModel; the result reaches updateView through
 * createObserver, and updateView fills every section and sets the field dynamic. Later like,
 * comment, favorite and bus events change that same dynamic object in place and re-render only the
 * parts they affect. onDestroy posts the accumulated changes back over LiveEventBus, and
 * runCallback fires before each navigation away so the host can close first.
 */
package com.galrodex.zaldador.ui.dynamic.video

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.ActivityDynamicVideoContentBinding
import com.galrodex.zaldador.ext.formatContent
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.navigateToLink
import com.galrodex.zaldador.ext.navigateToUserInfo
import com.galrodex.zaldador.ext.parseDefineLink
import com.galrodex.zaldador.ext.toLinkSpanned
import com.galrodex.zaldador.ui.dynamic.DynamicLikeListDialog
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.mvvm.state.ResultState
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil
import com.galrodex.zaldador.ext.getDisplayContent
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ui.dynamic.DynamicCommentDialogFragment
import com.galrodex.zaldador.ui.dynamic.DynamicCommentFragment
import com.galrodex.zaldador.ui.dynamic.DynamicDetailLikeAdapter
import com.galrodex.zaldador.ui.dynamic.DynamicTopicFragment
import com.galrodex.zaldador.ui.dynamic.DynamicVideoFragment
import com.galrodex.zaldador.ui.dynamic.QACommentFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.DefineLinkType
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicType
import com.galrodex.model.bean.DynamicVisibility
import com.galrodex.model.bean.LikeUser
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.DynamicOperateBeanType
import com.galrodex.model.bean.local.RefreshVoteModule
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.network.AppException
import com.galrodex.viewmodel.DynamicViewModel
import com.google.android.material.imageview.ShapeableImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

/**
 * Every handler reads and mutates the single dynamic field, so changes made here are what
 * syncBackResults reports when the fragment is destroyed.
 */
class DynamicVideoContentFragment : BaseFragment<DynamicViewModel, ActivityDynamicVideoContentBinding>() {

    /**
     * When true, showCommentIfNeeded opens the comment dialog even without a target comment id.
     */
    private var isCommonInput: Boolean = false
    /**
     * Chooses between the full layout (title, content, likes, bottom bar) and the compact layout
     * with only the top comment count.
     */
    private var isShowContent: Boolean = false
    private var isVoteRefresh: Boolean = false
    private var isSearch: Boolean = false
    private var commentDialog: DynamicCommentDialogFragment? = null
    /**
     * Host hook invoked through runCallback before every navigation away from this page.
     */
    private var closeCallback: (() -> Unit)? = null
    /**
     * Baseline subtracted in scrollByOffset, so a requested offset is measured relative to it.
     */
    private var scrollOffset: Float = 0F
    private var dynamicListItem: MineActivity? = null
    var dynamic: ActivityV1? = null
    var commentFragment: DynamicCommentFragment? = null
    private var qaCommentFragment: QACommentFragment? = null
    private var isFirstLoad: Boolean = true
    var isLikeChanged: Boolean = false
    /**
     * Favorite state as first loaded in updateView; syncBackResults compares the current state
     * with it.
     */
    private var wasFavorite: Boolean = false
    private var isFromServer = false
    /**
     * Activity-scoped, so its commentResult is shared with other fragments of the same activity
     * rather than owned by this one; the comment dialog sends through it.
     */
    lateinit var dynamicViewModel: DynamicViewModel
    /**
     * Empty until parseArguments runs; comment fragments, the liked list and error events all use
     * this id rather than dynamic.activity_id.
     */
    private var dynamicId: String = ""

    fun setCloseCallback(callback: (() -> Unit)?) {
        closeCallback = callback
    }

    fun setScrollOffset(offset: Float) {
        scrollOffset = offset
    }

    fun getDynamicId(): String = dynamicId

    /**
     * A child comment list's reply target: the hint then reads as a reply to that user.
     */
    fun updateCommentHint(user: String) {
        replyNickName = user
        updateReplyHint()
    }

    fun scrollToLocation(y: Int) {
        scrollByOffset(y)
    }

    /**
     * A comment's thanks button names its gift target and comment; the program has no gift panel
     * to hand them to, so showGiftPanel only tells that the feature is coming.
     */
    fun setGiftTarget(userId: String?, circleId: String?, belongType: Int, commentId: String?) {}

    fun showGiftPanel() {
        ToastUtils.showShort(R.string.stay_tuned_for_features)
    }

    fun setGiftComment(comment: DynamicComment) {}

    private fun runCallback() {
        closeCallback?.invoke()
    }

    /** A comment list's tap that leaves for another page. */
    fun jumpOtherPage() = runCallback()

    fun getDynamicListItem(): MineActivity? = dynamicListItem

    fun getQaCommentFragment(): QACommentFragment? = qaCommentFragment

    /** True when the page was opened with the list item, which stands in for a detail that fails to load. */
    val isEnabled: Boolean get() = dynamicListItem != null

    fun onNoOp() {}

    var likeChanged: Boolean
        get() = isLikeChanged
        // isLikeChanged's setter already has the JVM name setLikeChanged.
        @JvmName("markLikeChanged") set(value) {
            isLikeChanged = value
        }

    /**
     * Called from onDestroy so listeners learn the final state once, however many likes or
     * favorites were toggled. A cancel-collect event is posted only if the favorite state differs
     * from wasFavorite and is now false: loaded true and then un-favorited posts it, while true to
     * false to true posts nothing.
     */
    private fun syncBackResults() {
        if (isLikeChanged) {
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_BACK_SYNC").post(dynamic)
        }
        val changed = dynamic?.is_favorite != wasFavorite
        if (changed && dynamic?.is_favorite == false) {
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_BACK_SYNC").post(dynamic)
        }
        if (isVoteRefresh && dynamic?.activity_id != null) {
            LiveEventBus.get<Any>("BUS_KEY_REFRESH_VOTE_MODULE").post(
                RefreshVoteModule(dynamic!!.activity_id!!, dynamic?.vote_module)
            )
        }
    }

    /**
     * Only four keys are set here, so the other keys read in onViewInit fall back to false or an
     * empty string unless the caller adds them to the bundle.
     */
    companion object {
        fun newInstance(
            dynamicId: String,
            showContent: Boolean,
            isCommonInput: Boolean,
            commentId: String
        ): DynamicVideoContentFragment {
            return DynamicVideoContentFragment().apply {
                arguments = bundleOf(
                    "KEY_DYNAMIC_ID" to dynamicId,
                    "is_show_content" to showContent,
                    "KEY_DYNAMIC_COMMON_INPUT" to isCommonInput,
                    "KEY_COMMENT_ID" to commentId
                )
            }
        }
    }

    /**
     * Does nothing until a detail has been loaded. It opens the dialog of whichever comment
     * fragment matches the publish type when a target comment id was passed or common input was
     * requested. initComment calls it after attaching the fragment.
     */
    fun showCommentIfNeeded() {
        if (this.dynamic == null) return
        val commentId = arguments?.getString("KEY_COMMENT_ID", "") ?: ""
        if (!TextUtils.isEmpty(commentId) || isCommonInput) {
            if (dynamic?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
                qaCommentFragment?.handleInitialScroll(true)
            } else {
                ClickHandler().showCommentDialog()
            }
        }
    }

    /**
     * Example: offset 500 and scrollOffset 120.7 truncate to a velocity of 380, which is used both
     * as the fling velocity and as the smooth-scroll distance.
     */
    fun scrollByOffset(offset: Int) {
        val velocity = offset - scrollOffset.toInt()
        mDatabind.scrollView.fling(velocity)
        mDatabind.scrollView.smoothScrollBy(0, velocity)
    }

    /**
     * Clearing the reference means the next showCommentDialog always builds a fresh dialog.
     */
    private fun closeCommentDialog() {
        commentDialog?.closeDialog()
        commentDialog = null
    }

    fun dismissCommentDialog() = closeCommentDialog()

    /**
     * Scoped to this fragment; its circleInfoResult triggers a full re-render in createObserver.
     */
    private val mDynamicCircleViewModel: DynamicCircleViewModel by lazy {
        ViewModelProvider(this).get(DynamicCircleViewModel::class.java)
    }

    private val mDynamicDetailLikeAdapter: DynamicDetailLikeAdapter by lazy(DynamicDetailLikeAdapterProvider)
    /**
     * Maximum number of liker avatars shown in the row; updateLikes compares like_count against
     * it.
     */
    private final val likeAvatarLimit = 6

    /**
     * Bound to the layout as click, so each method is a view click target. It is an inner class
     * because it needs the fragment's state and child fragment manager.
     */
    inner class ClickHandler {
        /**
         * runCallback runs first so the host closes before the profile page opens; a missing user
         * id is passed on as an empty string.
         */
        fun onAvatarClick() {
            runCallback()
            dynamic?.let { item ->
                val userId = item.user_info?.id ?: ""
                navigateToUserInfo(userId, dynamic?.server_id ?: "")
            }
        }

        fun goComment() {
            showCommentDialog(0)
        }

        /** The bottom bar's like: likes the post, or takes the like back, once it has loaded. */
        fun onLikeClick() {
            val item = dynamic ?: return
            if (item.is_like) mViewModel.cancelFeedLike(dynamicId, 1) else mViewModel.addFeedLike(dynamicId, 1)
        }

        fun onCommentClick() = showCommentDialog(0)

        /** Shares through the video page that holds this content. */
        fun onShareClick() {
            (parentFragment as? DynamicVideoFragment)?.ClickHandler()?.onShareClick()
        }

        fun onAtClick() {
            showCommentDialog(DynamicCommentDialogFragment.typeAt)
        }

        fun onEmojiClick() {
            showCommentDialog(DynamicCommentDialogFragment.typeEmoji)
        }

        fun onImageClick() {
            showCommentDialog(DynamicCommentDialogFragment.typeImage)
        }

        /**
         * The host callback fires even when nothing has loaded yet, and the liked page opens only
         * once dynamic is set.
         */
        fun onLikesClick() {
            runCallback()
            if (dynamic == null) return
            DynamicLikeListDialog(dynamicId, dynamic?.server_id ?: "", dynamic?.like_count ?: 0L)
                .show(childFragmentManager, "DynamicLikeList")
        }

        /**
         * The type argument is one of the dialog's own constants (at, emoji, image), and 0 is the
         * default.
         */
        fun showCommentDialog(type: Int = 0) {
            // A logged-out user is sent to login and no dialog opens.
            if (CacheUtil.getToken().isEmpty()) {
                LoginActivity.start(requireContext())
                return
            }
            // A pending reply target from the arguments is handed to the comment fragment instead
            // of opening the dialog. It is consumed once, and the hint is reset, so the next tap
            // opens the normal dialog.
            if (!TextUtils.isEmpty(replyNickName)) {
                if (dynamic?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
                    qaCommentFragment?.showReplyDialog(replyNickName)
                }
                replyNickName = ""
                updateReplyHint()
                return
            }
            // The draft in commentContent is passed in so text typed earlier reappears; the ban
            // expiry comes from dynamic and can be refreshed by the circle talking bus event.
            commentDialog = DynamicCommentDialogFragment.newInstance(
                dynamic?.server_id ?: "",
                dynamic?.ban_talking_expire_time ?: 0L,
                commentContent, type
            )
            // Keeps the dialog's text as the draft until a posted comment clears it (refreshComment),
            // and sends the comment through dynamicViewModel.
            commentDialog?.setCallBackListener(ShowCommentDialogCallBack(this@DynamicVideoContentFragment))
            commentDialog?.show(
                this@DynamicVideoContentFragment.childFragmentManager,
                "DynamicVideoContentCommentDialogFragment"
            )
        }
    }

    /**
     * Arguments are read before parseArguments and initContentView because its reply hint and
     * later comment setup depend on these flags.
     */
    override fun onViewInit(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        // Missing boolean keys default to false, and missing strings to an empty string.
        isFromServer = arguments?.getBoolean("KEY_IS_FROM_SERVER") ?: false
        isShowContent = arguments?.getBoolean("is_show_content") ?: false
        isSearch = arguments?.getBoolean("KEY_IS_SEARCH") ?: false
        replyNickName = arguments?.getString("KEY_NICK_NAME") ?: ""
        isCommonInput = arguments?.getBoolean("KEY_DYNAMIC_COMMON_INPUT") ?: false
        circleId = arguments?.getString("KEY_FROM_PAGE_CIRCLE_ID") ?: ""
        //使文本可点击和滚动
        mDatabind.dynamicContentText.movementMethod = LinkMovementMethod.getInstance()
        // Obtained from the activity scope, so the comment count it publishes can come from
        // elsewhere in the same activity.
        dynamicViewModel = ViewModelProvider(requireActivity()).get(
            DynamicViewModel::class.java
        )
        // Starts the detail request; nothing is rendered from data until activityDetail
        // delivers and updateView runs.
        parseArguments(arguments)
        initContentView()
    }

    /**
     * Public and separate from onViewInit, so calling it again with a new bundle re-requests the
     * detail for the new id.
     */
    fun parseArguments(bundle: Bundle?) {
        dynamicId = bundle?.getString("KEY_DYNAMIC_ID") ?: ""
        bundle?.getBoolean("KEY_EXT_LINK_DYNAMIC")
        // The result comes back through activityDetail in createObserver.
        mViewModel.loadActivityDetail(dynamicId, isSearch)
        dynamicListItem = bundle?.getSerializable("KEY_DYNAMIC_LIST_ITEM") as? MineActivity
    }

    /**
     * Bus observers are registered before any data arrives; they check dynamic for null or a
     * matching id, so early events are ignored.
     */
    fun initContentView() {
        observeLiveEvents()
        if (isShowContent) {
            mDatabind.llTitle.visible()
            mDatabind.llDynamicContent.visible()
            mDatabind.likeDivider.visible()
            mDatabind.llBottomContent.visible()
            mDatabind.topCommentCountText.gone()
        } else {
            mDatabind.llTitle.gone()
            mDatabind.llDynamicContent.gone()
            mDatabind.likeDivider.gone()
            mDatabind.llBottomContent.gone()
            mDatabind.topCommentCountText.visible()
        }
        val likeList = mDatabind.rvLikes
        val context = requireContext()
        // Horizontal scrolling is disabled, so the row shows only what fits and extra likers are
        // reached through the more view.
        likeList.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        likeList.adapter = mDynamicDetailLikeAdapter
        // The position is looked up with getOrNull, so a stale index after the list shrinks is
        // ignored instead of throwing.
        mDynamicDetailLikeAdapter.setOnItemClickListener { _, _, position ->
            val user = mDynamicDetailLikeAdapter.data.getOrNull(position)
            if (user != null) {
                runCallback()
                user.id?.let {
                    navigateToUserInfo(it, dynamic?.server_id ?: "")
                }
            }
        }
        // The bottom is reached when scrollY equals the child's height minus the viewport height:
        // content 3000 and viewport 1200 load more at exactly 1800. The load goes to whichever
        // comment fragment matches the publish type.
        mDatabind.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, _ ->
                // reached the bottom of the scroll content: load more comments
                if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight) {
                    if (dynamic?.publish_type != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
                        commentFragment?.loadMore()
                    } else {
                        qaCommentFragment?.loadMoreComments()
                    }
                }
            }
        )
        // Sets the hint for any reply nickname read from the arguments.
        updateReplyHint()
    }

    /**
     * Both observers are tied to this fragment's lifecycle and match events against the current
     * dynamic or dynamicId.
     */
    fun observeLiveEvents() {
        LiveEventBus.get("BUS_KEY_DYNAMIC_OPERATE", DynamicOperateBean::class.java)
            .observe(this) { bean ->
                if (bean.id != dynamic?.activity_id) return@observe
                // Types 0 and 1 set or clear is_top and re-render the text; type 4 is ignored here
                // even though handleError posts it.
                when (bean.operateType) {
                    0 -> {
                        // Content visible only in a channel cannot be marked top, so is_top stays
                        // unchanged and only a message is shown.
                        if (dynamic?.visible == DynamicVisibility.DYNAMIC_VISIBILITY_CHANNEL.value) {
                            ToastUtils.showShort("该内容已被设置为仅频道可见，无法置顶")
                        } else {
                            dynamic?.is_top = true
                            setContentTxt()
                        }
                    }

                    1 -> {
                        dynamic?.is_top = false
                        setContentTxt()
                    }

                    // Only the in-memory count and flag change here; listeners hear about it in
                    // syncBackResults.
                    DynamicOperateBeanType.COLLECT.value -> {
                        updateFavorite(true)
                    }

                    4 -> Unit

                    DynamicOperateBeanType.CANCEL_COLLECT.value -> {
                        updateFavorite(false)
                    }
                }
            }
        // Closes the page when the posted id matches this dynamic's id.
        LiveEventBus.get("BUS_WEB_DYNAMIC_ID", String::class.java).observe(this) {
            if (dynamicId == it) {
                finishPage()
            }
        }
    }

    /**
     * Rebuilds the whole text on every call, so changes such as is_top become visible after
     * calling it again.
     */
    fun setContentTxt() {
        dynamic?.let { bean ->
            val content = bean.getDisplayContent()
            // The lambda receives a link string. Topic and at links are opened directly; any other
            // link that convert parses is still counted as handled and does nothing.
            val processedContent = content.toLinkSpanned { link ->
                val handled = link.parseDefineLink()?.let { linkBean ->
                    when (linkBean.type) {
                        DefineLinkType.LINK_TOPIC.value -> {
                            linkBean.topic?.id?.let { topicId ->
                                runCallback()
                                DynamicTopicFragment.start(requireActivity(), topicId, pageName)
                            }
                        }

                        DefineLinkType.LINK_AT.value -> {
                            linkBean.linkLogic?.id?.let { userId ->
                                runCallback()
                                navigateToUserInfo(userId, dynamic?.server_id ?: "")
                            }
                        }
                    }
                    Unit
                }

                // Only links convert cannot parse are checked with the server. linkText is saved
                // because handleLinkBean needs the original string when checkLinkResult arrives.
                if (handled == null) {
                    linkText = link
                    mViewModel.checkLink(2, link)
                }
            }
            // Emoji handling runs after link generation, on the already linked text.
            mDatabind.dynamicContentText.text = FaceManager.handlerEmojiText(processedContent)
            // Blank content hides the view entirely instead of leaving an empty gap.
            mDatabind.dynamicContentText.visibility = if (content.isBlank()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs after a like request succeeds. The is_like guard stops a repeated result from counting
     * twice: like_count 4 becomes 5 once. The current user is placed first so the avatar row leads
     * with them.
     */
    /** A like went through: the post counts it and the likes are redrawn. */
    fun onLikeRequested() {
        likeDynamic()
        updateLikes(dynamic)
        updateCommentVisibility()
    }

    private fun likeDynamic() {
        val dynamic = this.dynamic ?: return
        if (dynamic.is_like) return
        isLikeChanged = true
        dynamic.like_count = dynamic.like_count + 1L
        dynamic.is_like = true
        val user = LikeUser(CacheUtil.getUid(), CacheUtil.getUserNickname(), CacheUtil.getAvatarUrl())
        user.avatar_frame_icon = DodConfig.getAvatarFrameIcon(CacheUtil.getUid())
        // A missing list is replaced by a new one and written back, so later removals in
        // cancelLikeResult find the user.
        val likeUsers = dynamic.like_users ?: ArrayList()
        likeUsers.add(0, user)
        dynamic.like_users = likeUsers
    }

    /**
     * The label and avatar row are hidden when like_count is 0 or missing, but the label text is
     * still set.
     */
    fun updateLikes(dynamic: ActivityV1?) {
        val likeCount = dynamic?.like_count ?: 0L
        if (likeCount > 0L) {
            mDatabind.likeCountText.visibility = View.VISIBLE
            mDatabind.rvLikes.visibility = View.VISIBLE
        } else {
            mDatabind.likeCountText.visibility = View.GONE
            mDatabind.rvLikes.visibility = View.GONE
        }
        mDatabind.likeCountText.text =
            String.format(getString(R.string.like_number), likeCount.formatCount())
        val likeUsers = dynamic?.like_users
        if (likeUsers.isNullOrEmpty()) {
            mDynamicDetailLikeAdapter.setList(null)
            return
        }
        // At most likeAvatarLimit users are passed to the adapter: 9 listed likers give 6 avatars,
        // 3 give 3.
        val likeUserCount = likeUsers.size
        mDynamicDetailLikeAdapter.setList(
            likeUsers.subList(
                0, if (likeUserCount > likeAvatarLimit) likeAvatarLimit else likeUserCount
            )
        )
        // Uses the server like_count, not the list size, so like_count 7 with only 3 listed users
        // still shows 3 avatars plus the more view from createLikeMoreView.
        if (likeCount > likeAvatarLimit) {
            if (!mDynamicDetailLikeAdapter.hasFooterLayout()) {
                mDynamicDetailLikeAdapter.addFooterView(createLikeMoreView())
            }
        } else {
            if (mDynamicDetailLikeAdapter.hasFooterLayout()) {
                mDynamicDetailLikeAdapter.removeAllFooterView()
            }
        }
    }

    /**
     * needAddList is false when the count comes from a deletion or the shared comment-count
     * result, so BUS_KEY_DYNAMIC_ADD_COMMENT is posted only on a full render.
     */
    fun updateCommentCount(dynamic: ActivityV1?, needAddList: Boolean = true) {
        if ((dynamic?.comment_count ?: 0L) > 0L) {
            mDatabind.commentCountText.visibility = View.VISIBLE
            val isQa =
                dynamic?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value
            val countString = getString(
                R.string.comment_number, "${dynamic?.comment_count}"
            )
            mDatabind.commentCountText.text = countString
            mDatabind.topCommentCountText.text = countString
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
            // when the first comment arrives.
            mDatabind.commentCountText.visibility = View.INVISIBLE
        }
        if (needAddList && dynamic != null) {
            LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_ADD_COMMENT").post(dynamic)
        }
        updateCommentVisibility()
    }

    /**
     * Comments show only when both counts are positive. For a question post the second count is
     * ask_count, otherwise like_count: a normal post with 5 comments and 0 likes keeps the section
     * hidden.
     */
    fun updateCommentVisibility() {
        val isAsk =
            dynamic?.publish_type == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value
        val hasAsk =
            if (isAsk) (dynamic?.ask_count ?: 0L) > 0L else (dynamic?.like_count ?: 0L) > 0L
        val hasComments = (dynamic?.comment_count ?: 0L) > 0L
        if (hasComments && hasAsk) {
            mDatabind.commentDivider.visibility = View.VISIBLE
        } else {
            mDatabind.commentDivider.visibility = View.GONE
        }
    }

    /**
     * A null result is ignored, so an empty success leaves the previous render intact. dynamic is
     * set before the helpers below run because they read the field, not the parameter.
     */
    fun bindDynamic(item: ActivityV1) = updateView(item)

    fun loadFromListItem(item: MineActivity) {
        mViewModel.mineActivityResult.value = ResultState.Success(item)
    }

    private fun updateView(item: ActivityV1?) {
        if (item == null) return
        updateAvatarVisibility(item)
        dynamic = item

        // Any media type other than long text reveals the hidden web elements and, in full mode,
        // the content and bottom bar.
        if (item.media_type != DynamicType.DYNAMIC_LONG_TEXT.status) {
            showWebHideElements()
            if (isShowContent) {
                mDatabind.llDynamicContent.visible()
                mDatabind.llBottomContent.visible()
            }
        }
        item.user_info?.let { user ->
            loadImage(user.avatar, mDatabind.avatarImage)
            mDatabind.nicknameText.text = user.nickname
            if (!TextUtils.isEmpty(user.avatar_frame_icon)) {
                mDatabind.crownImage.visibility = View.VISIBLE
                loadImage(user.avatar_frame_icon, mDatabind.crownImage)
            } else {
                mDatabind.crownImage.visibility = View.INVISIBLE
            }
            // A positive official flag shows its icon only if the config knows that flag; a flag
            // of 0 or below hides the icon.
            val officialFlag = item.user_info?.official_flag ?: 0
            if (officialFlag > 0) {
                DodConfig.getOfficialBean(officialFlag)?.let {
                    mDatabind.officialCertImage.visibility = View.VISIBLE
                    loadImage(it.icon, mDatabind.officialCertImage)
                }
            } else {
                mDatabind.officialCertImage.visibility = View.GONE
            }
        }
        // The title row appears when either the title or the display content has text.
        mDatabind.llTitleContent.visibility =
            if (!item.title.isNullOrBlank() || !item.getDisplayContent().isBlank()) View.VISIBLE else View.GONE
        mDatabind.userInfoText.text = DateTimeUtil.getDyTimeFormatText(
            if (item.edited_at > 0L) item.edited_at else item.created_at
        )
        // Order matters: initComment needs dynamic set, and updateCommentCount then posts the
        // add-comment event with the final counts.
        setContentTxt()
        initComment(item)
        updateCommentCount(item)
        updateLikes(item)
        // Each full render resets the baseline, so syncBackResults compares against the latest
        // server state.
        wasFavorite = item.is_favorite ?: false
        val tagLayout = mDatabind.topicLayout
        // Topic tags appear only when the content has no link text, and tapping a tag closes the
        // host and opens that topic.
        if (item.content_link.formatContent().toString().isBlank()) {
            tagLayout.visible()
            tagLayout.setData(item.topics)
            tagLayout.dynamicTopicClickListener = { topic ->
                topic.id?.let {
                    runCallback()
                    DynamicTopicFragment.start(requireActivity(), it, pageName)
                }
            }
        } else {
            tagLayout.gone()
        }
    }

    /**
     * Converts a list item into ActivityV1 so the same updateView path renders it. Missing numbers
     * become 0, missing flags become false, a missing media type becomes 3, and fields the list
     * item lacks are filled with 0L, null or false.
     */
    private fun updateViewFromListItem(activity: MineActivity) {
        updateView(
            ActivityV1(
                activity.media_type ?: 3,
                activity.video ?: "",
                activity.video_thumbnail ?: "",
                activity.id ?: "",
                activity.content,
                activity.content_link,
                activity.thumbnail_pictures,
                activity.thumbnail_pictures,
                activity.like_count ?: 0L,
                activity.comment_count ?: 0L,
                activity.browse_count ?: 0L,
                activity.is_like ?: false,
                activity.is_comment ?: false,
                activity.is_top ?: false,
                activity.is_essence ?: false,
                activity.is_recommend ?: false,
                activity.created_at ?: 0L,
                0L,
                activity.badge_icon,
                activity.server_avatar,
                activity.user,
                activity.id,
                activity.server_id,
                activity.server_name,
                activity.title,
                null,
                activity.visible,
                0L,
                arrayListOf(),
                activity.long_essay_url,
                false,
                0L,
                activity.topic_ids,
                activity.publish_type,
                activity.is_ask,
                activity.ask_count,
                activity.vote_module,
                activity.topics,
                activity_count = activity.activity_count,
                member_num = activity.member_num
            )
        )
    }

    /**
     * Only pure-text posts hide the avatar and nickname badge; a null item shows them.
     */
    fun updateAvatarVisibility(item: ActivityV1?) {
        if (item != null && item.media_type == DynamicType.DYNAMIC_PURE_TEXT.status) {
            mDatabind.clAvatar.gone()
            mDatabind.flNicknameBadge.gone()
        } else {
            mDatabind.clAvatar.visible()
            mDatabind.flNicknameBadge.visible()
        }
    }

    /**
     * Changes only the model, so callers must follow it with updateCommentCount to refresh the
     * labels.
     */
    private fun setCommentCount(count: Long) {
        dynamic?.comment_count = count
    }

    /** A comment list deleted a comment; count is what remains. */
    fun deleteCommentResult(count: Long) {
        setCommentCount(count)
        updateCommentCount(dynamic, false)
    }

    /** A comment was posted: the draft is spent, and the count and the list are drawn anew. */
    fun refreshComment(item: ActivityV1?) {
        commentContent = ""
        updateCommentCount(item)
        commentFragment?.refresh()
    }

    /**
     * Picks the comment fragment by publish type, creating it only once per type. Each call
     * refreshes its privilege and owner flag and attaches it again into fl_comment.
     */
    fun initComment(item: ActivityV1) {
        val uId = item.user_info?.id ?: ""
        val cId = item.server_id ?: ""
        if (item.publish_type != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
            if (commentFragment == null) {
                commentFragment = DynamicCommentFragment.newInstance(
                    dynamicId = dynamicId,
                    cid = cId,
                    uid = uId,
                    commentId = arguments?.getString(
                        "KEY_COMMENT_ID", ""
                    ).toString(),
                    banTalkingExpireTime = item.ban_talking_expire_time,
                    isFromServer = isFromServer
                ).apply {
                    // Deleting a comment updates the count without re-posting the add-comment
                    // event.
                    setDeleteCommentCallback(CommentAdapterDeleteRelay(this@DynamicVideoContentFragment))
                }
            }
            commentFragment?.let {
                it.setHasManagePrivilege(
                    PrivilegeConstant.isOpen(
                        dynamic?.self_privilege,
                        8
                    ) || isSelfDynamic()
                )
                // commitAllowingStateLoss lets the attach go ahead even after state is saved, at
                // the risk of losing the transaction on restore.
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_comment, it)
                    .commitAllowingStateLoss()
                // Long-text posts never open the comment dialog automatically.
                if (!(dynamic?.media_type == DynamicType.DYNAMIC_LONG_TEXT.status)) {
                    showCommentIfNeeded()
                }
            }
        } else {
            // Mirrors the regular comment branch above, but for question posts it passes commentId
            // and no push or page-source properties.
            if (qaCommentFragment == null) {
                qaCommentFragment = QACommentFragment.newInstance(
                    topicId = dynamicId,
                    circleId = cId,
                    dyUserID = uId,
                    commentId = arguments?.getString(
                        "KEY_COMMENT_ID", ""
                    ).toString(),
                    banTalkExpireTime = item.ban_talking_expire_time ?: 0L,
                    isFromServer = isFromServer,
                    fromPageCircleId = circleId
                ).apply {
                    setExpireListener(CommentPageDeleteRelay(this@DynamicVideoContentFragment))
                    setJumpToOtherPage(CommentPageJumpRelay(this@DynamicVideoContentFragment))
                }
            }
            qaCommentFragment?.let {
                it.setCanManage(
                    PrivilegeConstant.isOpen(
                        dynamic?.self_privilege,
                        8
                    )
                )
                it.setOwnerAdmin(isSelfDynamic())
                childFragmentManager.beginTransaction().replace(R.id.fl_comment, it)
                    .commitAllowingStateLoss()
                if (!(dynamic?.media_type == DynamicType.DYNAMIC_LONG_TEXT.status)) {
                    showCommentIfNeeded()
                }
            }
        }
    }

    /**
     * Compares the author id with the logged-in user id; with no detail loaded this compares null
     * with the cached id.
     */
    fun isSelfDynamic(): Boolean {
        return dynamic?.user_info?.id == CacheUtil.getUid()
    }

    fun showWebHideElements() {
        mDatabind.rlWebHideElements.visible()
    }

    /**
     * A missing count is first treated as 0, so favoriting it gives 1; each call moves the count
     * by exactly one.
     */
    fun updateFavorite(isFavorite: Boolean) {
        if (dynamic?.favorites_count == null) {
            dynamic?.favorites_count = 0L
        }
        val count = dynamic?.favorites_count?.let { if (isFavorite) it + 1L else it - 1L }
        dynamic?.favorites_count = count
        dynamic?.is_favorite = isFavorite
    }


    /**
     * The last link sent to checkLink; handleLinkBean reads it when the result arrives.
     */
    private var linkText: String = ""

    fun setLinkText(text: String) {
        linkText = text
    }
    /**
     * Draft comment text kept between dialog openings and cleared only after a successful post.
     */
    private var commentContent = ""

    fun setCommentContent(content: String) {
        commentContent = content
    }

    /**
     * One-shot reply target from the arguments, cleared by showCommentDialog once handed to the
     * comment fragment.
     */
    private var replyNickName = ""
    /**
     * Source circle id from the arguments, passed on to the comment fragments.
     */
    private var circleId: String = ""

    /**
     * The hint is recomputed from replyNickName, so it must be called after that field changes.
     */
    private fun updateReplyHint() {
        if (replyNickName.isNullOrEmpty()) {
            mDatabind.commentInputText.hint = getString(R.string.say_sth)
        } else {
            mDatabind.commentInputText.hint =
                String.format(getString(R.string.txt_reply_at), replyNickName)
        }
    }

    /**
     * Results are synced before super.onDestroy while the data is still held.
     */
    override fun onDestroy() {
        syncBackResults()
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.activity_dynamic_video_content
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Routes every view-model result into the shared dynamic object and the matching re-render.
     */
    override fun createObserver() {
        mViewModel.activityDetail.observe(this) { resultState ->
            parseState(resultState, ActivityLoadedHandler(this), ActivityFailedHandler(this))
        }

        mViewModel.mineActivityResult.observe(this) { resultState ->
            parseState(resultState, {
                updateViewFromListItem(it)
            }, {
                handleError(it)
            })
        }

        // A comment sent from this page's dialog: on success the dialog closes and the comment
        // joins the list; a rejected comment text only shows why and keeps the dialog open.
        dynamicViewModel.commentResult.observe(this, Observer { resultState ->
            parseState(resultState, CommentSuccessHandler(this), CommentFailedHandler(this))
        })

        // The local model is changed only after the server confirms, then likes and comment
        // visibility are redrawn because visibility depends on like_count.
        mViewModel.likeResult.observe(this) { resultState ->
            parseState(resultState, LikeSuccessHandler(this), LikeFailedHandler(this))
        }

        // The count is floored at 0 and every entry with the current user's id is removed, so 0
        // likes stays 0.
        mViewModel.cancelLikeResult.observe(this) { resultState ->
            parseState(resultState, {
                UnlikeSuccessHandler(this)(it)
                updateLikes(dynamic)
                updateCommentVisibility()
            }, UnlikeFailedHandler(this))
        }

        // A comment added through this fragment's own view model: the count rises, and the labels
        // and the list are drawn anew; errors are ignored here.
        mViewModel.commentResult.observe(this) { resultState ->
            parseState(resultState, CommentAddedHandler(this), CommentErrorHandler)
        }

        mViewModel.reportResult.observe(this) { resultState ->
            parseState(resultState, {
                onReportSuccess()
            }, {
                handleError(it)
            })
        }

        // Keeps the ban expiry current for the same server, which the next comment dialog reads.
        LiveEventBus.get(
            "BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java
        ).observe(this) {
            if (it.server_id == dynamic?.server_id) {
                dynamic?.ban_talking_expire_time = it.expire_time
            }
        }

        // Re-runs the whole updateView path with the current data, including re-posting the
        // add-comment event.
        mDynamicCircleViewModel.circleInfoResult.observe(this) { result ->
            parseState(result, {
                updateView(dynamic)
            })
        }

        // The check opens an allowed link and the ignore-filter result any link, both with the saved
        // linkText, which they then clear.
        mViewModel.checkLinkResult.observe(this) { resultState ->
            parseState(resultState, CheckLinkResultHandler(this), AppErrorHandler(this))
        }

        mViewModel.checkLinkIgnoreResult.observe(this) { resultState ->
            parseState(resultState, CheckLinkUpdatedHandler(this), AppErrorHandler(this))
        }
    }


    /**
     * Stops when no link was saved. Type 2 opens unless join_server is 2; type 3 needs a join id
     * parsed from the link; types 1 and 4 always open, and any other type is ignored.
     */
    fun handleLinkBean(bean: CheckLinkBean) {
        if (linkText.isBlank()) return
        when (bean.link_type) {
            2 -> {
                if (bean.join_server != 2) {
                    runCallback()
                    navigateToLink(linkText, pageName)
                }
            }

            3 -> {
                runCallback()
                navigateToLink(linkText, pageName, bean.media_type)
            }

            1, 4 -> {
                runCallback()
                navigateToLink(linkText, pageName)
            }
        }
    }

    /**
     * Inflated without a parent and given the more background; tapping it opens the full liked
     * list just like the likes label.
     */
    fun createLikeMoreView(): View {
        val itemView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_dy_detail_like, null)
        val avatarIcon = itemView.findViewById<ShapeableImageView>(R.id.ivAvatar)
        avatarIcon.setBackgroundResource(R.drawable.ic_like_more)
        itemView.setOnClickListener {
            ClickHandler().onLikesClick()
        }
        return itemView
    }

    /**
     * Codes 420 and 425 post an operate event of type 4 for this dynamic and finish the page; any
     * other code only shows the error message and keeps the page open.
     */
    fun handleError(error: AppException) {
        when (error.errCode) {
            420 -> {
                ToastUtils.showShort(getString(R.string.txt_this_dynamic_has_delete_des))
                // Uses dynamicId, not dynamic.activity_id, so the event is still correct when the
                // detail never loaded.
                LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE").post(
                    DynamicOperateBean(
                        dynamic?.server_id ?: "",
                        dynamicId,
                        4
                    )
                )
                finishPage()
            }

            425 -> {
                ToastUtils.showShort(error.errorMsg)
                LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE").post(
                    DynamicOperateBean(
                        dynamic?.server_id ?: "",
                        dynamicId,
                        4
                    )
                )
                finishPage()
            }

            else -> {
                ToastUtils.showShort(error.errorMsg)
            }
        }
    }

    private fun onReportSuccess() {}

}

/*
 * Shows a post's comments and their nested replies as a paged list, and keeps that list in step
 * with the server's results. Pages are requested through the view model with lastCommentId as a
 * cursor. createObserver hands each view-model result to a small helper class, and the entry
 * points onCommentPageLoaded, onReplyPageLoaded, notifyReplyAdded, onLikeChanged and
 * onCommentDeleted then change the adapter's data in place. Row clicks open profiles, the reply
 * dialog (blocked while banTalkExpireTime is in the future), gifts and likes, and long presses
 * open a copy/delete/report menu. Every data index becomes an adapter position one higher whenever
 * adapter.hasHeaderLayout() is true.
 */
package com.galrodex.zaldador.ui.dynamic

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentQaCommentBinding
import com.galrodex.zaldador.ext.copyToClipboard
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.formatCount
import com.galrodex.zaldador.ext.getColorCompat
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.ext.toUserPage
import com.galrodex.zaldador.ui.server.CircleReportReasonActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.widget.DynamicLikeIconView
import com.galrodex.zaldador.widget.LinkTouchMovementMethod
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.zaldador.widget.layoutManager.ZhLinearLayoutManager
import com.galrodex.imkit.component.PopupListView
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentPageBean
import com.galrodex.model.bean.GiftBelongType
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction

/**
 * 动态详情:评论的信息列表
 */
class QACommentFragment : BaseFragment<DynamicViewModel, FragmentQaCommentBinding>() {
    /**
     * Argument keys shared by newInstance and initView; both must use the same key strings for the
     * values to round-trip.
     */
    companion object {
        private var KEY_TOPIC_ID = "topic_id"
        private var KEY_CIRCLE_ID = "circle_id"
        private var KEY_DY_USER_ID = "dyUserID"
        private var KEY_COMMENT_ID = "comment_id"
        private var KEY_BAN_TALKING_TIME = "BAN_TALKING_TIME"

        /**
         * Packs every value into the arguments Bundle so that it survives fragment re-creation;
         * initView reads the values back. commentId defaults to "", which later means no target
         * comment. banTalkExpireTime is in seconds, and 0 means the user is not muted.
         */
        fun newInstance(
            topicId: String,
            circleId: String,
            dyUserID: String,
            commentId: String = "",
            banTalkExpireTime: Long = 0L,
            isFromServer: Boolean = false,
            fromPageCircleId: String = "",
            pageID: String = "",
            pageName: String = "",
            previousPageData: String? = "",
        ): QACommentFragment {
            val pageFragment = QACommentFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TOPIC_ID, topicId)
            bundle.putString(KEY_CIRCLE_ID, circleId)
            bundle.putString(KEY_DY_USER_ID, dyUserID)
            bundle.putString(KEY_COMMENT_ID, commentId)
            bundle.putLong(KEY_BAN_TALKING_TIME, banTalkExpireTime)
            bundle.putBoolean("KEY_IS_FROM_SERVER", isFromServer)
            bundle.putString("KEY_FROM_PAGE_CIRCLE_ID", fromPageCircleId)
            bundle.putString("KEY_UPLOAD_PAGE_ID", pageID)
            bundle.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            bundle.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            pageFragment.arguments = bundle
            return pageFragment
        }
    }

    /**
     * Holds the row positions of like and unlike taps whose server result has not come back yet;
     * -1 means nothing is pending.
     */
    class CallBack {
        /**
         * Set by the top-level like tap and reset to -1 by onLikeChanged once the like result is
         * applied.
         */
        var likePosition = -1
        var unlikePosition = -1

        /**
         * Called from the delete confirmation before the delete request is sent; its body does
         * nothing here.
         */
        fun onItemDeleted(position: Int) {}
    }

    /**
     * Set through setFromTopicCircle; buildPopMenu uses it together with fromPageCircleId to grant
     * delete rights.
     */
    private var isFromTopicCircle = false

    // 是否是圈子管理员
    private var canManage = false
    /**
     * Either this flag or isOwnerAdmin makes buildPopMenu add the delete action for every comment.
     */
    fun setCanManage(can: Boolean) {
        this.canManage = can
    }

    // The post's author may delete the comments under it.
    private var isOwnerAdmin = false
    fun setOwnerAdmin(isOwner: Boolean) {
        this.isOwnerAdmin = isOwner
    }

    // Told before this list opens another page.
    private var jumpToOtherPage: (() -> Unit)? = null
    /**
     * The listener runs before the list opens a profile or the report page.
     */
    fun setJumpToOtherPage(listener: () -> Unit) {
        this.jumpToOtherPage = listener
    }

    // 倒计时监听
    private var listener: ((Long) -> Unit)? = null
    /**
     * The countdown listener is only stored here; getExpireListener hands it back to callers.
     */
    fun setExpireListener(listener: ((Long) -> Unit)?) {
        this.listener = listener
    }

    fun getExpireListener(): ((Long) -> Unit)? {
        return listener
    }
    /** The post is gone: its page closes. */
    fun closePage() = requireActivity().onBackPressedDispatcher.onBackPressed()

    /** The list is one page of its post's detail. */
    fun getPagePosition() = 0

    /**
     * Runs once, and each observer turns a success or an error state into a call on one helper
     * object built with this fragment.
     */
    override fun createObserver() {
        // Every comment-page result, success or failure, clears isLoading and re-enables
        // load-more, so loadMoreComments accepts the next request.
        vm().commentPage.observe(this) { resultState ->
            isLoading = false
            adapter.loadMoreModule.isEnableLoadMore = true
            parseState(resultState, {
                CommentPageSuccess(this).showCommentPage(it)
            }, {
                CommentPageError(this).showCommentError(it)
                // On failure the load-more footer is marked as ended, so auto load-more stops
                // asking for pages.
                adapter.loadMoreModule.loadMoreEnd()
            })
            // Called after every page result; showEmptyView inflates the empty view only the first
            // time.
            showEmptyView()
        }
        // Results of expanding a comment's replies.
        vm().replyPage.observe(this) { resultState ->
            parseState(resultState, {
                ReplyPageSuccess(this).showReplyPage(it)
            }, {
                ReplyPageError.showReplyPageError(it)
            })
        }
        // 评论 回复 返回结果回调
        vm().replyResult.observe(this) { resultState ->
            parseState(resultState, {
                ReplySuccess(this).onReplySuccess(it)
            }, {
                ReplyError(this).onReplyError(it)
            })
            // 同步给页面共享的 ViewModel
            val value = sharedViewModel?.replyResult
            // The reply result is mirrored into the activity-scoped view model, so other fragments
            // of the same activity see the same state.
            value?.value = resultState
        }
        vm().deleteCommentResult.observe(this) { resultState ->
            parseState(resultState, {
                DeleteSuccess(this).onCommentDeleted(it)
            }, {
                DeleteError.showDeleteError(it)
            })
        }
        vm().likeResult.observe(this) { resultState ->
            parseState(resultState, {
                LikeSuccess(this).onLikeSuccess(it)
            }, {
                LikeError(this).onLikeError(it)
            })
        }
        vm().cancelLikeResult.observe(this) { resultState ->
            parseState(resultState, {
                UnlikeSuccess(this).onUnlikeSuccess(it)
            }, {
                UnlikeError(this).onUnlikeError(it)
            })
        }
        vm().checkLinkResult.observe(this) { resultState ->
            parseState(resultState, {
                CheckLinkSuccess(this).onCheckLinkResult(it)
            }, {
                CheckLinkError(this).onCheckLinkError(it)
            })
        }
    }

    /**
     * Guards scrollToCommentDelayed so that at most one delayed scroll is pending at a time.
     */
    private var isRequesting = false
    /**
     * Remembers a scroll request made before the first page arrived; onCommentPageLoaded acts on
     * it.
     */
    private var needLocateTarget = false
    /**
     * An empty lastCommentId means no page has loaded yet. The request is then only stored, and
     * onCommentPageLoaded performs the scroll once the first page arrives. Otherwise the list
     * scrolls at once: to commentId with highlighting, or to the first row without it when
     * commentId is empty.
     */
    fun handleInitialScroll(needLocateTarget: Boolean) {
        if (needLocateTarget) {
            if (TextUtils.isEmpty(lastCommentId)) {
                this.needLocateTarget = needLocateTarget
                return
            }
            // adapter.data[0] is read only on this branch, after a page has set lastCommentId.
            val scrollId = if (TextUtils.isEmpty(commentId)) {
                adapter.data[0].getId()
            } else{
                commentId
            }
            // 延迟一下再去滚动
            scrollToCommentDelayed(scrollId, !TextUtils.isEmpty(commentId))
        }
    }

    /**
     * Created in initView and read with ?. or !! in the like, delete and menu paths.
     */
    internal var callBack: CallBack? = null
    override fun getLayoutId() = R.layout.fragment_qa_comment

    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity, unlike
     * vm().
     */
    private var sharedViewModel: DynamicViewModel? = null
    //对话框
    private var commentDialog: DynamicCommentDialogFragment? = null

    /**
     * True from loadComments until the next commentPage result arrives.
     */
    private var isLoading: Boolean = false

    internal var topicId = ""
    /**
     * The comment this list was opened for; scrolling, the reply dialog and the delete broadcast
     * compare ids against it.
     */
    internal var commentId = ""
    private var circleId = ""
    private var dyUserId = ""


    /**
     * Never changed in this class, so paging moves forward only through lastCommentId.
     */
    private var page: Int = 1
    /**
     * A page shorter than this ends load-more. For example, 7 comments with pageSize 10 end it,
     * while 10 comments leave it open.
     */
    private var pageSize: Int = 10
    /**
     * Id of the last top-level comment loaded and the cursor for the next page. "" means the next
     * result replaces the list instead of appending to it.
     */
    private var lastCommentId = ""
    /**
     * The last link tapped in a reply, kept after checkLink is requested.
     */
    internal var linkStr = ""

    internal val adapter = QaCommentAdapter()

    /**
     * Runs the 500 ms delayed scrolls on the main thread; onDetach clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var fromPageCircleId = ""
    /**
     * Reads the arguments, binds the list, subscribes to mute-time changes and reports the page
     * entity. initRecycler also starts the first page load, so the ids must be set before it runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        callBack = CallBack()
        topicId = arguments?.getString(KEY_TOPIC_ID).toString()
        circleId = arguments?.getString(KEY_CIRCLE_ID).toString()
        dyUserId = arguments?.getString(KEY_DY_USER_ID).toString()
        commentId = arguments?.getString(KEY_COMMENT_ID).toString()
        arguments?.getBoolean("KEY_IS_FROM_SERVER")
        banTalkExpireTime = arguments?.getLong(KEY_BAN_TALKING_TIME, 0L) ?: 0L
        fromPageCircleId = arguments?.getString("KEY_FROM_PAGE_CIRCLE_ID") ?: ""
        // Scoped to the activity, which lets the reply result reach whatever else shares that view
        // model.
        sharedViewModel = ViewModelProvider(requireActivity())[DynamicViewModel::class.java]

        initRecycler()
        observeTalkingBean()
        val pageId = arguments?.getString("KEY_UPLOAD_PAGE_ID")
        val pageName = arguments?.getString("KEY_UPLOAD_PAGE_NAME")
        this.trackPage(
            ConversionEntityUtils.createPageEntity(pageId, pageName)
        )
    }

    /**
     * Drops any pending delayed scroll, so it cannot touch the binding after the fragment is
     * detached.
     */
    override fun onDetach() {
        super.onDetach()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Compared as banTalkExpireTime * 1000 against System.currentTimeMillis(). For example, a
     * value of 100 blocks replies while the clock reads below 100000 ms.
     */
    private var banTalkExpireTime: Long = 0  // 会话禁言到期时间戳，单位秒

    /**
     * Wires child clicks, long presses and reply-row callbacks onto the adapter, then requests the
     * first page.
     */
    private fun initRecycler() {
        // The adapter is given the post author's id.
        adapter.currentUserId = dyUserId
        binding().commentList.layoutManager = context?.let { ZhLinearLayoutManager(it) }
        binding().commentList.adapter = adapter
        // Only views listed here send clicks to the listener below; a new clickable row view has
        // to be added to this list.
        adapter.addChildClickViewIds(
            R.id.siv_avatar, R.id.tv_user_nickname_layout, R.id.ll_reply,
            R.id.ll_praise, R.id.ivThinks, R.id.tv_replay_pack_up_or_unfold,R.id.tv_content,
            R.id.ll_content_layout
        )
        // getItemOrNull guards against positions that no longer map to data, such as header or
        // footer rows.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val item = baseAdapter.getItemOrNull(position)
            if (item is DynamicComment) {
                when (view.id) {
                    R.id.siv_avatar, R.id.tv_user_nickname_layout -> {
                        // 跳转个人主页
                        val userId = item.getUser()?.id
                        userId?.let {
                            jumpToOtherPage?.invoke()
                            toUserPage(
                                userId = it,
                                sourcePage = sourcePage()
                            )
                        }
                    }

                    // Tapping a comment's text or reply area opens the dialog to answer that
                    // comment, unless the user is muted.
                    R.id.tv_content, R.id.ll_reply, R.id.ll_content_layout -> {
                        val userNickname = item.getUser()?.nickname
                        // The expiry time is in seconds and the clock in milliseconds, hence the
                        // factor 1000.
                        if (banTalkExpireTime * 1000 > System.currentTimeMillis()) {
                            ToastUtils.showShort(getString(R.string.ban_talk_tips))
                            return@setOnItemChildClickListener
                        }
                        showCommentDialog(
                            item.getUser()?.nickname ?: "", item.getId(), true
                        )
                    }

                    R.id.tv_replay_pack_up_or_unfold -> {
                        // Once every reply has been fetched, further taps do nothing.
                        if (item.isFromNetWorkDone()) {
                            // 回复已全部加载，不再请求网络
                            return@setOnItemChildClickListener
                        }
                        // Asks for up to 20 replies after item.getTempChildId(), the id of the
                        // last reply already held, for the comment item.getId().
                        vm().loadFeedCommentReply(
                            topicId, page, 20, item.getTempChildId(),
                            item.getId()
                        )
                    }

                    // A fast-click check prevents the gift panel opening twice; the gift targets
                    // this comment's author, the circle and the comment id.
                    R.id.ivThinks -> {
                        if (!ClickUtils.isFastClick(R.id.ivThinks)) {
                            val parentFragment = parentFragment
                            if (parentFragment is DynamicDetailFragment) {
                                parentFragment.setGiftTarget(
                                    item.getUser()?.id,
                                    circleId,
                                    GiftBelongType.GIFT_BELONG_TYPE_BAG.value,
                                    item.getId()
                                )
                                parentFragment.showGiftPanel()
                                parentFragment.setGiftComment(item)
                            }

                        }
                    }

                    // Updates the icon and the count at once, before the server answers;
                    // onLikeChanged later updates the model.
                    R.id.ll_praise -> {
                        if (ClickUtils.isFastClick(R.id.ll_praise)) {
                            return@setOnItemChildClickListener
                        }
                        val tv_praise = view.findViewById<TextView>(R.id.tv_praise)
                        val isLike = item.is_like()
                        val newIsLike: Boolean
                        val num: Long
                        // Liked toggles to unlike and unliked to like. The count never drops below
                        // 0: 5 becomes 4 on unlike, 0 stays 0, and 3 becomes 4 on like.
                        if (item.is_like()) {
                            callBack?.unlikePosition = position
                            vm().cancelFeedLike(item.getId(),2)
                            newIsLike = !isLike
                            num = if (item.getLike_count() > 0) item.getLike_count() - 1 else item.getLike_count()
                        } else {
                            callBack?.likePosition = position
                            vm().addFeedLike(item.getId(),2)
                            newIsLike = !isLike
                            num = item.getLike_count() + 1
                        }
                        val dlivLike = view.findViewById<DynamicLikeIconView>(R.id.dlivLike)
                        dlivLike.setLikeStatus(newIsLike)
                        dlivLike.playAnimation(newIsLike)
                        // A count of 0 shows an empty label instead of "0".
                        tv_praise.text = if (num > 0) num.formatCount() else ""
                    }

                    else -> {}
                }
            }
        }

        // Long presses on these views all open the same popup menu, anchored on the row's ll_root
        // view.
        adapter.addChildLongClickViewIds(
            R.id.siv_avatar, R.id.tv_user_nickname_layout, R.id.tv_content, R.id.ll_root,
            R.id.ll_content_layout
        )
        // The view lookup uses the position plus one when adapter.hasHeaderLayout() is true, while the item is
        // read with the unshifted position.
        adapter.setOnItemChildLongClickListener { baseAdapter, _, position ->
            var finalPosition = position
            if (adapter.hasHeaderLayout()) {
                finalPosition += 1
            }
            val childView = adapter.getViewByPosition(finalPosition, R.id.ll_root)
            if (childView != null) {
                showPopupMenu(position, baseAdapter.getItemOrNull(position) as? DynamicComment, childView)
            }
            true
        }
        // The adapter's own load-more listener does nothing, so further pages come only from
        // loadMoreComments.
        adapter.loadMoreModule.setOnLoadMoreListener { }
        adapter.loadMoreModule.isAutoLoadMore = true

        // Callbacks from the nested reply rows. tagObj carries the reply's DynamicComment and is
        // cast without a check, except in onContentClick.
        adapter.replyListener = (object : QaCommentAdapter.ReplyLogicCallBackListener {
            // Same optimistic toggle as a top-level like, but callBack positions are not recorded.
            // The request follows the old state: not liked sends addFeedLike, liked sends
            // cancelFeedLike.
            override fun onPraiseClick(view: View, parentCommentPosition: Int, childCommentPosition: Int, tagObj: Any?) {
                //子评论的点赞/取消点赞
                if (ClickUtils.isFastClick(view.id)) return
                val tagComment = tagObj as DynamicComment
                val tvPraise = view.findViewById<TextView>(R.id.tv_praise)
                val childIsLike = tagComment.is_like()
                val newIsLike: Boolean
                val childLikeCount: Long
                if (tagComment.is_like()) {
                    newIsLike = !childIsLike
                    childLikeCount = if (tagComment.getLike_count() > 0) (tagComment.getLike_count() - 1) else tagComment.getLike_count()
                } else {
                    newIsLike = !childIsLike
                    childLikeCount = tagComment.getLike_count() + 1
                }
                val dlivLike = view.findViewById<DynamicLikeIconView>(R.id.dlivLike)
                dlivLike.setLikeStatus(newIsLike)
                dlivLike.playAnimation(newIsLike)
                // An empty label for 0, matching the top-level row.
                tvPraise.text = if (childLikeCount > 0) childLikeCount.formatCount() else ""
                /**发起请求*/
                if (!childIsLike) {
                    /**点赞 */
                    vm().addFeedLike(tagComment.getId(),2)
                } else {
                    /**取消点赞 */
                    vm().cancelFeedLike(tagComment.getId(),2)
                }
            }

            // Opens the profile of the reply's author.
            override fun onAvatarClick(parentCommentPosition: Int, childCommentPosition: Int, tagObj: Any?) {
                //查看被评论人信息
                val tagComment = tagObj as DynamicComment
                val userId = tagComment.getUser()?.id
                userId?.let {
                    jumpToOtherPage?.invoke()
                    this@QACommentFragment.toUserPage(
                        userId = it,
                        sourcePage = sourcePage()
                    )
                }
            }

            // Reply long presses reuse the comment menu, passing the reply's position within its
            // parent.
            override fun onReplyLongPress(
                childView: View,
                commentPosition: Int,
                replyPosition: Int,
                tagObj: Any?
            ) {
                //长按回复
                showPopupMenu(replyPosition, tagObj as DynamicComment, childView)
            }

            override fun onLinkClick(commentPosition: Int, replyPosition: Int, tagObj: Any?, linkStr: String) {
                //点击内链接
                this@QACommentFragment.linkStr = linkStr
                // The link is only checked here; the checkLinkResult observer handles the answer.
                vm().checkLink(2, this@QACommentFragment.linkStr)
            }

            // A null tag is ignored. Otherwise, muting permitting, the dialog opens with isReply
            // false and the reply's id.
            override fun onContentClick(commentPosition: Int, replyPosition: Int, tagObj: Any?) {
                //回复
                if (tagObj == null) return
                val tagComment = tagObj as DynamicComment
                val user = tagComment.getUser()?.nickname
                if (banTalkExpireTime * 1000 > System.currentTimeMillis()) {
                    ToastUtils.showShort(getString(R.string.ban_talk_tips))
                    return
                }
                showCommentDialog(tagComment.getUser()?.nickname ?: "", tagComment.getId(), false)
            }
        })
        loadComments()
    }

    /**
     * Mute-time updates arrive on the event bus; only those whose server_id equals this circle
     * change banTalkExpireTime.
     */
    private fun observeTalkingBean() {
        // 通知禁言时间变更
        LiveEventBus.get(
            "BUS_KEY_CIRCLE_HAS_TALKING",
            CircleHasTalkingBean::class.java,
        ).observe(this){
            if (it.server_id == circleId) {
                banTalkExpireTime = it.expire_time
            }
        }

    }

    fun setFromTopicCircle(fromTopicCircle: Boolean) {
        this.isFromTopicCircle = fromTopicCircle
    }

    /**
     * Returns the live list that buildPopMenu rewrites, so its contents change with each menu
     * opened.
     */
    fun getPopMenuActions(): ArrayList<PopMenuAction> {
        return popMenuActions
    }

    /**
     * The empty view is built only once, because the early return keeps later calls from replacing
     * it.
     */
    fun showEmptyView() {
        if(adapter.hasEmptyView()) {
            return
        }
        val view = layoutInflater.inflate(R.layout.empty_dynamic_comment, null)
        val tvDes = view.findViewById<TextView>(R.id.tv_desc)
        //去评论
        val emptyTxt = getString(R.string.dy_qa_comment_empty_txt)
        val goCommentTxt = getString(R.string.dy_qa_comment_empty_txt_go_comment)
        val ss = SpannableStringBuilder(emptyTxt)
        // The "go comment" phrase is found inside the full empty text. For example, text of length
        // 10 with the phrase at index 6 and length 4 gives a span from 6 to 10. If the phrase is
        // absent, no span is set and the text is shown plain.
        val startIndex = emptyTxt.indexOf(goCommentTxt)
        if (startIndex != -1) {
            val endIndex = startIndex + goCommentTxt.length
            // Tapping the phrase asks a DynamicDetailFragment parent to start a comment; under any
            // other parent it does nothing.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val parentFragment = parentFragment
                    if (parentFragment is DynamicDetailFragment) {
                        parentFragment.ClickHandler().goComment()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = this@QACommentFragment.getColorCompat(R.color.dk_blue)
                    ds.isUnderlineText = false
                }
            }
            ss.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        }
        // The touch listener makes the span clickable, and the transparent highlight hides the tap
        // background.
        tvDes.setOnTouchListener(LinkTouchMovementMethod.getInstance())
        tvDes.highlightColor = Color.TRANSPARENT
        tvDes.text = ss
        adapter.setEmptyView(view)
    }

    fun refreshComments() {
        resetAndLoad()
    }

    /**
     * Skips the request when the last page has already ended or a request is still in flight.
     */
    fun loadMoreComments() {
        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End || isLoading) {
            return
        }
        loadComments()
    }

    /**
     * The request goes out only while the fragment is attached, yet isLoading is set in either
     * case.
     */
    fun loadComments() {
        isLoading = true
        if (isAdded) {
            vm().loadFeedCommentPage(
                topicId, page, pageSize,
                lastCommentId, commentId
            )
        }
    }

    /**
     * Clearing the cursor makes the next result replace the list. Load-more stays off until that
     * result re-enables it in createObserver.
     */
    private fun resetAndLoad() {
        lastCommentId = ""
        adapter.loadMoreModule.isEnableLoadMore = false
        loadComments()
    }

    /**
     * Waits 500 ms so the list has laid out before the row is found. A top-level target is
     * highlighted only when needLocateTarget is true and is scrolled to directly. A reply target
     * smoothly scrolls its parent row to the top and refreshes that parent's replies. In both
     * cases the parent DynamicDetailFragment is asked to scroll so that the target ends up 100dp
     * below its current screen y.
     */
    private fun scrollToCommentDelayed(commentID: String?, needLocateTarget: Boolean = true) {
        if (TextUtils.isEmpty(commentID)) {
            return
        }
        // Calls made while a scroll is pending are dropped, not queued.
        if (isRequesting) {
            return
        }
        isRequesting = true
        // 延迟一下再去滚动
        handler.postDelayed({
            // These are data indices. Adapter positions are one higher when adapter.hasHeaderLayout() is true.
            val positionArray = findCommentPosition(commentID)
            // A result of -1 for the parent means the id was not found, and nothing scrolls.
            var position_parent = positionArray[0]
            val position_child = positionArray[1] // 在子评论中的位置
            val isPackUp = adapter.hasHeaderLayout()
            if (-1 != position_parent) {
                if (-1 == position_child) {
                    // A highlightPosition of -1 clears any highlight.
                    val highlightPosition = if (needLocateTarget) position_parent else -1
                    adapter.highlightPosition = highlightPosition
                    val scrollTargetPosition =  if (isPackUp) position_parent+1 else position_parent
                    binding().commentList.scrollToPosition(scrollTargetPosition)
                    // Rebinding every row makes the new highlightPosition visible.
                    adapter.notifyDataSetChanged()
                    // 定位到指定的item
                    kotlin.runCatching {
                        val itemView = binding().commentList.layoutManager?.findViewByPosition(scrollTargetPosition)
                        if (itemView != null) {
                            // 获取元素的位置
                            val location = IntArray(2)
                            itemView.getLocationOnScreen(location)
                            val parentFragment = parentFragment
                            if (parentFragment is DynamicDetailFragment) {
                                parentFragment.scrollToLocation(location[1] - ZHScreenUtils.dp2px(100f))
                            }
                        }
                    }
                } else {
                    // Shifted to the adapter position before scrolling and refreshing;
                    // position_child stays an index within the reply list.
                    if (isPackUp) {
                        position_parent++
                    }
                    smoothScrollForEndShow(position_parent)
                    adapter.refreshReplies(position_parent, position_child)
                    // 定位到指定的回复
                    kotlin.runCatching {
                        val partentHolder = binding().commentList.layoutManager?.findViewByPosition(position_parent)
                        val rv_reply_list = partentHolder?.findViewById<RecyclerView>(R.id.rv_reply_list)
                        val childHolder = rv_reply_list?.layoutManager?.findViewByPosition(position_child)
                        if (childHolder != null) {
                            // 获取元素的位置
                            val location = IntArray(2)
                            childHolder.getLocationOnScreen(location)
                            val parentFragment = parentFragment
                            if (parentFragment is DynamicDetailFragment) {
                                parentFragment.scrollToLocation(location[1] - ZHScreenUtils.dp2px(100f))
                            }
                        }
                    }
                }
            }
            // Cleared on every path, found or not, so the next scroll request can run.
            isRequesting = false
        }, 500)
    }

    /**
     * 查找评论的位置：[一级评论下标, 回复下标]，未找到为 -1
     */
    private fun findCommentPosition(commentId: String?): Array<Int> {
        if (TextUtils.isEmpty(commentId)) return arrayOf(-1, -1)
        adapter.data.forEachIndexed { index, comment ->
            if (comment.getId() == commentId) {
                return arrayOf(index, -1)
            }
            val replies = comment.getChilds()
            if (!replies.isNullOrEmpty()) {
                replies.forEachIndexed { replyIndex, reply ->
                    if (reply.getId() == commentId) {
                        return arrayOf(index, replyIndex)
                    }
                }
            }
        }
        return arrayOf(-1, -1)
    }

    // 平滑滚动到指定位置
    private fun smoothScrollForEndShow(position: Int) {
        // SNAP_TO_START brings the target row's top edge to the top of the list.
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(requireContext()) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        smoothScroller.targetPosition = position
        val layoutManager = binding().commentList.layoutManager
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Opens the dialog for commentId, with isReply true when that id is a top-level comment or
     * unknown. Nothing opens for an empty or null user.
     */
    fun showReplyDialog(user: String?) {
        if (!TextUtils.isEmpty(user)) {
            showCommentDialog(user, commentId, isMainComment(commentId))
        }
    }

    // 是否为一级评论（不是回复）
    fun isMainComment(id: String): Boolean {
        if (TextUtils.isEmpty(id)) return true
        var canDelete = true
        for (comment in adapter.data) {
            if (comment.getId() == id) {
                return true
            }
            val replies = comment.getChilds()
            if (replies == null || replies.isEmpty()) continue
            for (reply in replies) {
                if (reply.getId() == id) {
                    return false
                }
            }
        }
        return canDelete
    }

    /**
     * Merges a page of replies into the comment whose id equals page.getPid(). The parent's temp
     * child id moves to the last new reply, which is the cursor for the next expand. Replies added
     * locally are removed before the page is appended, so a reply that the server now returns is
     * not shown twice.
     */
    internal fun onReplyPageLoaded(page: DynamicCommentPageBean?) {
        if (page == null) return
        val pid = page.getPid()
        adapter.data.forEachIndexed { index, comment ->
            if (comment.getId() == pid) {
                //子评论接口
                val newComments = page.getComments()
                // A null reply list leaves the comment untouched and its row unrefreshed.
                if (newComments != null) {
                    if (newComments.isNotEmpty()) {
                        comment.setTempChildId(newComments.last().getId())
                    }
                    clearTempReplies(comment)
                    comment.getChilds()?.addAll(newComments)
                    // The row is refreshed at the adapter position, which is one past the data
                    // index when adapter.hasHeaderLayout() is true.
                    adapter.notifyItemChanged(if (adapter.hasHeaderLayout()) index + 1 else index)
                }
                // Only the first comment with a matching id is updated.
                return
            }
        }
    }

    /**
     * For each comment on the page, the last reply it carries becomes the cursor for expanding its
     * replies; comments without replies keep theirs.
     */
    private fun assignTempChildIds(page: DynamicCommentPageBean?) {

        page?.getComments()?.forEach { comment ->
            val replies = comment.getChilds()
            if (replies.isNullOrEmpty()) return@forEach
            comment.setTempChildId(replies.last().getId())
        }
    }

    /**
     * 回复合并 合并的时候加一个临时的tempReplies
     */
    private fun clearTempReplies(comment:DynamicComment?) {
        comment?.getTempChilds()?.forEach {
            if(!comment.getChilds().isNullOrEmpty()) {
                comment.getChilds()?.remove(it)
            }
        }
        comment?.getTempChilds()?.clear()
    }

    /**
     * An empty or null page ends load-more. On the first page it also replaces the list with that
     * empty result, while a later empty page leaves the list as it is. A non-empty page replaces
     * the list when the cursor is empty and appends otherwise, then sets load-more to end or
     * complete and moves the cursor to its last comment.
     */
    internal fun onCommentPageLoaded(it: DynamicCommentPageBean?) {
        if (it?.getComments().isNullOrEmpty()) {
            //数据为空
            adapter.loadMoreModule.loadMoreEnd()
            if (lastCommentId.isBlank()) {
                adapter.setList(it?.getComments())
            }
            return
        }
        // Non-null at this point, since an empty or null page returned above.
        val page = checkNotNull(it?.getComments())
        assignTempChildIds(it)
        if (TextUtils.isEmpty(lastCommentId)) {
            if (page.isEmpty() && adapter.hasHeaderLayout()) {
                adapter.removeAllHeaderView()
            }
            adapter.setList(page)
            // Performs a scroll that handleInitialScroll deferred until the first page existed.
            if (needLocateTarget) {
                this@QACommentFragment.scrollToCommentDelayed(
                    if (TextUtils.isEmpty(commentId)) page[0].getId()
                    else commentId,
                    !TextUtils.isEmpty(commentId)
                )
            }
        } else {
            adapter.addData(page)
        }
        // 是否有更多评论
        if (page.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // lastOrNull keeps the cursor unchanged if the page were empty.
        val lastComment = page.lastOrNull()
        if (lastComment != null) {
            lastCommentId = lastComment.getId()
        }

    }

    /**
     * A new top-level comment is inserted at the top of the list, at data index 0, or adapter
     * position 1 when adapter.hasHeaderLayout() is true. The list is then scrolled to it without highlighting.
     */
    fun addComment(dynamicComment: DynamicComment) {
        // Load-more stays off until the next comment page result re-enables it in createObserver.
        adapter.loadMoreModule.isEnableLoadMore = false
        val data = adapter.data
        val dataIndex =  if(adapter.hasHeaderLayout()) 1 else 0
        data.add(0,dynamicComment)
        adapter.notifyItemInserted(dataIndex)
        // 添加成功后增量的，滑动到此评论
        scrollToCommentDelayed(dynamicComment.getId(),false)
    }

    /**
     * A reply whose replied_id names a top-level comment is appended to that comment's replies.
     * One whose replied_id names a reply goes to that reply's parent, so replies stay one level
     * deep. In both cases the reply is also recorded in the temp replies, which onReplyPageLoaded
     * removes before merging server pages. The open reply list is updated directly when its view
     * is on screen.
     */
    internal fun notifyReplyAdded(comment: DynamicComment?) {
        if (comment == null) return
        val data = adapter.data
        for (index in data.indices) {
            val currentComment = data[index]
            // The adapter position of this comment, used to find its reply RecyclerView.
            val parentIndex = if (adapter.hasHeaderLayout()) index+1 else index
            if (currentComment.getId() == comment.getReplied_id()) {
                val recyclerView = adapter.getReplyRecyclerView(parentIndex)
                val replyAdapter = recyclerView?.adapter as? QaCommentReplyAdapter
                // 确保 replies 列表不为空
                currentComment.setChilds(currentComment.getChilds()?: ArrayList())
                currentComment.setTempChilds(currentComment.getTempChilds()?: ArrayList())
                currentComment.getChilds()?.add(comment)
                currentComment.getTempChilds()?.add(comment)
                // A row that is off screen has no reply adapter. Only the model changes then, and
                // the row shows the reply when it is next bound.
                if (replyAdapter != null) {
                    val data = replyAdapter.data
                    if (data != null) {
                        // Appends at the end of the visible reply list, at index data.size.
                        val replyIndex = data.size
                        data.add(comment)
                        replyAdapter.notifyItemRangeInserted(replyIndex, 1)
                    }
                }
                return
            } else {
                // 遍历子评论
                val replies = currentComment.getChilds()
                if (replies.isNullOrEmpty()) continue
                for (reply in replies) {
                    if (reply.getId() == comment.getReplied_id()) {
                        // A reply to a reply joins the parent comment's flat reply list.
                        replies.add(comment)
                        currentComment.setTempChilds(currentComment.getTempChilds()?: ArrayList())
                        currentComment.getTempChilds()?.add(comment)
                        val recyclerView = adapter.getReplyRecyclerView(parentIndex)
                        val replyAdapter = recyclerView?.adapter as? QaCommentReplyAdapter
                        if (replyAdapter!=null){
                            val data = replyAdapter.data
                            if (data != null) {
                                val replyIndex = data.size
                                data.add(comment)
                                replyAdapter.notifyItemRangeInserted(replyIndex, 1)
                            }
                        }
                        return
                    }
                }

            }
        }
    }
    /**
     * Applies a confirmed like or unlike to the matching comment or reply. The count rises by 1 on
     * like and falls by 1 on unlike, never below 0. A top-level match changes only the model and
     * resets the pending callBack position, since the tap already updated the row. A reply match
     * also copies the new state into the visible reply adapter's item.
     */
    internal fun onLikeChanged(commentId: String?, isLike: Boolean) {
        if (TextUtils.isEmpty(commentId)) return
        adapter.data.forEachIndexed { index, comment ->
            val parentIndex = if (adapter.hasHeaderLayout() ) index+1 else index
            if (comment.getId() == commentId) {
                // With no callBack the top-level update is skipped entirely.
                if (callBack == null) return
                comment.set_like(isLike)
                comment.setLike_count(if (isLike) (comment.getLike_count()) + 1 else if(comment.getLike_count() > 0) (comment.getLike_count()) - 1 else comment.getLike_count())

                if (isLike){
                    callBack!!.likePosition = -1
                }else{
                    callBack!!.unlikePosition = -1
                }

                return
            } else {
                // 遍历回复
                comment.getChilds()?.forEach { reply ->
                    if (reply.getId() == commentId) {
                        reply.set_like(isLike)
                        reply.setLike_count(if (isLike) (reply.getLike_count()) + 1 else if(reply.getLike_count() > 0) (reply.getLike_count()) - 1 else reply.getLike_count())
                        val recyclerView = adapter.getReplyRecyclerView(parentIndex)
                        val replyAdapter = recyclerView?.adapter as? QaCommentReplyAdapter
                        if (replyAdapter != null) {
                            if (replyAdapter.data != null) {
                                val findCommentById = replyAdapter.findCommentById(commentId!!)!!
                                findCommentById.set_like(reply.is_like())
                                findCommentById.setLike_count(reply.getLike_count())
                            }
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * A top-level match is removed from the adapter, and deleting the comment this page was opened
     * for is posted on the event bus. A reply match is removed from its parent's replies, the
     * parent's child count drops by 1, and the reply is removed from the visible reply adapter.
     * Only the first match is handled, and a success toast follows.
     */
    internal fun onCommentDeleted(commentId: String?) {
        if (TextUtils.isEmpty(commentId)) return
        val comments = adapter.data
        comments.forEachIndexed { index, comment ->
            val parentIndex = if (adapter.hasHeaderLayout() ) index+1 else index
            if (comment.getId() == commentId) {
                comment.set_delete(true)
                // Safe only because the method returns right after removing the element.
                comments.removeAt(index)
                adapter.notifyItemRemoved(parentIndex)
                if (!TextUtils.isEmpty(this.commentId)&&this.commentId == comment.getId()){
                    LiveEventBus.get<String>("BUS_KEY_DYNAMIC_COMMENT_DELETE")
                        .post(this.commentId)
                }
                ToastUtils.showShort(getString(R.string.txt_delete_comment_success))
                return
            } else {
                val replies = comment.getChilds()
                if (replies.isNullOrEmpty()) return@forEachIndexed
                replies.forEach { reply ->
                    if (reply.getId() == commentId) {
                        reply.set_delete(true)
                        replies.remove(reply)
                        // Keeps the parent's reply total in line with the removed reply.
                        comment.setChild_count(comment.getChild_count() - 1)
                        val recyclerView = adapter.getReplyRecyclerView(parentIndex)
                        val replyAdapter = recyclerView?.adapter as? QaCommentReplyAdapter
                        if (replyAdapter != null) {
                            if (replyAdapter.data != null) {
                                replyAdapter.removeCommentById(commentId!!)
                            }
                        }
                        ToastUtils.showShort(getString(R.string.txt_delete_reply_success))
                        return
                    }
                }
            }
        }
    }

    /**
     * Closes the current comment dialog and forgets it, so the next showCommentDialog starts
     * fresh.
     */
    internal fun onDialogDismissed() {
        /**
         * 关闭 评论或回复对话框
         */
        commentDialog?.closeDialog()
        commentDialog = null
    }

    /**
     * Handles the popup menu actions. position is the row or reply index and comment is the tapped
     * item; a null comment does nothing.
     */
    private var popActionListener: OnPopActionClickListener = object : OnPopActionClickListener {
        override fun onDelete(position: Int, comment: DynamicComment?) {
            comment ?: return
            // An empty pid marks a top-level comment, which selects the comment texts; any other
            // pid selects the reply texts.
            val isParentComment = TextUtils.isEmpty(comment.getPid())
            CommonButtonDlg().apply {
                setTitle((if (isParentComment) this@QACommentFragment.getString(R.string.txt_delete_this_comment) else this@QACommentFragment.getString(R.string.txt_delete_this_reply)))
                setContent((if (isParentComment) this@QACommentFragment.getString(R.string.txt_delete_this_comment_tips) else this@QACommentFragment.getString(R.string.txt_delete_this_reply_tips)))
                setCancelText(this@QACommentFragment.getString(R.string.app_cancel))
                setConfirmText(this@QACommentFragment.getString(R.string.app_sure))
                setCancelListener { dismiss() }
                setConfirmListener {
                    // 删除回复/评论
                    callBack?.onItemDeleted(position)
                    // The list changes only when the deleteCommentResult observer calls
                    // onCommentDeleted.
                    this@QACommentFragment.vm().deleteFeedComment(comment.getId())
                    dismiss()
                }
            }.show(parentFragmentManager, "dlg")
        }

        override fun onReport(position: Int, comment: DynamicComment?) {
            comment?.let {
                // 跳转到举报界面
                val pActivity = requireActivity()
                jumpToOtherPage?.invoke()
                // The report target joins the ids with an underscore; for example, topic "t1" and
                // comment "c9" give "t1_c9".
                CircleReportReasonActivity.startActivity(pActivity,topicId+"_"+comment.getId(),ReportObjectType.REPORT_COMMENT.value)
            }
        }

        override fun onCopy(position: Int, comment: DynamicComment?) {
            comment?.let { copyToClipboard(activity, it.getContent()) }
        }
    }

    /**
     * Each call builds a new dialog for this topic with the current mute time. When isReply is
     * true, replyCommentId goes in the fourth argument of addFeedCommentReply and "" in the fifth;
     * when it is false, the two are swapped.
     */
    fun showCommentDialog(user: String?, replyCommentId: String, isReply:Boolean) {
        commentDialog = DynamicCommentDialogFragment.newInstance(topicId, banTalkExpireTime)
        commentDialog?.setHintUser(user ?: "")
        commentDialog?.setCallBackListener(object :
            DynamicCommentDialogFragment.CallBackListener {
            override fun onHintChanged(hint: String?) {
                this@QACommentFragment.updateParentHint(hint ?: "")
            }

            override fun onSend(comment: String?, uploadImgBean: ArrayList<UploadImgBean>?) {
                // Nothing is sent when there is neither text nor an image.
                if (TextUtils.isEmpty(comment) && (uploadImgBean == null || uploadImgBean.isEmpty())) {
                    return
                }
                // feedKeys carries the uploaded files' key, or "" when there are no images. The
                // request is made only when comment is not null.
                fun addFeedComment(feedKeys: String) {
                    if (comment != null) {
                        vm().addFeedCommentReply(
                            this@QACommentFragment.topicId, 1, comment,
                            if (isReply) replyCommentId else "",
                            if (isReply) "" else replyCommentId,
                            feedKeys, topicIds = null, loading = false
                        )
                    }
                }

                // The images are copied into a new list and uploaded first; the comment is posted
                // with the returned key only after the upload succeeds.
                if (uploadImgBean != null && uploadImgBean.size > 0) {
                    val mUploadImgList: ArrayList<UploadImgBean> = arrayListOf()
                    mUploadImgList.addAll(uploadImgBean)
                    showLoading("")
                    QCosxmlManager("multipleSource/dynamic/").uploadFiles(
                        mUploadImgList
                    ) { confirmSuccess, key, _ ->
                        if (confirmSuccess) {
                            addFeedComment(key)
                        } else {
                            // A failed upload clears the loading state, shows a network error and
                            // posts nothing.
                            dismissLoading()
                            ToastUtils.showShort(getString(R.string.network_error))
                        }
                    }
                } else {
                    addFeedComment("")
                }
            }

        })
        commentDialog?.show(childFragmentManager, "DynamicCommentDialogFragment")
    }

    /**
     * Returns the parent's post id, or "" when the parent is not a DynamicDetailFragment.
     */
    private fun getDetailId(): String {
        val parentF = this.parentFragment
        if (parentF is DynamicDetailFragment) {
            return parentF.getDynamicId()
        }
        return ""
    }

    /**
     * Passes the dialog's hint text to a DynamicDetailFragment parent; under any other parent it
     * does nothing.
     */
    private fun updateParentHint(user: String?) {
        /**
         * 更新一级评论 或者回复信息
         */
        val parentF = this.parentFragment
        if (parentF is DynamicDetailFragment) {
            parentF.updateCommentHint(user ?: "")
        }
    }

    /**
     * 长按菜单
     */
    fun showPopupMenu(position: Int, comment: DynamicComment?, anchorView: View?) {
        // Deleted comments get no menu. A null comment still reaches buildPopMenu, which then
        // leaves the previous actions in place.
        if (comment != null && comment.is_delete()) return
        buildPopMenu(comment)
        if (popMenuActions.size == 0) {
            return
        }
        // The menu labels come from popMenuActions in the same order, so a tapped menu index maps
        // straight back to its action.
        val popupListView = PopupListView(context)
        val actions: MutableList<String> = ArrayList()
        for (menuAction in popMenuActions) {
            actions.add(menuAction.getActionName())
        }
        popupListView.showPopupListWindow(anchorView, actions, object : PopupListView.PopupListListener {
            override fun onPopupListClick(contextView: View, contextPosition: Int, position_menu: Int) {
                // getOrNull ignores an index with no matching action, and the action receives the
                // original row position and comment.
                getPopMenuActions().getOrNull(position_menu)?.let{
                    if (it.getActionClickListener() != null) {
                        it.getActionClickListener().onActionClick(position, comment)
                    }
                }

            }
            override fun showPopupList(adapterView: View, contextView: View, contextPosition: Int): Boolean {
                return true
            }

        })
        // The popup hides itself after 10 * 1000 = 10000 ms.
        anchorView?.postDelayed(
            { popupListView.hidePopupListWindow() },
            (10 * 1000).toLong()
        )
    }

    /**
     * Rebuilds the actions in the order copy, delete, report, where delete is added only with
     * permission. The list is cleared and refilled only for a non-null comment.
     */
    private fun buildPopMenu(comment: DynamicComment?) {
        if (comment == null) {
            return
        }
        val actionEntities: MutableList<PopMenuAction> = ArrayList()
        var action = PopMenuAction()
        action.setActionName(getString(R.string.txt_copy))
        action.setActionClickListener { vp, tag -> popActionListener.onCopy(vp, tag as DynamicComment) }
        actionEntities.add(action)
        //是否有删除回复评论的权限：圈子管理者、从所在圈子进入、自己的评论
        var hasDeletePermission = if (!canManage && !isOwnerAdmin) {
            // Delete is also granted when the list was opened from a topic circle whose id equals
            // this non-blank circleId. Failing that, only the comment's own author may delete it.
            if (isFromTopicCircle && fromPageCircleId == this.circleId && !this.circleId.isBlank()) {
                true
            } else {
                comment.getUser()?.id == CacheUtil.getUid()
            }
        } else {
            true
        }
        if (hasDeletePermission) {
            action = PopMenuAction()
            action.setActionName(getString(R.string.delete))
            action.setActionClickListener { vp, tag -> popActionListener.onDelete(vp, tag as DynamicComment) }
            actionEntities.add(action)
        }

        action = PopMenuAction()
        action.setActionName(getString(R.string.report_des))
        action.setActionClickListener { vp, tag -> popActionListener.onReport(vp, tag as DynamicComment) }
        actionEntities.add(action)
        // popMenuActions is replaced in place, so the list returned by getPopMenuActions sees the
        // new actions.
        popMenuActions.clear()
        popMenuActions.addAll(actionEntities)
    }

    /**
     * Shared by buildPopMenu, showPopupMenu and getPopMenuActions, and holds only the menu most
     * recently built.
     */
    private val popMenuActions = ArrayList<PopMenuAction>()

    /**
     * Each method takes the row or reply position first and the comment second, as
     * popActionListener uses them.
     */
    interface OnPopActionClickListener {
        /**
         * 删除回复评论
         * */
        fun onDelete(v: Int, o: DynamicComment?)

        /**
         * 复制
         * */
        fun onCopy(v: Int, o: DynamicComment?)

        /**
         * 举报
         * */
        fun onReport(v: Int, o: DynamicComment?)
    }

}

/*
 * Runs the screen for writing and publishing a circle post, either a new one or a re-edit of an
 * existing one, with a title, rich text (links, topics, emoji) and either images or a single
 * video. Picked media go into mediaList, which backs the grid adapter; a placeholder entry with
 * type 0 acts as the add tile, and refreshMediaList puts it back while more media may be added.
 * Each picked batch is uploaded to cloud storage at once, and the publish button only sends to the
 * view model when no item is still uploading, passing the stored URLs. The channel type read from
 * the arguments decides title visibility, validation, hints, whether drafts are kept and the draft
 * key. Leaving a new post can save a draft; leaving a re-edit asks for confirmation first.
 */
package com.galrodex.zaldador.ui.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentPublishDynamicBinding
import com.galrodex.zaldador.ext.insertLink
import com.galrodex.zaldador.ext.getChannelName
import com.galrodex.zaldador.ext.getDisplayContent
import com.galrodex.zaldador.ext.getDynamicContentHint
import com.galrodex.zaldador.ext.getDynamicCountDisplay
import com.galrodex.zaldador.ext.getDynamicSendButton
import com.galrodex.zaldador.ext.getDynamicTitleHint
import com.galrodex.zaldador.ext.getTitleMaxLength
import com.galrodex.zaldador.ext.toTopicLink
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.hasTopicFooter
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ext.isVideoSelectable
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ext.formatContent
import com.galrodex.zaldador.ext.getTopicIds
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ext.toRichText
import com.galrodex.zaldador.ui.circle.adapter.PubAddTopicAdapter
import com.galrodex.zaldador.ui.server.ChoicePicOrVideoDialogFragment
import com.galrodex.zaldador.ui.server.circle.AllCircleChannelDialogFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.ui.server.circle.PublishDynamicImgAdapter
import com.galrodex.zaldador.util.BitMapUtil
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.util.PhotoDraggableModule
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.dialog.AddLinkDlg
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.zaldador.widget.editText.KeyCodeDeleteHelper
import com.galrodex.zaldador.widget.editText.NoCopySpanEditableFactory
import com.galrodex.zaldador.widget.editText.SelectionSpanWatcher
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.CircleChannel
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.UploadStatus
import com.galrodex.model.bean.local.MediaMappingBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.util.toJson
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.invisible
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.DkLogUtils
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.dod.DodFaceFragment
import kotlin.math.max

/**
 * channelType is protected and is used as the fallback when the arguments carry no channel type;
 * handleBackKeyEvent matches the runtime class name, so a subclass answers to its own lower-camel
 * name.
 */
@SuppressLint("NotifyDataSetChanged")
open class PublishDynamicFragment :
    BaseFragment<DynamicViewModel, FragmentPublishDynamicBinding>() {
    companion object {
        /**
         * Builds the argument bundle that initData reads back key by key. It always marks the page
         * as a first publish, and a null circleType falls back to the DEFAULT channel type.
         */
        fun navigateToPublish(
            activity: Activity,
            serverId: String?,
            circleChannelId: String?,
            circleType: Int?,
            carriedTopic: ServerTopicBean? = null,
            isFromWebTask: Boolean = false,
            isFromTopic: Boolean = false
        ) {
            // When serverId is null, no navigation happens at all. A null channel id is sent as an
            // empty string, so getDraftKey and publishing see "" rather than null.
            serverId?.let {
                activity.navigateAction(
                    R.id.action_publish_dynamic,
                    bundleOf(
                        "KEY_SERVER_ID" to serverId,
                        "CIRCLE_CHANNEL_ID" to (circleChannelId ?: ""),
                        "PUBLISH_DYNAMIC_TYPE" to PublishDynamicType.PUBLISH_FIRST.getType2(),
                        "PUBLISH_CIRCLE_CHANNEL_TYPE" to (circleType
                            ?: PublishCircleChannelType.DEFAULT.value),
                        "KEY_PUBLISH_TOPIC_CARRY" to carriedTopic,
                        "KEY_IS_FROM_WEB_TASK" to isFromWebTask,
                        "KEY_IS_FROM_TOPIC" to isFromTopic
                    )
                )
            }
        }

        /**
         * No server id is put in this bundle; initData takes serverId from the detail's server_id
         * instead. A null detail means no navigation.
         */
        fun navigateToEdit(activity: Activity, detail: ActivityV1?, circleType: Int?) {
            detail?.let {
                activity.navigateAction(
                    R.id.action_publish_dynamic,
                    bundleOf(
                        "KEY_DYNAMIC_DETAIL" to it,
                        "PUBLISH_DYNAMIC_TYPE" to PublishDynamicType.PUBLISH_EDIT.getType2(),
                        "PUBLISH_CIRCLE_CHANNEL_TYPE" to (circleType
                            ?: PublishCircleChannelType.DEFAULT.value)
                    )
                )
            }
        }

    }

    /**
     * Set only by applyDraft after a stored draft is restored; initViewData then skips inserting
     * the carried topic so the text of the draft is not extended with it.
     */
    internal var draftLoaded: Boolean = false

    // ── 键盘 / 表情 ───────────────────────────────────
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * True while the emoji panel is meant to be open; updatePadding keeps content focus while it
     * is set, and updateToolbarVisibility keeps the rich bar shown.
     */
    private var emojiShown = false
    private var faceFragment: DodFaceFragment? = null
    /**
     * The link-check observer in createObserver sets this back to false on every result, whether
     * success or failure.
     */
    internal var publishing = false

    // ── 数据 ─────────────────────────────────────────
    private var serverId: String = ""
    /**
     * The add tile. Its type 0 is what separates it from real media (type 1) in hasRealMedia, the
     * media observer and the item click handler; the same instance is reused so remove and
     * contains can find it.
     */
    private val placeholderItem = UploadImgBean("", "", "", 0)
    internal var mediaList = ArrayList<UploadImgBean>()
    /**
     * Upper bound on images; getRemainingCount subtracts the current image count from it, and
     * refreshMediaList stops offering the add tile in image mode once the list reaches it.
     */
    private var maxMediaCount = 9
    /**
     * imageMode and videoMode record what kind of media the list holds; they decide whether the
     * add tile opens the image/video chooser and whether publishing goes through publishVideo or
     * publishText.
     */
    private var imageMode = false
    internal var videoMode = false

    // 标识是首次发表还是重新编辑发表，配合dynamicDetail使用
    private var publishType = PublishDynamicType.PUBLISH_FIRST.getType2()
    protected var channelType = PublishCircleChannelType.DEFAULT.value
    internal var circleChannelId = ""
    internal var dynamicDetail: ActivityV1? = null
    private var carriedTopic: ServerTopicBean? = null
    internal var fromWebTask = false
    private var fromTopic = false
    var topicLayout: LinearLayout? = null
        private set
    private var topicRecycler: RecyclerView? = null
    internal var channelNameView: TextView? = null
    private var titleFocused = false
    private var contentFocused = false

    private var imgAdapter: PublishDynamicImgAdapter? = null
    internal var topicAdapter: PubAddTopicAdapter? = null
    internal var circleChannels = ArrayList<CircleChannel>()
    /**
     * All delayed UI work (focus, emoji panel, dialog colouring, upload refreshes) is posted here,
     * so cleanupEmojiOnDestroy can drop pending work in one call.
     */
    private var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Last height reported by KeyboardHeightProvider; updatePadding uses it as bottom padding of
     * the rich bar and treats 0 as keyboard closed.
     */
    private var keyboardHeight = 0
    internal var addLinkDlg: AddLinkDlg? = null
    /**
     * Set to true when a video upload completes; it is never reset here.
     */
    var isUploadFinished = false

    private val mDynamicCircleViewModel by lazy { ViewModelProvider(this)[DynamicCircleViewModel::class.java] }

    /**
     * Attached to both the title and the content field, so every edit re-evaluates whether the
     * publish button looks enabled.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updatePublishButton()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Chooser result: the video path opens the video picker, the picture path opens the multi
     * picker limited to the slots that are still free.
     */
    private val mSelectMediaTypeCallBack = object : ChoicePicOrVideoDialogFragment.CallBackListener {
        override fun onSelectVideo(data: Any?) {
            activity?.let {
                PictureSelectorUtil.selectVideo(it, null, mSelectMediaCallBack)
            }
        }

        override fun onSelectPicture(data: Any?) {
            activity?.let {
                PictureSelectorUtil.selectMedia(it, getRemainingCount(), null, mSelectMediaCallBack)
            }
        }
    }

    /**
     * Receives picked media, turns each into an UploadImgBean, appends them to mediaList and
     * starts their upload straight away.
     */
    private val mSelectMediaCallBack = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // The add tile is taken out first so new items land after existing ones;
            // refreshMediaList at the end appends it again when more may be added.
            mediaList.remove(placeholderItem)
            val tempList = ArrayList<UploadImgBean>()
            result?.let {
                for (item in it) {
                    // Some picker results carry no size; the dimensions are read from the file so
                    // the uploaded bean has a width and height.
                    if (item.width == 0 || item.height == 0) {
                        if (PictureMimeType.isHasImage(item.mimeType)) {
                            val imageExtraInfo = MediaUtils.getImageSize(item.path)
                            item.width = imageExtraInfo.width
                            item.height = imageExtraInfo.height
                        } else if (PictureMimeType.isHasVideo(item.mimeType)) {
                            // Reading the video size needs an activity; when the fragment is
                            // detached the width and height stay 0.
                            activity?.let { activity ->
                                val videoExtraInfo =
                                    MediaUtils.getVideoSize(activity, item.path)
                                item.width = videoExtraInfo.width
                                item.height = videoExtraInfo.height
                            }
                        }
                    }
                    // Type 1 marks a real item, and mediaType comes from the MIME type; the retry
                    // and publish paths treat mediaType 1 as image and 2 as video.
                    tempList.add(
                        UploadImgBean(
                            item.fileName ?: "",
                            item.getMediaPath(),
                            "",
                            1,
                            item.width,
                            item.height
                        ).apply { mediaType = PictureMimeType.getMimeType(item.mimeType) }
                    )
                }
            }
            tempList.forEach { mediaList.add(it) }
            imgAdapter?.notifyDataSetChanged()
            // Both modes are taken from this batch only, not from the whole list; a null result
            // sets both to false.
            imageMode = result?.any { PictureMimeType.isHasImage(it.mimeType) } == true
            videoMode = result?.any { PictureMimeType.isHasVideo(it.mimeType) } == true

            if (tempList.size > 0) {
                if (videoMode) {
                    // The thumbnail bean is added to tempList after tempList was copied into
                    // mediaList, so it is uploaded together with the video but never shown in the
                    // grid.
                    val bean = createVideoThumbnailBean(tempList[0])
                    bean?.let { tempList.add(it) }
                    uploadVideos(tempList)
                } else {
                    uploadImages(tempList)
                }
            }
            // Restores the add tile and notifies the adapter, then updatePublishButton reflects
            // the new media.
            refreshMediaList()
            updatePublishButton()
        }

        override fun onCancel() {}
    }

    /**
     * Places the count hint next to the first grid cell. With a 1080 px screen and 20 dp = 60 px,
     * each cell is (1080 - 60) / 3 = 340 px, so the hint gets a left margin of 8 dp plus 340 px
     * and a height of 340 px, matching the cell.
     */
    private fun updateCountView() {
        val screenWidth = ZHScreenUtils.getScreenWidth()
        val countMargin = ZHScreenUtils.dp2px(20.0f)
        val imgSpanSize = (screenWidth - countMargin) / 3
        mDatabind.tvImgDesc.apply {
            text = getDynamicCountDisplay(requireContext(), channelType)
            (layoutParams as? RelativeLayout.LayoutParams)?.let { countLayout ->
                countLayout.setMargins(
                    ZHScreenUtils.dp2px(8.0f) + imgSpanSize,
                    0, 0, 0
                )
                countLayout.height = imgSpanSize
            }
        }
    }

    /**
     * Hides the topic row when the topic adapter has no data and shows it otherwise; it reacts
     * only to full dataset changes, as reported by notifyDataSetChanged.
     */
    private val mTopicDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            topicLayout?.visibility = if ((topicAdapter?.data?.size ?: 0) > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * The count hint is visible only while the adapter holds nothing but the add tile, that is, no
     * entry with type other than 0.
     */
    private val mMediaDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            val hasRealMedia = imgAdapter?.data?.firstOrNull { it.type != 0 } != null
            if (hasRealMedia) {
                mDatabind.tvImgDesc.visibility = View.GONE
            } else {
                mDatabind.tvImgDesc.visibility = View.VISIBLE
            }
        }
    }

    override fun isLazyEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_publish_dynamic
    }

    /**
     * Refreshes the grid, requests the circle channel list for serverId, then fills the inputs
     * from a draft or from the post being edited.
     */
    override fun loadData() {
        refreshMediaList()
        mDynamicCircleViewModel.getCircleChannels(serverId)
        initViewData()
    }

    override fun bindClickListeners() {
        with(mDatabind) {
            ivClose.setOnClickListener {
                handleBack()
            }
            tvPublish.setOnClickListener {
                // Checks run in a fixed order and the first failing one shows a toast and stops:
                // mute period, title rules for the channel type, empty post, then uploads still
                // running.
                if (GApp.getBanTalkEndTime(serverId) > System.currentTimeMillis()) {
                    ZHToastUtils.showToast(getString(R.string.ban_talk_tips))
                    return@setOnClickListener
                }
                val title = mDatabind.etTitle.text.toString()
                val content = mDatabind.contentEditText.text.toString()
                // 按频道类型校验标题
                if (channelType == PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value) {
                    if (title.isBlank()) {
                        ZHToastUtils.showToast(getString(R.string.strategy_title_shortage))
                        return@setOnClickListener
                    }
                } else if (channelType == PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value) {
                    if (title.isBlank()) {
                        ZHToastUtils.showToast(getString(R.string.notice_title_shortage))
                        return@setOnClickListener
                    }
                } else if (channelType == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) {
                    if (title.isBlank() || title.length < 5) {
                        ZHToastUtils.showToast(getString(R.string.ask_question_title_shortage))
                        return@setOnClickListener
                    }
                }
                // A post needs at least one real media item or some text in the title or content.
                if (!hasRealMedia() && mDatabind.etTitle.text.isNullOrBlank() && mDatabind.contentEditText.text.isNullOrBlank()) {
                    ZHToastUtils.showToast(getString(R.string.please_input_video_or_text))
                    return@setOnClickListener
                }

                // Publishing waits until no item is still uploading, since the URLs sent come from
                // fileStorageUrl, which is filled by the upload.
                if (isAnyUploading()) {
                    ZHToastUtils.showToast(getUploadingTip())
                    return@setOnClickListener
                }

                // Stores the URL-to-local-path mapping before the request is sent; any exception
                // from these calls is caught by runCatching and nothing else happens.
                runCatching {
                    cacheMediaMapping()
                    if (videoMode) {
                        publishVideo(title, content)
                    } else {
                        publishText(title, content)
                    }
                }
            }

            tvReferenceExamples.setOnClickListener {
                switchReferenceTab(2)
            }
            tvGoPublish.setOnClickListener {
                switchReferenceTab(1)
            }
        }
    }

    /**
     * Type 1 hides the examples and focuses the content field with the cursor at the end; type 2
     * shows the examples and clicks their image. On pages opened from a topic, both example views
     * are always hidden, whatever the type.
     */
    internal fun switchReferenceTab(type: Int) {
        if (fromTopic) {
            mDatabind.flReferenceExamples.gone()
            mDatabind.tvReferenceExamples.gone()
            return
        } else {
            if (type == 1) {
                mDatabind.flReferenceExamples.gone()
                mDatabind.tvReferenceExamples.visible()
                mDatabind.contentEditText.setSelection(mDatabind.contentEditText.text?.length ?: 0)
                mDatabind.contentEditText.requestFocus()
                mDatabind.contentEditText.showKeyboard()
            } else if (type == 2) {
                mDatabind.flReferenceExamples.visible()
                mDatabind.tvReferenceExamples.invisible()
                mDatabind.ivReferenceExamples.performClick()
            }
        }
    }

    /**
     * Sends the text post with every uploaded image URL; both branches send the content as rich
     * text and the topic ids found in the content.
     */
    private fun publishText(title: String, content: String) {
        when (publishType) {
            PublishDynamicType.PUBLISH_FIRST.getType2() -> {
                // Topic ids are joined with commas, so ids 12 and 34 are sent as "12,34".
                viewModel.publishDynamic(
                    serverId,
                    getSelectedChannelId(),
                    title,
                    content,
                    getUploadedUrls(),
                    null, null,
                    type = 0, null,
                    contentLink = mDatabind.contentEditText.toRichText(),
                    topicIds = mDatabind.contentEditText.getTopicIds().joinToString(",")
                )
            }
            // A re-edit needs the activity_id of the original post; without one nothing is sent.
            PublishDynamicType.PUBLISH_EDIT.getType2() -> dynamicDetail?.activity_id?.let {
                viewModel.reeditDynamic(
                    it,
                    title,
                    content,
                    getUploadedUrls(),
                    null, null,
                    type = 0, null,
                    channelId = getSelectedChannelId(),
                    contentLink = mDatabind.contentEditText.toRichText(),
                    topicIds = mDatabind.contentEditText.getTopicIds().joinToString(",")
                )
            }
        }
    }

    /**
     * Sends only when the first list item is a real video; its stored URL and thumbnail URL are
     * filled in by uploadVideos. If the first item is anything else, nothing is sent.
     */
    private fun publishVideo(title: String, content: String) {
        val media = mediaList.getOrNull(0)
        if (media != null && media.type == 1 && media.mediaType == 2) {
            when (publishType) {
                PublishDynamicType.PUBLISH_FIRST.getType2() -> viewModel.publishDynamic(
                    serverId, getSelectedChannelId(), title, content, null,
                    video = media.fileStorageUrl,
                    videoThumbnail = media.thumbnail,
                    type = 0, null,
                    contentLink = mDatabind.contentEditText.toRichText(),
                    topicIds = mDatabind.contentEditText.getTopicIds().joinToString(",")
                )

                PublishDynamicType.PUBLISH_EDIT.getType2() -> dynamicDetail?.activity_id?.let {
                    viewModel.reeditDynamic(
                        it, title, content, null,
                        video = media.fileStorageUrl,
                        videoThumbnail = media.thumbnail,
                        type = 0, null,
                        channelId = getSelectedChannelId(),
                        contentLink = mDatabind.contentEditText.toRichText(),
                    topicIds = mDatabind.contentEditText.getTopicIds().joinToString(",")
                    )
                }
            }
        }
    }

    /**
     * The int value is what travels in the PUBLISH_DYNAMIC_TYPE argument and is compared against
     * in when blocks.
     */
    enum class PublishDynamicType(private val type: Int) {
        PUBLISH_FIRST(0), // 首次发表
        PUBLISH_EDIT(1) // 重新编辑

        ;

        fun getType2(): Int {
            return type
        }
    }

    // ── 视图初始化 ────────────────────────────────────
    override fun initScrollView() {
        bindScrollView(mDatabind.nsv)
    }

    /**
     * The default channel has no visible title, so the content field gets the focus; other channel
     * types start in the title.
     */
    private fun focusInputAtEnd() {
        if (channelType == PublishCircleChannelType.DEFAULT.value) {
            mDatabind.contentEditText.setSelection(mDatabind.contentEditText.text?.length ?: 0)
            mDatabind.contentEditText.requestFocus()
            mDatabind.contentEditText.showKeyboard()
        } else {
            mDatabind.etTitle.setSelection(mDatabind.etTitle.text?.length ?: 0)
            mDatabind.etTitle.requestFocus()
            mDatabind.etTitle.showKeyboard()
        }
    }

    /**
     * Reads the navigation arguments, adds the emoji panel, sets up adapters and listeners, and
     * starts loading the publish tip and, for the default channel, the topic list.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Pan mode for the soft keyboard is set here and changed to adjust-nothing in
        // onDestroyView.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        with(arguments) {
            serverId = this?.getString("KEY_SERVER_ID") ?: ""
            circleChannelId = this?.getString("CIRCLE_CHANNEL_ID") ?: ""
            publishType = this?.getInt(
                "PUBLISH_DYNAMIC_TYPE",
                PublishDynamicType.PUBLISH_FIRST.getType2()
            ) ?: PublishDynamicType.PUBLISH_FIRST.getType2()
            // A publish page of the graph fixes its type when it is built; the arguments' type comes first.
            channelType = this?.getInt("PUBLISH_CIRCLE_CHANNEL_TYPE", channelType) ?: channelType
            dynamicDetail = this?.getSerializable("KEY_DYNAMIC_DETAIL") as? ActivityV1
            carriedTopic = this?.getSerializable("KEY_PUBLISH_TOPIC_CARRY") as? ServerTopicBean
            fromWebTask = this?.getBoolean("KEY_IS_FROM_WEB_TASK") ?: false
            fromTopic = this?.getBoolean("KEY_IS_FROM_TOPIC") ?: false
            // When editing, the post's own server id overrides any server id from the arguments.
            serverId = dynamicDetail?.server_id ?: serverId
        }
        mDatabind.setClickHandler(ClickHandler())

        // The emoji panel is added to the parent fragment manager inside this fragment's
        // fl_emoji_container and removed again in cleanupEmojiOnDestroy.
        DodFaceFragment().apply {
            faceFragment = this
            setShowCustomFace(false)
            val transaction = this@PublishDynamicFragment.parentFragmentManager.beginTransaction()
            transaction.add(R.id.fl_emoji_container, this)
            transaction.show(this).commitAllowingStateLoss()
        }
        updateHints()
        initAdapters()
        updateCountView()
        initListener()
        registerBusEvents()
        // The title field and its divider are hidden only for the default channel type; every
        // other type shows them.
        mDatabind.etTitle.visibility =
            if (channelType == PublishCircleChannelType.DEFAULT.value) View.GONE else View.VISIBLE
        mDatabind.lineTitleBottom.visibility =
            if (channelType == PublishCircleChannelType.DEFAULT.value) View.GONE else View.VISIBLE
        viewModel.loadPublishActivityTip(serverId)
        if (channelType == PublishCircleChannelType.DEFAULT.value) {
            viewModel.loadServerTopicList(serverId)
        }
        setupMaskView()
    }

    override fun createObserver() {
        viewModel.publishResult.observe(this) { resultState ->
            parseState(resultState, PublishSuccessObserver(this), PublishErrorObserver)
        }
        viewModel.reeditResult.observe(this) { resultState ->
            parseState(resultState, ReeditSuccessObserver(this), ReeditErrorObserver)
        }
        mDynamicCircleViewModel.circleChannelResult.observe(this) { resultState ->
            parseState(resultState, ChannelListObserver(this))
        }
        // Any link check result, success or not, resets the publishing flag.
        viewModel.checkLinkResult.observe(this) { resultState ->
            publishing = false
            parseState(resultState, LinkCheckObserver(this))
        }
        viewModel.publishTip.observe(this) { resultState ->
            parseState(resultState, PublishTipObserver(this))
        }
        viewModel.serverTopicList.observe(this) { resultState ->
            parseState(resultState, TopicListObserver(this))
        }
    }

    // ── 视图初始化 ────────────────────────────────────
    private fun initViewData() {
        // 检查草稿
        when (publishType) {
            // A first publish restores a draft when one is allowed, and a re-edit fills in the
            // existing post instead.
            PublishDynamicType.PUBLISH_FIRST.getType2() -> applyDraft()
            PublishDynamicType.PUBLISH_EDIT.getType2() -> fillReeditData()
        }
        // A topic carried in from the caller is inserted as a link only when no draft was
        // restored.
        if (!draftLoaded) {
            carriedTopic?.let {
                mDatabind.contentEditText.insertLink(it.topic, it.toTopicLink())
            }
        }
        updatePublishButton()
        // The focus and keyboard call runs 300 ms later through mainHandler and is skipped when
        // the page was opened from a web task.
        if (!fromWebTask) {
            mainHandler.postDelayed({ focusInputAtEnd() }, 300)
        }
    }

    /**
     * Builds the media grid adapter over mediaList itself, so changes to mediaList followed by a
     * notify show up directly, and builds the topic adapter.
     */
    private fun initAdapters() {
        val mediaAdapter = PublishDynamicImgAdapter(mediaList)
        imgAdapter = mediaAdapter
        // The footer holds the topic row and the channel selector; it exists only for channel
        // types where hasTopicFooter is true.
        if (hasTopicFooter(channelType)) {
            mediaAdapter.addFooterView(createFooterView())
        }
        mediaAdapter.addChildClickViewIds(R.id.tv_video_cover_tag, R.id.tv_failed_retry)
        // Retry re-uploads a failed item by its mediaType: an image alone, a video together with a
        // freshly extracted thumbnail.
        mediaAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_failed_retry) {
                (adapter.data.getOrNull(position) as? UploadImgBean)?.let { bean ->
                    when (bean.mediaType) {
                        1 -> uploadImages(arrayListOf(bean))
                        2 -> {
                            val list = arrayListOf(bean)
                            createVideoThumbnailBean(bean)?.let { list.add(it) }
                            uploadVideos(list)
                        }
                    }
                }
            }
        }
        // Type 0 is the add tile, type 1 a real item; images open the preview, videos open a
        // play/delete menu.
        mediaAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItemOrNull(position) as? UploadImgBean ?: return@setOnItemClickListener
            when (bean.type) {
                0 -> {
                    // The image/video chooser appears only when no images were picked and the
                    // channel allows video; otherwise the image picker opens with the free slots.
                    if (!imageMode && isVideoSelectable(channelType)) {
                        val dialog = ChoicePicOrVideoDialogFragment()
                        dialog.setGravity(80)
                        dialog.setCallBackListener(mSelectMediaTypeCallBack)
                        dialog.show(childFragmentManager, "choiceMediaTypeDlg")
                    } else {
                        activity?.let {
                            PictureSelectorUtil.selectMedia(it, getRemainingCount(), null, mSelectMediaCallBack)
                        }
                    }
                }

                1 -> when (bean.mediaType) {
                    1 -> {
                        // Each real item is shown from its stored URL when uploaded, else from its
                        // local path; the list position is passed on as the start index.
                        val urls = mediaList.filter { it.type == 1 }.map {
                            if (it.fileStorageUrl.isNullOrBlank()) it.imgPath else it.fileStorageUrl
                        }
                        activity?.let {
                            ViewEditPhotoFragment.start(it, ArrayList(urls), position)
                        }
                    }

                    2 -> {
                        // A video can be played or deleted.
                        val dialog = CommonListDlg()
                        val listener = VideoOperateListener()
                        listener.playLabel = getString(R.string.preview_video)
                        listener.deleteLabel = getString(R.string.delete_video)
                        listener.fragment = this
                        listener.uploadImg = bean
                        listener.dialog = dialog
                        dialog.setItems(arrayListOf(listener.playLabel, listener.deleteLabel))
                        dialog.setListener(listener)
                        dialog.show(childFragmentManager, "videoOperateDlg")
                    }
                }
            }
        }
        // Drag-to-delete: the delete bar appears when the callback fires, its icon and text follow
        // whether the item is over the delete area, and it is hidden on release.
        mediaAdapter.photoDraggableModule?.setPhotoDraggableCallBack(object : PhotoDraggableModule.PhotoDraggableCallBack {
            override fun onDragCancelled() {
                DkLogUtils.d("PhotoDraggableModule_ACallBack___  touchStart")
                mDatabind.llDelete.visible()
                requireActivity().hideSoftKeyboard()
            }

            // A dropped item is removed by position; a missing media type is treated as 1 (image)
            // by removeMediaAt.
            override fun onItemDragEnd(delPosition: Int?, mediaType: Int?) {
                DkLogUtils.d("PhotoDraggableModule_ACallBack___  onDelete(delPosition = $delPosition, mediaType = $mediaType)")
                if (delPosition != null) {
                    mediaAdapter.getItemOrNull(delPosition)?.let {
                        removeMediaAt(it, mediaType ?: 1)
                    }
                }
            }

            override fun onDraggingChanged(isInDeleteArea: Boolean) {
                DkLogUtils.d("PhotoDraggableModule_ACallBack___  touchMove   $isInDeleteArea")
                if (isInDeleteArea) {
                    mDatabind.ivDeleteIcon.setImageResource(R.drawable.ic_drag_delete_activate)
                    mDatabind.tvDragDelete.setText(R.string.release_to_delete)
                } else {
                    mDatabind.ivDeleteIcon.setImageResource(R.drawable.ic_drag_delete)
                    mDatabind.tvDragDelete.setText(R.string.drag_to_delete)
                }
            }

            override fun onDragReleased(position: Int?) {
                DkLogUtils.d("PhotoDraggableModule_ACallBack___  touchUp  $position")
                mDatabind.llDelete.gone()
            }
        })
        // Registered here and removed in onDestroy, together with the topic observer.
        mediaAdapter.registerAdapterDataObserver(mMediaDataObserver)
        mDatabind.rvImg.setHasFixedSize(true)
        // Item animations are turned off for the grid.
        mDatabind.rvImg.itemAnimator = null
        mDatabind.rvImg.layoutManager = GridLayoutManager(context, 3)
        mDatabind.rvImg.adapter = imgAdapter

        // Tapping a topic inserts it into the content as a link.
        val topic = PubAddTopicAdapter()
        topicAdapter = topic
        topic.registerAdapterDataObserver(mTopicDataObserver)
        topic.addChildClickViewIds(R.id.ll_topic)
        topic.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_topic) {
                topic.data.getOrNull(position)?.let {
                    mDatabind.contentEditText.insertLink(it.topic, it.toTopicLink())
                }
            }
        }
        // topicRecycler is set only by createFooterView, which ran above; without the footer the
        // topic adapter is attached to no view.
        topicRecycler?.adapter = topic
    }

    /**
     * Wires title and content input, keyboard height tracking and the emoji panel callbacks.
     */
    private fun initListener() {
        mDatabind.etTitle.run {
            // The title length limit depends on the channel type, read through getTitleMaxLength.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(getTitleMaxLength(channelType)))
            setOnFocusChangeListener { _, hasFocus ->
                titleFocused = hasFocus
                updateToolbarVisibility()
                if (hasFocus) {
                    showKeyboard()
                }
            }
            addTextChangedListener(mTextWatcher)
        }
        activity?.let {
            // The provider is started at once and closed in cleanupEmojiOnDestroy; its height
            // drives the rich bar padding.
            keyboardHeightProvider = KeyboardHeightProvider(it).apply { start() }
        }
        keyboardHeightProvider?.setHeightListener(object : KeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(height: Int) {
                DkLogUtils.d("键盘高度 = $height")
                keyboardHeight = height
                updatePadding()
                // Any open keyboard hides the emoji container, so the panel and the keyboard are
                // not shown together.
                if (height > 0) {
                    mDatabind.flEmojiContainer.gone()
                }
            }
        })
        // Emoji panel actions edit contentEditText at its cursor.
        faceFragment?.setListener(object : OnFaceInputListener {
            override fun onDeleteClicked() {
                val selectionStart = mDatabind.contentEditText.selectionStart
                val text = mDatabind.contentEditText.text
                // With the cursor at the start there is nothing to delete.
                if (selectionStart <= 0) {
                    return
                }
                if (text != null) {
                    runCatching {
                        val prevIndex = selectionStart - 1
                        var faceDeleted = false
                        // 光标前是表情结束符时，整段删除该表情
                        if (text[prevIndex] == ']') {
                            for (index in selectionStart - 2 downTo 0) {
                                if (text[index] == '[') {
                                    if (FaceManager.isFaceChar(text.subSequence(index, selectionStart).toString())) {
                                        text.delete(index, selectionStart)
                                        faceDeleted = true
                                    }
                                    break
                                }
                            }
                        }
                        // Otherwise, a URL span ending exactly at the cursor is deleted whole;
                        // failing that, a single character is removed.
                        if (!faceDeleted) {
                            mDatabind.contentEditText.text?.let { editable ->
                                val start = Selection.getSelectionStart(editable)
                                // 光标正好位于链接末尾时，整段删除该链接
                                val span = editable.getSpans(
                                    start,
                                    Selection.getSelectionEnd(editable),
                                    URLSpan::class.java
                                )?.firstOrNull { editable.getSpanEnd(it) == start }
                                if (span != null) {
                                    text.delete(editable.getSpanStart(span), editable.getSpanEnd(span))
                                } else {
                                    text.delete(prevIndex, selectionStart)
                                }
                            }
                        }
                    }
                }
            }

            // Inserts the emoji key at the cursor, then re-renders the whole text through
            // FaceManager and moves the cursor to just after the key, because setText resets the
            // cursor. A negative selection is first moved to 0.
            override fun onEmojiClicked(emojiKey: String) {
                runCatching {
                    if (mDatabind.contentEditText.selectionStart < 0) {
                        mDatabind.contentEditText.setSelection(0)
                    }
                    val selectionStart = mDatabind.contentEditText.selectionStart
                    val text = mDatabind.contentEditText.text
                    text?.insert(selectionStart, emojiKey)
                    mDatabind.contentEditText.setText(FaceManager.handlerEmojiText(text, true))
                    mDatabind.contentEditText.setSelection(selectionStart + emojiKey.length)
                }
            }

            override fun onFaceClicked(face: ChatFace) {}

            override fun onSendClicked() {}
        })
        mDatabind.contentEditText.runCatching {
            // The custom editable factory, with a selection watcher for URLSpan, keeps link spans
            // in the text when it is set.
            setEditableFactory(NoCopySpanEditableFactory(SelectionSpanWatcher(URLSpan::class)))
            setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    KeyCodeDeleteHelper.onDelDown((v as EditText).text)
                } else {
                    false
                }
            }
            // Content is limited to 2000 characters.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
            setOnFocusChangeListener { _, hasFocus ->
                contentFocused = hasFocus
                // Losing focus hides the emoji panel; gaining it opens the keyboard.
                if (!hasFocus) {
                    postEmojiPanelVisibility(false)
                } else {
                    showKeyboard()
                }
                updateToolbarVisibility()
            }
            // Every selection change is passed to SelectionSectionListener, and the toolbar is
            // refreshed while the field has focus.
            val cursorOutOfLinks = SelectionSectionListener(this, this@PublishDynamicFragment)
            setOnCustomSectionChangedListener { start, end ->
                cursorOutOfLinks.onSectionChanged(start, end)
                if (hasFocus()) {
                    updateToolbarVisibility()
                }
            }
            addTextChangedListener(mTextWatcher)
            // Returns false so the long press still reaches the default handling after the
            // keyboard is shown.
            setOnLongClickListener {
                showKeyboard()
                false
            }
        }
    }

    // ── Media ─────────────────────────────────────────
    private fun refreshMediaList() {
        // An empty list always gets the add tile. In image mode it is added back while fewer than
        // maxMediaCount entries remain; for 8 images the tile becomes the ninth entry.
        if (mediaList.size == 0) {
            mediaList.add(placeholderItem)
        }
        if (imageMode && mediaList.size < maxMediaCount && !mediaList.contains(placeholderItem)) {
            mediaList.add(placeholderItem)
        }
        if (videoMode && mediaList.size < 1 && !mediaList.contains(placeholderItem)) {
            mediaList.add(placeholderItem)
        }
        imgAdapter?.notifyDataSetChanged()
    }

    /**
     * For example, 3 uploaded or pending images leave 9 - 3 = 6 slots for the picker.
     */
    private fun getRemainingCount(): Int {
        return maxMediaCount - countImages()
    }

    /**
     * Counts real items whose mediaType is image; a video does not use up image slots.
     */
    private fun countImages(): Int {
        return mediaList.filter { it.mediaType == 1 }
            .count { it.type == 1 }
    }

    /**
     * Only entries with a stored URL are sent, so entries still uploading or failed are left out;
     * the add tile has none.
     */
    private fun getUploadedUrls(): Array<String?> {
        return mediaList.filter { !it.fileStorageUrl.isNullOrBlank() }
            .map { it.fileStorageUrl }.toTypedArray()
    }

    /**
     * Returns the channel id from the arguments or the last pick in the channel dialog.
     */
    internal fun getSelectedChannelId(): String {
        return circleChannelId
    }

    /**
     * Gives the video message only when something is uploading and every real item is a video; in
     * all other cases it gives the image message.
     */
    private fun getUploadingTip(): String {
        return if (mediaList.filter { it.type == 1 }
                .any { it.uploadStatus == UploadStatus.UPLOADING.status }
            && mediaList.filter { it.type == 1 }
                .all { it.mediaType == 1 }) getString(R.string.image_uploading)
        else if (mediaList.filter { it.type == 1 }
                .any { it.uploadStatus == UploadStatus.UPLOADING.status }
            && mediaList.filter { it.type == 1 }
                .all { it.mediaType == 2 }
        ) getString(R.string.video_uploading) else getString(R.string.image_uploading)
    }

    private fun hasRealMedia(): Boolean {
        return mediaList.any { it.type == 1 }
    }

    private fun isAnyUploading(): Boolean {
        return mediaList.any { it.uploadStatus == UploadStatus.UPLOADING.status }
    }

    /**
     * Maps each stored URL to its local path, and thumbnail URLs to local thumbnail paths, then
     * saves the map as JSON in CacheUtil.
     */
    private fun cacheMediaMapping() {
        val map = HashMap<String?, String?>()
        mediaList.filter { !it.fileStorageUrl.isNullOrBlank() }.forEach {
            map[it.fileStorageUrl] = it.imgPath
            if (!it.thumbnail.isNullOrBlank()) {
                map[it.thumbnail] = it.thumbnailLocalPath
            }
        }
        CacheUtil.setMediaLocalPathMapping(MediaMappingBean(map).toJson())
    }

    /**
     * Strategy, notice and ask-question channels depend only on the title, with ask-question
     * needing at least 5 characters. Otherwise any real media enables the button, and an empty
     * title and content disable it.
     */
    private fun updatePublishButton() {
        // 根据频道类型、标题、正文和已选媒体判断发布按钮是否可用
        val enabled = when {
            channelType == PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value ->
                !mDatabind.etTitle.text.isNullOrBlank()
            channelType == PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value ->
                !mDatabind.etTitle.text.isNullOrBlank()
            channelType == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value ->
                !mDatabind.etTitle.text.isNullOrBlank() && mDatabind.etTitle.text.length >= 5
            hasRealMedia() -> true
            mDatabind.etTitle.text.isNullOrBlank() && mDatabind.contentEditText.text.isNullOrBlank() -> false
            else -> true
        }
        // Only colours change; the click handler repeats its own checks, so a grey button still
        // runs them.
        context?.let {
            with(mDatabind.tvPublish) {
                if (enabled) {
                    setTextColor(it.getColor(R.color.white))
                    setBackgroundResource(R.drawable.capsule_main)
                } else {
                    setTextColor(it.getColor(R.color.txt_secondary))
                    setBackgroundResource(R.drawable.ic_publish_dis)
                }
            }
        }
    }

    // ── Toolbar Logic ─────────────────────────────────
    private fun updateToolbarVisibility() {
        // The rich bar is hidden when neither field has focus and the emoji panel is closed.
        if (!titleFocused && !contentFocused && !emojiShown) {
            mDatabind.llRichBar.visibility = View.GONE
            return
        } else {
            mDatabind.llRichBar.visibility = View.VISIBLE
            // With content focus the bar ends up showing the emoji and link icons, while location,
            // share and video stay hidden; with only title focus or the emoji panel, all icons are
            // hidden.
            if (contentFocused) {
                mDatabind.ivLocation.visibility = View.VISIBLE
                mDatabind.ivShare.visibility = View.VISIBLE
                mDatabind.ivEmoji.visibility = View.VISIBLE
                mDatabind.ivLink.visibility = View.VISIBLE
                mDatabind.ivVideo.visibility = View.VISIBLE
                mDatabind.ivLocation.visibility = View.GONE
                mDatabind.ivShare.visibility = View.GONE
                mDatabind.ivVideo.visibility = View.GONE
                return
            } else {
                mDatabind.ivLocation.visibility = View.GONE
                mDatabind.ivShare.visibility = View.GONE
                mDatabind.ivEmoji.visibility = View.GONE
                mDatabind.ivLink.visibility = View.GONE
                mDatabind.ivVideo.visibility = View.GONE
                return
            }
        }
    }

    // ── 上传 ──────────────────────────────────────────
    private fun uploadImages(list: ArrayList<UploadImgBean>) {
        // Uploads images under the dynamic folder; each callback posts its adapter update to the
        // main thread.
        QCosxmlManager("multipleSource/dynamic/")
            .upload(list, object : DataCallBack<ArrayList<UploadImgBean>> {
                override fun onFail(errorCode: Int, msg: String) {
                    // On failure the grid is redrawn so the items can show their own state,
                    // including the retry button.
                    mainHandler.post { imgAdapter?.notifyDataSetChanged() }
                }

                // Progress updates redraw only the affected row, looked up by position in the
                // adapter; a bean no longer in the adapter is skipped.
                override fun onProgress(progress: Long, total: Long, model: UploadImgBean?) {
                    mainHandler.post {
                        model?.let {
                            it.progress = computeProgress(progress, total)
                            DkLogUtils.d("UPLOAD_IMG_BEAN     $it       progress=${it.progress}   complete=$progress     target=$total")
                            val itemPosition = imgAdapter?.getItemPosition(it) ?: -1
                            if (itemPosition != -1) {
                                imgAdapter?.notifyItemChanged(itemPosition)
                            }
                        }
                    }
                }

                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    mainHandler.post { imgAdapter?.notifyDataSetChanged() }
                }
            }, false)
    }

    /**
     * Uploads the video and its thumbnail bean under the video folder.
     */
    private fun uploadVideos(list: ArrayList<UploadImgBean>) {
        QCosxmlManager("video/dynamic/").upload(
            list,
            object :
                DataCallBack<ArrayList<UploadImgBean>> {
                override fun onFail(errorCode: Int, msg: String) {
                    mainHandler.post { imgAdapter?.notifyDataSetChanged() }
                }

                override fun onProgress(progress: Long, total: Long, model: UploadImgBean?) {
                    mainHandler.post {
                        model?.let {
                            it.progress = computeProgress(progress, total)
                            DkLogUtils.d("UPLOAD_IMG_BEAN     $it       progress=${it.progress}   complete=$progress     target=$total")
                            val itemPosition = imgAdapter?.getItemPosition(it) ?: -1
                            if (itemPosition != -1) {
                                imgAdapter?.notifyItemChanged(itemPosition)
                            }
                        }
                    }
                }

                // In the upload list, the mediaType 1 entry is the thumbnail and the mediaType 2
                // entry is the video.
                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    isUploadFinished = true
                    var thumbnailUrl: String? = ""
                    var thumbnailLocalPath: String? = ""
                    var videoUrl: String? = ""
                    // 上传列表中的图片是视频封面，视频是正文
                    list.forEach { item ->
                        if (item.mediaType == 1) {
                            thumbnailUrl = item.fileStorageUrl
                            thumbnailLocalPath = item.imgPath
                        } else if (item.mediaType == 2) {
                            videoUrl = item.fileStorageUrl
                        }
                    }
                    // The URLs go onto the first list item only when it is a real video; the list
                    // is then reduced to that single item, which also drops the add tile.
                    mediaList.getOrNull(0)?.let {
                        if (it.type == 1 && it.mediaType == 2) {
                            it.thumbnail = thumbnailUrl ?: ""
                            it.thumbnailLocalPath = thumbnailLocalPath
                            it.fileStorageUrl = videoUrl ?: ""
                            mediaList.clear()
                            mediaList.add(it)
                        }
                    }
                    mainHandler.post { imgAdapter?.notifyDataSetChanged() }
                }
            },
            false
        )
    }

    /**
     * Leaves a hole at the status bar and pads the scroll view by the status bar height plus 45 dp
     * for the header.
     */
    private fun setupMaskView() {
        mDatabind.maskHollowView.setMaskParams(hollowTop = BarUtils.getStatusBarHeight().toFloat())
        mDatabind.nsv.setPadding(
            0,
            BarUtils.getStatusBarHeight() + ZHScreenUtils.dp2px(45f),
            0,
            0
        )
    }

    /**
     * The bottom padding lifts the rich bar above the keyboard. When the keyboard closes, the
     * title loses focus, and the content does too unless the emoji panel is open.
     */
    private fun updatePadding() {
        mDatabind.llRichBar.setPadding(0, 0, 0, keyboardHeight)
        // 键盘收起时取消焦点
        if (keyboardHeight == 0) {
            mDatabind.etTitle.clearFocus()
            if (!emojiShown) {
                mDatabind.contentEditText.clearFocus()
            }
            return
        } else {
            return
        }
    }

    /**
     * Button text and field hints come from the channel type.
     */
    private fun updateHints() {
        mDatabind.tvPublish.text = getDynamicSendButton(requireContext(), channelType)
        // Posted so the views are measured before their widths are read.
        mDatabind.tvPublish.post {
            updateChannelNameWidth()
        }
        mDatabind.etTitle.hint = getDynamicTitleHint(requireContext(), channelType)
        mDatabind.contentEditText.hint = getDynamicContentHint(requireContext(), channelType)
    }

    /**
     * Subtracts twice the wider side view to keep the title centred. With a 1080 px screen, 31 dp
     * = 93 px and side widths 100 and 150, the limit is 1080 - 93 - 300 = 687 px.
     */
    private fun updateChannelNameWidth() {
        mDatabind.tvTitle.maxWidth =
            ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dp2px(31f) - max(
                mDatabind.ivClose.measuredWidth,
                mDatabind.tvPublish.measuredWidth
            ) * 2
        mDatabind.tvTitle.text = getChannelName(requireContext(), channelType)
    }

    /**
     * Lists only channels with is_release == 1; picking one updates circleChannelId and the
     * channel name in the footer.
     */
    private fun showChoiceChannel() {
        val canUseData = ArrayList<CircleChannel>(circleChannels.filter { it.is_release == 1 })
        val dlg = AllCircleChannelDialogFragment(
            canUseData, circleChannelId, true
        ).apply {
            onChannelSelected = { bean ->
                circleChannelId = bean.circle_channel_id
                canUseData.firstOrNull { it.circle_channel_id == bean.circle_channel_id }
                    ?.let {
                        channelNameView?.text = it.name
                    }
            }
        }
        dlg.show(childFragmentManager, "allCircleChannel")
    }

    /**
     * Stops keyboard tracking, removes the emoji panel and drops every pending mainHandler task so
     * none of them touches the views after destroy.
     */
    private fun cleanupEmojiOnDestroy() {
        keyboardHeightProvider?.close()
        keyboardHeightProvider?.dismiss()
        faceFragment?.let {
            parentFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        mainHandler.removeCallbacksAndMessages(null)
    }

    // ── Lifecycle ─────────────────────────────────────
    override fun onDestroy() {
        // Unregisters both adapter observers before the cleanup of keyboard and emoji panel.
        topicAdapter?.unregisterAdapterDataObserver(mTopicDataObserver)
        imgAdapter?.unregisterAdapterDataObserver(mMediaDataObserver)
        cleanupEmojiOnDestroy()
        super.onDestroy()
    }

    /**
     * Resets the soft input mode set in initData.
     */
    override fun onDestroyView() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.onDestroyView()
    }

    /**
     * Clearing both fields' focus and the emoji flag lets the toolbar and panel start hidden when
     * the page comes back.
     */
    override fun onPause() {
        emojiShown = false
        mDatabind.etTitle.clearFocus()
        mDatabind.contentEditText.clearFocus()
        super.onPause()
    }

    // ── 处理发布逻辑 ───────────────────────────────────
    private fun handleBack() {
        // For a new post with content, and drafts allowed, the save dialog appears and stays on
        // the page; otherwise the draft is cleared and the page closes. A re-edit always asks
        // first.
        when (publishType) {
            PublishDynamicType.PUBLISH_FIRST.getType2() -> {
                val hasContent = hasRealMedia() || !mDatabind.etTitle.text.isNullOrBlank()
                        || !mDatabind.contentEditText.text.isNullOrBlank()
                if (hasContent && canSaveDraft()) {
                    showSaveDraftDlg()
                    return
                }
                clearDraft()
                navigateBack()
            }

            PublishDynamicType.PUBLISH_EDIT.getType2() -> showQuitReeditDlg()
        }
    }

    /**
     * Title and rich content are captured now, when the dialog opens, and handed to
     * SaveDraftListener.
     */
    private fun showSaveDraftDlg() {
        val dlgTitle = getString(R.string.is_save_edit)
        val retain = getString(R.string.retain)
        val notRetain = getString(R.string.not_retain)
        val title = mDatabind.etTitle.text.toString()
        val content = mDatabind.contentEditText.toRichText()
        context?.let { ctx ->
            val dlg = CommonListWithTitleDlg(dlgTitle, ctx.getColor(R.color.txt_secondary))
            dlg.setItems(arrayListOf(retain, notRetain))
            dlg.setListener(SaveDraftListener(retain, this, title, content, notRetain, dlg))
            dlg.show(childFragmentManager, "saveDraftDlg")
            if (activity != null) {
                // The first item ("retain") is recoloured 100 ms after the dialog is shown.
                mainHandler.postDelayed({ setDlgItemColor(dlg, ctx) }, 100L)
            }
        }
    }

    /**
     * Restores title, content and media stored under getDraftKey. The add tile is refreshed even
     * when no draft exists, but only for channel types that keep drafts.
     */
    private fun applyDraft() {
        if (canSaveDraft()) { // 当前频道无需草稿时不读取草稿
            DkLogUtils.d("applyDraft==     " + CacheUtil.getDynamicDraft(getDraftKey(), UploadImgBean::class.java))
            val draft = CacheUtil.getDynamicDraft(getDraftKey(), UploadImgBean::class.java)
            if (draft != null) {
                mDatabind.etTitle.setText(draft.title)
                // The content is set twice: first with formatContent applied, then again after
                // emoji codes are turned into images.
                mDatabind.contentEditText.setText(draft.content.formatContent())
                mDatabind.contentEditText.setText(
                    FaceManager.handlerEmojiText(mDatabind.contentEditText.editableText, true)
                )

                draft.mediaList?.let {
                    mediaList.clear()
                    mediaList.addAll(it)
                }
                draftLoaded = true
                // Both modes are recomputed from the restored list, so the grid and publish path
                // follow the draft.
                imageMode = mediaList.any { it.mediaType == 1 }
                videoMode = mediaList.any { it.mediaType == 2 }
            }
            refreshMediaList()
        }
    }

    // ── 处理重新编辑逻辑 ─────────────────────────────────
    private fun fillReeditData() {
        // Fills the form from the post being edited; without dynamicDetail the form stays empty.
        val detail = dynamicDetail ?: return
        with(mDatabind) {
            etTitle.setText(detail.title)
            contentEditText.setText(detail.getDisplayContent().formatContent())
            contentEditText.setText(FaceManager.handlerEmojiText(contentEditText.editableText, true))
        }
        mediaList.clear()
        // media_type 1 loads each picture as an uploaded image, 2 loads one video with its
        // thumbnail; any other value leaves only the add tile. These entries already carry stored
        // URLs and isReedit, so they are not uploaded again.
        if (detail.media_type == 1) {
            detail.pictures?.let {
                videoMode = false
                imageMode = true
                it.forEach { pictureUrl ->
                    mediaList.add(
                        UploadImgBean(
                            fileStorageUrl = pictureUrl,
                            type = 1
                        ).apply {
                            isReedit = true
                            mediaType = 1
                        })
                }
            }
        } else if (detail.media_type == 2) {
            videoMode = true
            imageMode = false
            mediaList.add(
                UploadImgBean(
                    fileStorageUrl = detail.video,
                    type = 1
                ).apply {
                    thumbnail = detail.video_thumbnail
                    isReedit = true
                    mediaType = 2
                })
        }
        refreshMediaList()
    }

    /**
     * The only choice offered is to quit; QuitReeditListener handles it.
     */
    private fun showQuitReeditDlg() {
        val quit = getString(R.string.quit)
        val commonListWithTitleDlg =
            CommonListWithTitleDlg(getString(R.string.quit_dynamic_reedit_hint))
        commonListWithTitleDlg.setItems(arrayListOf(quit))
        commonListWithTitleDlg.setListener(QuitReeditListener(quit, this, commonListWithTitleDlg))
        commonListWithTitleDlg.show(childFragmentManager, "quitReeditDlg")
    }

    /**
     * Clears the draft only for channel types that keep drafts.
     */
    internal fun clearDraft() {
        if (canSaveDraft()) {
            CacheUtil.setDynamicDraft(getDraftKey(), null)
        }
    }

    /**
     * Every channel type except ask-question keeps drafts.
     */
    private fun canSaveDraft() = channelType != PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value

    /**
     * Strategy and notice drafts are kept per channel, all others per server. With server "s1" and
     * channel "c9", a strategy draft uses "publish_s1_c9", while a default post uses "publish_s1";
     * a blank channel id also gives "publish_s1".
     */
    internal fun getDraftKey(): String {
        val currentCircleChannelId = when (channelType) {
            PublishCircleChannelType.PUBLISH_TYPE_STRATEGY.value,
            PublishCircleChannelType.PUBLISH_TYPE_NOTICE.value -> circleChannelId
            else -> ""
        }
        return if (currentCircleChannelId.isBlank()) {
            "publish_${serverId}"
        } else {
            "publish_${serverId}_${currentCircleChannelId}"
        }
    }

    /**
     * The footer's topic row, topic list and channel name view are kept in fields used by the
     * topic adapter, the observer and showChoiceChannel.
     */
    private fun createFooterView(): View {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.footer_publish_dynamic, null).apply {
                topicLayout = findViewById(R.id.ll_topic)
                topicRecycler = findViewById(R.id.rv_topic)
                channelNameView = findViewById(R.id.txtChannel)

                findViewById<LinearLayout>(R.id.ll_select_channel).setOnClickListener { showChoiceChannel() }
            }
    }

    /**
     * Returns a whole percentage: 512 of 1024 bytes gives 50. A negative progress or a total of 0
     * or less gives 0.
     */
    private fun computeProgress(progress: Long?, total: Long?): Int {
        return if ((progress ?: 0) >= 0 && (total ?: 0) > 0) {
            (progress!! * 100 / total!!).toInt()
        } else {
            0
        }
    }

    /**
     * Grabs a frame from the local video, saves it as a JPEG and returns a bean for it with the
     * video's width and height, mediaType 1. The retriever is released in every case; the result
     * is null without a context, a frame or a path.
     */
    private fun createVideoThumbnailBean(bean: UploadImgBean): UploadImgBean? {
        val mmr = MediaMetadataRetriever()
        val frameAtTime = try {
            mmr.setDataSource(bean.imgPath)
            mmr.getFrameAtTime()
        } finally {
            mmr.release()
        }
        val context = context
        if (context != null && frameAtTime != null && !TextUtils.isEmpty(bean.imgPath)) {
            // Cuts the name at the first dot: "clip.mp4" becomes "clip.jpg", "a.b.mp4" becomes
            // "a.jpg" and "clip" becomes "clip.jpg".
            val imgName = bean.imgName ?: ""
            val index: Int = imgName.indexOf(".")
            val newFileNme = if (index != -1) {
                "${imgName.substring(0, index)}.jpg"
            } else {
                "${imgName}.jpg"
            }
            val path =
                BitMapUtil.saveBitmap(context, frameAtTime, newFileNme)
            DkLogUtils.d("thum  path  imgName : ${newFileNme}  videoName : $imgName")
            DkLogUtils.d("thum  path : $path")
            return UploadImgBean(
                newFileNme,
                path,
                "",
                1,
                bean.width,
                bean.height
            ).apply {
                mediaType = 1
            }
        }
        return null
    }

    // ── Event Bus ─────────────────────────────────────
    private fun registerBusEvents() {
        // Observers are bound to this fragment's lifecycle: the back key, deletion of a photo from
        // the preview, and deletion of the video.
        LiveEventBus.get(
            "BUS_KEYCODE_BACK_FRAGMENT_ID", String::class.java
        ).observe(this) {
            handleBackKeyEvent(it)
        }
        LiveEventBus.get(
            "BUS_DELETE_PHOTO_INDEX", Int::class.java
        ).observe(this) {
            onDeletePhoto(it)
        }
        LiveEventBus.get(
            "BUS_DELETE_PUBLISHING_DYNAMIC_VIDEO", Int::class.java
        ).observe(this) {
            onDeleteVideo(it)
        }
    }

    /**
     * "PublishDynamicFragment" becomes "publishDynamicFragment" by lowering only the first letter.
     */
    private fun handleBackKeyEvent(s: String?) {
        // Only this page's destination (its class name, as "publishDynamicFragment") triggers back handling.
        if (s == javaClass.simpleName.replaceFirstChar { it.lowercase() }) {
            handleBack()
        }
    }

    /**
     * The index is an adapter position; an index without an item is ignored.
     */
    private fun onDeletePhoto(index: Int) {
        imgAdapter?.getItemOrNull(index)?.let {
            removeMediaAt(it, 1)
        }
    }

    private fun onDeleteVideo(index: Int) {
        imgAdapter?.getItemOrNull(index)?.let {
            removeMediaAt(it, 2)
        }
    }

    private fun setDlgItemColor(dlg: CommonListWithTitleDlg, context: Context) {
        dlg.getListAdapter()?.setItemTextColor(0, context.getColor(R.color.dk_blue))
    }

    /**
     * refreshMediaList runs before the mode update, so the add tile depends on the old mode.
     * Removing the only video empties the list and the tile comes back by the empty rule; removing
     * one of 9 images leaves 8, and image mode adds the tile again.
     */
    internal fun removeMediaAt(bean: UploadImgBean, type: Int) {
        mediaList.remove(bean)
        refreshMediaList()
        when (type) {
            1 -> {
                imageMode = mediaList.any { it.mediaType == 1 }
            }

            2 -> {
                if (videoMode) {
                    videoMode = false
                }
            }
        }
        updatePublishButton()
    }

    /**
     * Posted through mainHandler so a pending change is dropped on destroy; the default delay of 0
     * still runs after the current message.
     */
    private fun postEmojiPanelVisibility(show: Boolean, delay: Long = 0L) {
        mainHandler.postDelayed({
            mDatabind.flEmojiContainer.visibility = if (show) View.VISIBLE else View.GONE
        }, delay)
    }

    /**
     * Bound to the layout through setClickHandler in initData.
     */
    inner class ClickHandler {
        fun onAddLinkClick() {
            activity?.let {
                // A new link dialog is created on each click when an activity is present.
                addLinkDlg = AddLinkDlg(it, 2000)
            }
            addLinkDlg?.let {
                // The link goes in once the backend has checked it (LinkCheckObserver).
                it.setOnEditListener(RichLinkEditListener(this@PublishDynamicFragment))
                it.show()
            }
        }

        /**
         * Closes the emoji panel and goes back to the keyboard in the content field.
         */
        fun onHideEmojiPanel() {
            emojiShown = false
            mDatabind.contentEditText.showKeyboard()
            postEmojiPanelVisibility(false)
        }

        fun onLocationFeatureClick() {
            ZHToastUtils.showToastRes(R.string.stay_tuned_for_features)
        }

        fun onShareFeatureClick() {
            ZHToastUtils.showToastRes(R.string.stay_tuned_for_features)
        }

        /**
         * Hides keyboard and emoji panel and clears focus; updateToolbarVisibility then hides the
         * rich bar.
         */
        fun onHidePanels() {
            activity?.hideSoftKeyboard()
            emojiShown = false
            mDatabind.etTitle.clearFocus()
            mDatabind.contentEditText.clearFocus()
            postEmojiPanelVisibility(false)
            updateToolbarVisibility()
        }

        /**
         * Opening the panel hides the keyboard, closing it brings the keyboard back; the panel
         * change itself follows 200 ms later.
         */
        fun onEmojiToggle() {
            emojiShown = !emojiShown
            if (emojiShown) {
                activity?.hideSoftKeyboard()
            } else {
                mDatabind.contentEditText.showKeyboard()
            }
            postEmojiPanelVisibility(emojiShown, 200L)
        }

        fun onVideoFeatureClick() {
            ZHToastUtils.showToastRes(R.string.stay_tuned_for_features)
        }
    }
}

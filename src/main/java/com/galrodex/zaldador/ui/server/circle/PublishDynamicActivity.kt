/*
 * Lets a user write a post for one of a server's circle channels, either as a new post or by
 * re-editing an existing one, with a title, rich content, and either images or a video. initView
 * reads the intent extras and attaches the emoji fragment, then calls initPageData,
 * initImageAdapter, initPageListener and loadInitialData in that order. Picked files go into
 * localMediaList and kept re-edit files into reeditList, and both are merged into
 * mProcessedMediaList, which the adapter displays. Publishing first uploads new files through
 * QCosxmlManager and then calls publishDynamic or reeditDynamic, and the observers registered in
 * createObserver close the screen on success.
 */
package com.galrodex.zaldador.ui.server.circle

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityPublishDynamicBinding
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ext.insertLink
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.formatContent
import com.galrodex.zaldador.ext.getDisplayContent
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.ext.toRichText
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.ui.server.ChoicePicOrVideoDialogFragment
import com.galrodex.zaldador.util.BitMapUtil
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.MyEditText
import com.galrodex.zaldador.widget.dialog.AddLinkDlg
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.zaldador.widget.dialog.CommonListWithTitleDlg
import com.galrodex.model.bean.ActivityV1
import com.galrodex.model.bean.CircleChannel
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.model.bean.local.DynamicDraft
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace
import com.tencent.qcloud.tuikit.timcommon.component.face.Emoji
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.dod.DodFaceFragment
import kotlinx.android.synthetic.main.activity_publish_dynamic.*

/**
 * 圈圈 - 发布动态
 */
class PublishDynamicActivity : BaseActivity<DynamicViewModel, ActivityPublishDynamicBinding>() {
    /**
     * viewModel
     */
    private val mDynamicCircleViewModel by lazy {
        // A second view model, separate from the base-class viewModel, used only to request the
        // server's circle channels and to observe the reply.
        ViewModelProvider(this)[DynamicCircleViewModel::class.java]
    }

    /**
     * 服务器id
     */
    private var serverId = ""

    /**
     * 相册选择
     */
    private var localMediaList = ArrayList<LocalMedia>()

    /**
     * 数据列表
     */
    private var mProcessedMediaList = arrayListOf<UploadImgBean>()

    /**
     * 添加图片占位
     */
    private var addPlaceholderBean = UploadImgBean("", "", "", 0)

    /**
     * 是否有视频
     */
    private var hasVideo = false

    /**
     * 是否有图片
     */
    private var hasPictures = false

    /**
     * 最大选择多媒体数量
     */
    private var maxMediaCount = 9

    /**
     * 发布类型
     */
    private var publishType = TYPE_NEW

    /**
     * 动态详情
     */
    private var activityBean: ActivityV1? = null

    /**
     * 重编辑数据列表
     */
    private var reeditList = arrayListOf<UploadImgBean>()

    // Holds the full channel list from the latest circleChannelResult and is replaced as a whole
    // there. showChoiceChannel filters it to is_release == 1 before offering it.
    var circleChannels = ArrayList<CircleChannel>()

    /**
     * 是否视频已上传
     */
    var videoUploaded = false

    /**
     * 表情键盘相关
     */
    /** 系统键盘高度 */
    private var keyboardHeight: Int = 0
    /** 键盘高度监听器 */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null
    /** 编辑框焦点状态 */
    private var titleFocused = false
    // Set by the content field's focus listener. While it is true, refreshRichToolbar leaves only
    // the emoji and link buttons visible.
    private var contentFocused = false
    /** 表情面板是否展开 */
    private var emojiVisible = false

    /**
     * 链接编辑弹窗
     */
    private var addLinkDlg: AddLinkDlg? = null

    // Holds the intent keys and the publish type values. Their setters are private, so only this
    // class can change them; callers launch through startNewPublish or startReeditPublish.
    companion object {
        /**
         * 数据类型 新建
         */
        var TYPE_NEW = 0
            private set

        /**
         * 数据类型 重编辑
         */
        var TYPE_REEDIT = 1
            private set

        var serverIdKey = "KEY_SERVER_ID"
            private set

        var publishTypeKey = "KEY_PUBLISH_TYPE"
            private set

        var dynamicDetailKey = "KEY_DYNAMIC_DETAIL"
            private set

        var selectedIdKey = "KEY_SELECTED_ID"
            private set

        /**
         * Starts a new post. A null or blank server id returns without launching, because both the
         * channel request and the draft key are built from serverId.
         */
        fun startNewPublish(context: Context, id: String?, selectedId: String?) {
            if (id.isNullOrBlank()) return
            // selectedId may be null; initView turns a missing extra into an empty channel id,
            // which onPublish treats as no channel chosen.
            context.startActivity(
                Intent(context, PublishDynamicActivity::class.java)
                    .putExtra(serverIdKey, id)
                    .putExtra(publishTypeKey, TYPE_NEW)
                    .putExtra(selectedIdKey, selectedId)
            )
        }

        /**
         * Starts a re-edit. No server id extra is sent, so initView takes it from the detail's
         * server_id. A null detail still launches, but activityBean stays null, so applyReedit and
         * every reeditDynamic call are skipped.
         */
        fun startReeditPublish(context: Context, detail: ActivityV1?) {
            context.startActivity(
                Intent(context, PublishDynamicActivity::class.java)
                    .putExtra(dynamicDetailKey, detail)
                    .putExtra(publishTypeKey, TYPE_REEDIT)
            )
        }
    }

    /**
     * 所属圈子频道
     */
    var circleChannelId = ""

    /**
     * 所属圈子频道ID
     */
    fun getSelectedCircleChannelId(): String {
        // Read when every publish or re-edit request is built, and when the channel events are
        // posted after success.
        return circleChannelId
    }

    override fun layoutId(): Int {
        return R.layout.activity_publish_dynamic
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extra is missing on re-edit, where the post's server_id takes its place when present.
        serverId = intent.getStringExtra(serverIdKey).orEmpty()
        // Falls back to TYPE_NEW when the extra is absent.
        publishType = intent.getIntExtra(publishTypeKey, TYPE_NEW)
        // as? gives null instead of throwing when the extra is missing or has another type.
        activityBean = intent.getSerializableExtra(
            dynamicDetailKey
        ) as? ActivityV1
        // A non-null server_id replaces whatever value came from the server id extra.
        activityBean?.server_id?.apply {
            serverId = this
        }
        // Empty when the extra is absent. The channel observer may later overwrite it with the
        // re-edited post's own channel.
        circleChannelId = intent.getStringExtra(selectedIdKey) ?: ""

        // Hands the binding the ClickHandler instance, whose methods hold this screen's click
        // logic.
        binding.setClickHandler(ClickHandler())

        // The emoji fragment has to exist before initPageListener runs, because that method
        // attaches the emoji listener through faceFragment?. and would silently skip it if the
        // fragment were null.
        faceFragment = DodFaceFragment()
        faceFragment?.also { frag ->
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_emoji_container, frag)
                // The fragment is always added and shown. Whether the panel can be seen is
                // controlled only by the container's visibility, which showEmojiPanelDelayed
                // toggles.
                show(frag)
                commit()
            }
        }
        // 正文中的链接可点击
        binding.contentEdit.setMovementMethod(LinkMovementMethod.getInstance())

        // The order matters. initPageData puts the placeholder tile into the list that
        // initImageAdapter then wraps, and loadInitialData runs last so that draft or re-edit
        // media rebuild a list the adapter already holds.
        initPageData()
        initImageAdapter()
        initPageListener()
        loadInitialData()
    }

    /**
     * 延迟控制表情面板显示
     */
    private fun showEmojiPanelDelayed(show: Boolean, delay: Long = 0) {
        // Posts the change on the container after delay ms. onRichEmojiToggle passes 200 after
        // hiding or showing the soft keyboard, and every other caller passes 0. Posted changes are
        // never cancelled, so they take effect in the order they come due.
        fl_emoji_container.postDelayed({
            fl_emoji_container.visibility =
                if (show) View.VISIBLE else View.GONE
        }, delay)
    }

    /**
     * 刷新富文本工具栏显示状态
     */
    private fun refreshRichToolbar() {
        // The bar hides only when neither field has focus and the emoji flag is off. emojiVisible
        // keeps the bar visible while the panel is open, even after both fields have lost focus.
        if (!titleFocused && !contentFocused && !emojiVisible) {
            ll_rich.visibility = View.GONE
        } else {
            ll_rich.visibility = View.VISIBLE
            // With content focused, the final state is emoji and link visible and the other three
            // hidden. With only the title focused, or only the panel open, all five buttons are
            // hidden while the bar itself stays visible.
            if (contentFocused) {
                iv_rich_at.visibility = View.VISIBLE
                iv_rich_topic.visibility = View.VISIBLE
                iv_rich_emoji.visibility = View.VISIBLE
                iv_rich_link.visibility = View.VISIBLE
                iv_rich_add.visibility = View.VISIBLE
                // 正文编辑时只保留表情与链接入口
                iv_rich_at.visibility = View.GONE
                iv_rich_topic.visibility = View.GONE
                iv_rich_add.visibility = View.GONE
            } else {
                iv_rich_at.visibility = View.GONE
                iv_rich_topic.visibility = View.GONE
                iv_rich_emoji.visibility = View.GONE
                iv_rich_link.visibility = View.GONE
                iv_rich_add.visibility = View.GONE
            }
        }
    }

    /**
     * 事件绑定
     */
    inner class ClickHandler {
        /**
         * 切换圈子频道
         */
        fun onChannelClick() {
            // Opens the same chooser that onPublish shows when no channel has been set.
            showChoiceChannel()
        }

        /**
         * 插入超链接
         */
        fun oRichLink() {
            // Each tap creates a new dialog and stores it in addLinkDlg. The checkLinkResult
            // observer reads linkText and linkUrl from that field, so it must refer to the dialog
            // whose link was sent for checking.
            addLinkDlg = AddLinkDlg(this@PublishDynamicActivity, 2000)
            addLinkDlg?.let {
                it.setOnEditListener(object : AddLinkDlg.OnEditListener {
                    override fun onConfirm(textStr: String, linkStr: String) {
                        // Both fields must be non-blank before anything is sent to checkLink;
                        // otherwise only a toast appears.
                        if (textStr.isBlank()) {
                            ToastUtils.showShort(R.string.please_input_text_first)
                            return
                        }
                        if (linkStr.isBlank()) {
                            ToastUtils.showShort(R.string.please_input_link_first)
                            return
                        }
                        // checkingLink is set here and cleared when checkLinkResult arrives. The
                        // link is inserted into the content by that observer, not here.
                        checkingLink = true
                        viewModel.checkLink(1, linkStr)
                    }
                })
                it.show()
            }
        }

        /**
         * 收起表情键盘
         */
        fun hideEmojiPanel() {
            // Only clears the flag and hides the container. refreshRichToolbar is not called, so
            // the toolbar keeps its state until the next focus change.
            emojiVisible = false
            showEmojiPanelDelayed(false)
        }

        /**
         * 返回
         */
        fun onBackClick() {
            // Goes through the overridden onBackPressed, so the draft prompt or the quit prompt
            // still appears.
            onBackPressed()
        }

        /**
         * 发布动态
         */
        fun onPublish() {
            // While banTalkEndTime lies in the future, publishing is refused before any check or
            // upload.
            if (GApp.banTalkEndTime > System.currentTimeMillis()) {
                ToastUtils.showShort(getString(R.string.ban_talk_tips))
                return
            }
            // In image mode the placeholder tile counts as an entry, so at least two entries are
            // needed: [placeholder] has size 1 and is refused, while [image, placeholder] has size
            // 2 and passes. In video mode there is no placeholder, so a single video passes.
            val enableCheck =
                if (hasVideo) mProcessedMediaList.size > 0 else mProcessedMediaList.size > 1
            if (!enableCheck) {
                // The tips dialog has an empty title and one row holding the no-media message;
                // both the row and cancel just close it.
                val lackMediaTipsDlg = CommonListWithTitleDlg("")
                lackMediaTipsDlg.apply {
                    setData(
                        arrayListOf(
                            this@PublishDynamicActivity.getString(R.string.no_media_yet)
                        )
                    )
                    setListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
                        override fun onItemClick(position: Int, item: String) {
                            lackMediaTipsDlg.dismiss()
                        }

                        override fun onCancel() {
                            lackMediaTipsDlg.dismiss()
                        }
                    })
                    show(supportFragmentManager, "lackMediaTipsDlg")
                }
                // The cancel button's label and colour are set 150 ms after show has been called.
                tv_publish.postDelayed({
                    lackMediaTipsDlg.setCancelButton(R.string.got_it, getColor(R.color.dk_blue))
                }, 150)
                return
            }
            // A channel is required. An empty id or "0" falls through to showChoiceChannel instead
            // of publishing.
            if (!TextUtils.isEmpty(circleChannelId) && circleChannelId != "0") {
                val title = et_title.text.toString()
                val content = et_content.text.toString()
                // Only entries with type 1 that did not come from the original post are uploaded.
                // The placeholder has type 0, which the item click treats as the add tile, and
                // kept entries carry isReedit.
                val uploadList = arrayListOf<UploadImgBean>().apply {
                    mProcessedMediaList.forEach {
                        if (it.type == 1 && !it.isReedit) {
                            add(it)
                        }
                    }
                }
                // Any throw while choosing or starting the request is logged and the loading
                // dialog is dismissed.
                try {
                    if (hasVideo) {
                        // A new post always uploads its video.
                        if (publishType == TYPE_NEW) {
                            publishWithVideo(uploadList, title, content)
                        } else {
                            // The video is expected to be the first display entry.
                            val videoBean = mProcessedMediaList[0]
                            // A kept video with no thumbnail goes through the full upload path
                            // when a file is queued for upload. Otherwise its stored video URL and
                            // thumbnail are reused and nothing is uploaded.
                            if (videoBean.type != 0 && videoBean.mediaType == 2) {
                                if (videoBean.thumbnail.isBlank() && uploadList.isNotEmpty()) {
                                    publishWithVideo(uploadList, title, content)
                                } else {
                                    // Does nothing when activityBean or its activity_id is null.
                                    // No loading dialog was shown on this branch.
                                    activityBean?.activity_id?.let {
                                        viewModel.reeditDynamic(
                                            it, title, content,
                                            null,
                                            videoBean.fileStorageUrl,
                                            videoBean.thumbnail,
                                            0,
                                            null,
                                            getSelectedCircleChannelId(),
                                            binding.contentEdit.toRichText()
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Covers both new posts and re-edits; publishWithImages decides between
                        // them itself.
                        publishWithImages(uploadList, title, content)
                    }
                } catch (e: Throwable) {
                    LogUtils.e(e)
                    dismissLoading()
                }
                return
            }
            showChoiceChannel()
        }

        /**
         * 添加话题
         */
        fun onRichTopicClick() {
            // The topic, mention and media-add buttons all show the same stay-tuned toast.
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }

        /**
         * 添加@
         */
        fun onRichMentionClick() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }

        /**
         * 收起键盘
         */
        fun onRichKeyboardClick() {
            // Hides the keyboard, turns the emoji flag off and clears both focuses before
            // refreshing. Once the focus listeners have cleared both focus flags,
            // refreshRichToolbar hides the bar.
            this@PublishDynamicActivity.hideSoftKeyboard()
            emojiVisible = false
            et_title.clearFocus()
            et_content.clearFocus()
            showEmojiPanelDelayed(false)
            refreshRichToolbar()
        }

        /**
         * 插入表情
         */
        fun onRichEmojiToggle() {
            // Opening the panel hides the soft keyboard, and closing it brings the keyboard back
            // on the content field. The panel itself changes 200 ms later.
            emojiVisible = !emojiVisible
            if (emojiVisible) {
                this@PublishDynamicActivity.hideSoftKeyboard()
            } else {
                et_content.showKeyboard()
            }
            showEmojiPanelDelayed(emojiVisible, 200)
        }

        /**
         * 添加媒体文件
         */
        fun onRichAddClick() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }
    }

    private var imgAdapter: PublishDynamicImgAdapter? = null
    // The adapter wraps mProcessedMediaList directly. That list is never reassigned, only cleared
    // and refilled, so both sides share one instance and notifyDataSetChanged is enough to redraw.
    private fun initImageAdapter() {
        imgAdapter = PublishDynamicImgAdapter(mProcessedMediaList)
        imgAdapter?.apply {
            addChildClickViewIds(R.id.tv_video_cover_tag)
            setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                }
            }
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItemOrNull(position)
                (item as? UploadImgBean)?.let {
                    // type 0 is the add tile and type 1 is a real entry. For real entries,
                    // mediaType 1 opens the image dialog and 2 opens the video dialog.
                    when (it.type) {
                        0 -> {
                            // Once images exist, the picker opens straight away. Before that, the
                            // user first picks between picture and video.
                            if (hasPictures) {
                                // maxMediaCount is 9 minus the kept re-edit entries, so re-editing
                                // a three-image post allows 9 - 3 = 6 here.
                                PictureSelectorUtil.selectMedia(
                                    this@PublishDynamicActivity,
                                    maxMediaCount,
                                    localMediaList,
                                    mSelectMediaCallBack
                                )
                            } else {
                                ChoicePicOrVideoDialogFragment().apply {
                                    setGravity(Gravity.BOTTOM)
                                    setCallBackListener(mSelectMediaTypeCallBack)
                                }.show(supportFragmentManager, "choiceMediaTypeDlg")
                            }
                        }

                        1 -> {
                            when (it.mediaType) {
                                1 -> {
                                    showImageOperateDlg(it)
                                }

                                2 -> {
                                    showVideoOperateDlg(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Lays the tiles out as one horizontal strip.
        rv_img.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_img.adapter = imgAdapter
    }

    private fun loadInitialData() {
        // A new post restores the draft saved for this server, and a re-edit loads the post's
        // media. The publish button background is then set from the resulting list.
        if (publishType == TYPE_NEW) {
            applyDraft()
        } else if (publishType == TYPE_REEDIT) {
            applyReedit()
        }

        updatePublishButton()
    }

    // Wires the keyboard height, emoji panel, focus and cursor listeners. It reads faceFragment,
    // so it must run after initView has created that fragment.
    private fun initPageListener() {
        // 限制标题长度
        et_title.filters = arrayOf(InputFilter.LengthFilter(30))
        // 注册监听
        keyboardHeightProvider = KeyboardHeightProvider(this).apply {
            // Started here; onDestroy closes and dismisses it.
            start()
        }
        keyboardHeightProvider?.setHeightListener(object : KeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(height: Int) {
                LogUtils.d("键盘高度 = $height")
                // Every height change re-pads the toolbar, and a height of 0 also clears focus
                // inside updateRichBarPadding.
                keyboardHeight = height
                updateRichBarPadding()
            }
        })

        // 表情面板点击回调
        faceFragment?.setListener(object : DodFaceFragment.OnEmojiClickListener {
            override fun onEmojiClick(emoji: Emoji?) {
                try {
                    et_content.also {
                        // A negative selection start means there is no cursor, so it is moved to 0
                        // and the face key goes in at the front. The key text is inserted and
                        // handlerEmojiText is then run over the whole editable. Any throw is
                        // swallowed.
                        if (it.selectionStart < 0) it.setSelection(0)
                        val index = it.selectionStart
                        val editable = it.text
                        editable?.insert(index, emoji?.faceKey)
                        FaceManager.handlerEmojiText(it, editable, true)
                    }
                } catch (e: Throwable) {
                }
            }

            // Deletes a whole face key when the character before the cursor closes one; otherwise
            // it deletes a single character.
            override fun onEmojiDelete() {
                et_content.also {
                    val index = it.selectionStart
                    val editable = it.text ?: return
                    // Nothing is deleted when the cursor is at the start or there is no cursor
                    // (index -1).
                    if (index <= 0) return
                    try {
                        var canDeleteEmoji = false
                        // Scans back to the nearest '['. For text "ab[xy]" with the cursor at 6, i
                        // runs 4, 3, 2, finds '[' at 2 and tests "[xy]" with isFaceChar. The loop
                        // stops at the first '[' whether or not that text is a face, so a non-face
                        // bracket removes only the ']'.
                        if (editable[index - 1] == ']') {
                            for (i in index - 2 downTo 0) {
                                if (editable[i] == '[') {
                                    val faceStr = editable.subSequence(i, index)
                                    if (FaceManager.isFaceChar(faceStr.toString())) {
                                        editable.delete(i, index)
                                        canDeleteEmoji = true
                                    }
                                    break
                                }
                            }
                        }
                        if (!canDeleteEmoji) {
                            editable.delete(index - 1, index)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }

            override fun onCustomFaceClick(groupIndex: Int, faceBean: CustomFace?) {
            }
        })

        val contentEdit = binding.contentEdit
        // 限制正文长度
        contentEdit.filters = arrayOf(InputFilter.LengthFilter(2000))
        // 监听焦点变化
        et_title.setOnFocusChangeListener { _, hasFocus ->
            titleFocused = hasFocus
            // Every focus change re-evaluates the toolbar.
            refreshRichToolbar()
        }
        contentEdit.setOnFocusChangeListener { _, hasFocus ->
            contentFocused = hasFocus
            // Losing content focus hides the panel container but leaves emojiVisible unchanged, so
            // the toolbar can stay visible while that flag is set.
            if (!hasFocus) {
                showEmojiPanelDelayed(false)
            }
            refreshRichToolbar()
        }

        // 光标落在链接内部时移到链接末尾
        contentEdit.setOnCustomSectionChangedListener(
            object : MyEditText.CustomSectionChangedListener {
                // Runs on selection changes. A collapsed cursor strictly inside a single URLSpan
                // jumps to the span's end, so typing lands after the link rather than inside it.
                // For a link over 10..18, a cursor at 12 moves to 18, while a cursor at 10 stays
                // put.
                override fun onSectionChanged(start: Int, end: Int) {
                    LogUtils.d("PublishDynamicActivity", "onCustomSectionChanged(selStart = $start    selEnd = $end)")

                    val spannableString = contentEdit.text ?: return
                    try {
                        if (start == end && start != -1) {
                            val spans = spannableString
                                .getSpans(start, start + 1, URLSpan::class.java)
                            // Exactly one span must be found; when links overlap, the cursor is
                            // left alone.
                            if (spans.size == 1) {
                                if (start > spannableString.getSpanStart(spans[0])) {
                                    et_content.setSelection(spannableString.getSpanEnd(spans[0]))
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            })
    }

    // Resets the display list to just the placeholder and asks for the server's channels. The
    // reply is handled by the circleChannelResult observer in createObserver.
    fun initPageData() {
        mProcessedMediaList.clear()
        mProcessedMediaList.add(addPlaceholderBean)

        mDynamicCircleViewModel.requestCircleChannels(serverId)
    }

    /**
     * 媒体选择回调
     */
    private val mSelectMediaCallBack = object : OnResultCallbackListener<LocalMedia> {
        // The result replaces localMediaList outright, and null empties it. The display list and
        // the button are then rebuilt from that list.
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // 结果回调
            localMediaList = result ?: ArrayList()
            refreshDisplayList()
            updatePublishButton()
        }

        override fun onCancel() {
            // 取消
        }
    }

    /**
     * 选择图片或视频弹窗回调
     */
    private val mSelectMediaTypeCallBack = object : ChoicePicOrVideoDialogFragment.CallBackListener {
        // Choosing video opens the video picker without a count limit, and choosing picture uses
        // maxMediaCount. Both report back to mSelectMediaCallBack.
        override fun onVideo(any: Any?) {
            PictureSelectorUtil.selectVideo(this@PublishDynamicActivity, localMediaList, mSelectMediaCallBack)
        }

        override fun onPicture(any: Any?) {
            PictureSelectorUtil.selectMedia(
                this@PublishDynamicActivity,
                maxMediaCount,
                localMediaList,
                mSelectMediaCallBack
            )
        }

    }

    // Rebuilds the display list from scratch: kept re-edit entries first, then one entry per
    // picked file, then the add tile when more can be added.
    private fun refreshDisplayList() {
        mProcessedMediaList.clear()
        for (index in reeditList.indices) {
            mProcessedMediaList.add(reeditList[index])
        }
        for (index in localMediaList.indices) {
            val e = localMediaList[index]
            // The two mode flags are only ever set to true here. Only removeMedia sets them back
            // to false.
            if (PictureMimeType.isHasImage(e.mimeType)) {
                hasPictures = true
            } else if (PictureMimeType.isHasVideo(e.mimeType)) {
                hasVideo = true
            }

            // When a picked file reports zero width or height, both are read from the file itself
            // before the bean is built.
            if (e.width == 0 || e.height == 0) {
                if (PictureMimeType.isHasImage(e.mimeType)) {
                    val extra: MediaExtraInfo = MediaUtils.getImageSize(
                        e.path
                    )
                    e.setWidth(extra.width)
                    e.setHeight(extra.height)
                } else if (PictureMimeType.isHasVideo(e.mimeType)) {
                    val extra: MediaExtraInfo = MediaUtils.getVideoSize(
                        this,
                        e.path
                    )
                    e.setWidth(extra.width)
                    e.setHeight(extra.height)
                }
            }

            // Picked entries get type 1 and an empty third field. mediaType comes from the picker
            // mime type, which the rest of the class reads as 1 for an image and 2 for a video.
            val uploadImg = UploadImgBean(
                e.fileName,
                e.getMediaPath(),
                "",
                1,
                e.width,
                e.height
            )
            uploadImg.mediaType = PictureMimeType.getMimeType(e.mimeType)
            mProcessedMediaList.add(uploadImg)
        }

        // In video mode the list already holds the video, so size < 1 holds only when the list is
        // empty. In image mode only localMediaList is counted: with 3 kept images (maxMediaCount
        // 6) and 6 picked, 6 < 6 is false and no add tile appears. Otherwise it appears.
        if (hasVideo) {
            // 有视频
            if (mProcessedMediaList.size < 1) {
                // 小于1，需要设置添加按钮
                addPlaceholder()
            }
        } else {
            // 图片
            if (localMediaList.size < maxMediaCount) {
                // 小于最大值，还能添加图片
                addPlaceholder()
            }
        }
        imgAdapter?.notifyDataSetChanged()
    }

    // Uses the same rule as onPublish but only changes the background. Taps still reach onPublish,
    // which shows the no-media tips.
    private fun updatePublishButton() {
        val enablePublish =
            if (hasVideo) mProcessedMediaList.size > 0 else mProcessedMediaList.size > 1
        tv_publish.background = if (enablePublish) getDrawable(R.drawable.rect_c12_ffdd2f) else getDrawable(R.drawable.rect_c12_66ffdd2f)
    }


    // On a re-edit with nothing new to upload, the kept image URLs go straight to reeditDynamic.
    // Otherwise new files are uploaded first and the request is built in the success callback.
    private fun publishWithImages(
        uploadImgList: ArrayList<UploadImgBean>,
        title: String,
        content: String
    ) {
        if (uploadImgList.size == 0 && publishType == TYPE_REEDIT) {
            // Holds the kept URLs in display order.
            val imgs = arrayOfNulls<String>(reeditList.size)
            var index = 0
            reeditList.forEach {
                imgs[index++] = it.fileStorageUrl
            }
            activityBean?.activity_id?.let {
                viewModel.reeditDynamic(
                    it, title, content,
                    imgs,
                    null,
                    null,
                    0,
                    null,
                    getSelectedCircleChannelId(),
                    binding.contentEdit.toRichText()
                )
            }
        } else {
            showLoading("")
            QCosxmlManager("multipleSource/dynamic/").upload(uploadImgList,
                object : DataCallBack<ArrayList<UploadImgBean>> {
                    // On failure only the loading dialog closes, and the user can tap publish
                    // again.
                    override fun onFail(code: Int, msg: String) {
                        dismissLoading()
                    }

                    override fun onSuccess(data: ArrayList<UploadImgBean>) {
                        dismissLoading()
                        // Kept URLs come first, then the new ones: 2 kept and 3 uploaded give size
                        // 5, with the new URLs at 2..4. The new URLs are read from uploadImgList,
                        // the same beans handed to upload, while data only sets the array size.
                        val imgs = arrayOfNulls<String>(reeditList.size + data.size)
                        var index = 0
                        reeditList.forEach {
                            imgs[index++] = it.fileStorageUrl
                        }
                        var index2 = 0
                        uploadImgList.forEach {
                            imgs[index2++ + index] = it.fileStorageUrl
                        }
                        dismissLoading()
                        if (publishType == TYPE_NEW) {
                            viewModel.publishDynamic(
                                serverId,
                                getSelectedCircleChannelId(),
                                title,
                                content,
                                imgs,
                                null,
                                null,
                                0,
                                null,
                                binding.contentEdit.toRichText()
                            )
                        } else if (publishType == TYPE_REEDIT) {
                            activityBean?.activity_id?.let {
                                viewModel.reeditDynamic(
                                    it,
                                    title,
                                    content,
                                    imgs,
                                    null,
                                    null,
                                    0,
                                    null,
                                    getSelectedCircleChannelId(),
                                    binding.contentEdit.toRichText()
                                )
                            }
                        }
                    }

                })
        }
    }

    /**
     * 发布视频
     */
    private fun publishWithVideo(
        uploadFiles: ArrayList<UploadImgBean>,
        title: String,
        content: String
    ) {
        // 上传视频
        showLoading("")
        // uploadFiles[0] is treated as the video. An empty list throws here, and onPublish catches
        // the throw, logs it and closes the loading dialog shown just above.
        val videoBean = uploadFiles[0]
        // 创建视频封面
        createVideoThumbnail(videoBean)?.let {
            uploadFiles.add(it)
        }
        QCosxmlManager("video/dynamic/").upload(uploadFiles,
            object : DataCallBack<ArrayList<UploadImgBean>> {
                override fun onFail(code: Int, msg: String) {
                    dismissLoading()
                }

                // videoUploaded drives the review toast in createObserver. The paths are picked by
                // mediaType; without an appended thumbnail, the cover path stays empty.
                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    videoUploaded = true
                    var videoPath = ""
                    var thumbnailPath = ""
                    uploadFiles.forEach {
                        if (it.mediaType == 1) {
                            thumbnailPath = it.fileStorageUrl
                        } else if (it.mediaType == 2) {
                            videoPath = it.fileStorageUrl
                        }
                    }

                    dismissLoading()
                    if (publishType == TYPE_NEW) {
                        viewModel.publishDynamic(
                            serverId,
                            getSelectedCircleChannelId(),
                            title,
                            content,
                            null,
                            videoPath,
                            thumbnailPath,
                            0,
                            null,
                            binding.contentEdit.toRichText()
                        )
                    } else if (publishType == TYPE_REEDIT) {
                        activityBean?.activity_id?.let {
                            viewModel.reeditDynamic(
                                it, title, content,
                                null,
                                videoPath,
                                thumbnailPath,
                                0,
                                null,
                                getSelectedCircleChannelId(),
                                binding.contentEdit.toRichText()
                            )
                        }
                    }
                }

            })
    }

    // Reads a frame from imgPath, saves it as a JPEG named after the video, and returns an image
    // bean with the video's size. The retriever is released even when setDataSource throws, but
    // the exception still reaches the caller.
    private fun createVideoThumbnail(videoBean: UploadImgBean): UploadImgBean? {
        val retriever = MediaMetadataRetriever()
        val bitmap = try {
            retriever.setDataSource(videoBean.imgPath)
            retriever.frameAtTime
        } finally {
            retriever.release()
        }

        if (bitmap != null && !TextUtils.isEmpty(videoBean.imgPath)) {
            val videoName = videoBean.imgName
            // The name is cut at the first dot, so "clip.v2.mp4" becomes "clip.jpg". A name with
            // no dot gets ".jpg" appended, so "clip" becomes "clip.jpg".
            val index = videoName.indexOf(".")
            var imgName = "$videoName.jpg"
            if (index != -1) {
                imgName = videoName.substring(0, index) + ".jpg"
            }
            val filePath = BitMapUtil.saveBitmap(this, bitmap, imgName)
            LogUtils.d("thum  path  imgName : $imgName  videoName : $videoName")
            LogUtils.d("thum  path : $filePath")
            val fileUploadBean = UploadImgBean(
                imgName,
                filePath,
                "",
                1,
                videoBean.width,
                videoBean.height
            )
            fileUploadBean.mediaType = 1
            return fileUploadBean
        }
        return null
    }

    /**
     * 显示频道选择框
     */
    private fun showChoiceChannel() {
        // Only channels with is_release == 1 are offered, and the current id is passed along with
        // them.
        val canUseData = ArrayList(circleChannels.filter { it.is_release == 1 })
        val fragment = AllCircleChannelDialogFragment(canUseData, circleChannelId, true)
        // The chosen id is stored even when no offered channel matches it; in that case the header
        // text stays as it was.
        fragment.onChannelSelected = { data ->
            circleChannelId = data.circle_channel_id
            val find = canUseData.firstOrNull { it.circle_channel_id == data.circle_channel_id }
            find?.let {
                binding.titleText.text = it.name
            }
        }
        fragment.show(supportFragmentManager, "allCircleChannel")
    }

    override fun createObserver() {
        viewModel.publishResult.observe(this) { resultState ->
            parseState(resultState, {
                // Success clears this server's draft before the screen finishes.
                clearDraft()
                try {
                    // Posts the selected channel id. Any throw from the bus call is swallowed.
                    LiveEventBus.get<String>("BUS_KEY_PUBLISH_DYNAMIC_ID").post(getSelectedCircleChannelId())
                } catch (e: Throwable) {
                }
                // The review prompt appears only when this session uploaded a video and video mode
                // is still on. Any other success gets the plain toast.
                if (videoUploaded && hasVideo) {
                    ToastUtils.showShort(getString(R.string.video_review_prompt))
                } else {
                    ToastUtils.showShort(getString(R.string.successfully_published))
                }
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }

        viewModel.reeditResult.observe(this) { resultState ->
            parseState(resultState, {
                try {
                    // The channel-change event fires only when the post had a channel and the
                    // selected one differs from it.
                    if (activityBean?.circle_channel?.circle_channel_id != null
                        && activityBean?.circle_channel?.circle_channel_id != getSelectedCircleChannelId()
                    ) {
                        activityBean?.activity_id?.apply {
                            LiveEventBus.get<String>("BUS_MODIFY_DYNAMIC_CIRCLE_CHANNEL").post(this)
                        }
                    }
                } catch (th: Throwable) {
                }
                // The success event fires in every successful case, and then the screen closes.
                LiveEventBus.get<Boolean>("BUS_REEDIT_DYNAMIC_SUCCESS").post(true)
                finish()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }

        /**
         * 获取当前服务器的圈子频道列表
         */
        mDynamicCircleViewModel.circleChannelResult.observe(this) {
            // A null channel_list changes nothing. Otherwise the list is replaced; on re-edit the
            // post's own channel id overwrites circleChannelId, and the header shows the matching
            // name when one is found.
            parseState(it, { result ->
                result.channel_list?.apply {
                    circleChannels = this
                    activityBean?.circle_channel?.circle_channel_id?.apply {
                        circleChannelId = this
                    }

                    val find = circleChannels.firstOrNull { channel ->
                        channel.circle_channel_id == circleChannelId
                    }
                    find?.apply {
                        binding.titleText.text = this.name
                    }
                }
            })
        }

        // checkingLink clears on any reply, but the link is inserted and the dialog closed only in
        // the success branch.
        viewModel.checkLinkResult.observe(this) { resultState ->
            checkingLink = false
            parseState(resultState, {
                addLinkDlg?.let { dlg ->
                    binding.contentEdit.insertLink(dlg.linkText, dlg.linkUrl)
                    dlg.dismiss()
                }
            })
        }
    }

    // Fills the title and content from the post and turns its media into kept entries (isReedit
    // true, type 1) in reeditList, then rebuilds the display list. media_type 1 loads the image
    // URLs, 2 loads one video with its thumbnail, and any other value adds nothing.
    private fun applyReedit() {
        activityBean?.apply {
            et_title.setText(title)
            et_content.also {
                it.setText(getDisplayContent().formatContent())
                FaceManager.handlerEmojiText(it, it.editableText, true)
            }
            reeditList.clear()
            when (media_type) {
                1 -> {
                    pictures?.apply {
                        hasVideo = false
                        hasPictures = true
                        updateMaxMediaCount()
                        for (pictureUrl in this) {
                            reeditList.add(
                                UploadImgBean(
                                    fileStorageUrl = pictureUrl,
                                    type = 1
                                ).apply {
                                    this.isReedit = true
                                    this.mediaType = 1
                                }
                            )
                        }
                    }
                }
                2 -> {
                    hasVideo = true
                    hasPictures = false
                    val videoThumbnail = video_thumbnail
                    reeditList.add(
                        UploadImgBean(
                            fileStorageUrl = video,
                            type = 1
                        ).apply {
                            this.thumbnail = videoThumbnail
                            this.isReedit = true
                            this.mediaType = 2
                        }
                    )
                }
            }
            // Recomputed once reeditList is filled, because the earlier call inside the picture
            // branch ran on an empty list. Four pictures give 9 - 4 = 5, and a video gives 8.
            updateMaxMediaCount()
            refreshDisplayList()
        }
    }

    // Restores the title, content and picked media saved under serverId, and the media go through
    // refreshDisplayList as if just picked. Without a draft nothing changes.
    private fun applyDraft() {
        // apply draft
        LogUtils.d("applyDraft==     ${CacheUtil.getDynamicDraft(serverId)}")
        CacheUtil.getDynamicDraft(serverId)?.also {
            et_title.setText(it.title)
            et_content.also { contentView ->
                contentView.setText(it.content.formatContent())
                FaceManager.handlerEmojiText(contentView, contentView.editableText, true)
            }
            it.mediaList?.also { mediaList ->
                localMediaList.clear()
                localMediaList.addAll(mediaList)
                refreshDisplayList()
            }
        }
    }

    private fun clearDraft() {
        CacheUtil.setDynamicDraft(serverId, null)
    }

    // A new post with nothing entered closes and drops its draft. Any title, content or picked
    // media leads to the save prompt instead. A re-edit always asks before quitting.
    override fun onBackPressed() {
        if (publishType == TYPE_NEW) {
            // 有一个内容不为空，就提示保存草稿
            if (!hasMediaSelected()
                && et_title.text.isNullOrBlank()
                && et_content.text.isNullOrBlank()
            ) {
                clearDraft()
                finish()
            } else {
                showSaveDraftDlg()
            }
        } else if (publishType == TYPE_REEDIT) {
            showQuitReeditDlg()
        }
    }

    /**
     * 媒体列表是否有数据
     */
    private fun hasMediaSelected(): Boolean {
        // Only newly picked files count; kept re-edit entries live in reeditList.
        return localMediaList.size > 0
    }

    /**
     * 操作图片
     */
    private fun showImageOperateDlg(imgBean: UploadImgBean) {
        val edit = getString(R.string.edit)
        val delete = getString(R.string.delete)

        // The string labels also serve as the keys the listener matches on.
        CommonListDlg().run {
            setGravity(Gravity.BOTTOM)
            setData(arrayListOf(delete))
            setListener(object : CommonListDlg.OnCommonListDlgListener {
                override fun onItemClick(position: Int, item: String) {
                    when (item) {
                        edit -> {
                            // 编辑 暂不支持
                            ToastUtils.showShort(R.string.stay_tuned_for_features)
                        }

                        delete -> {
                            // 删除
                            removeMedia(imgBean, 1)
                        }
                    }
                    dismiss()
                }

                override fun onCancel() {
                    dismiss()
                }
            })
            show(supportFragmentManager, "operateImageDlg")

            // After 100 ms, row 0, the delete entry, is tinted red.
            Handler(mainLooper).postDelayed({
                adapter?.setItemTextColor(
                    0,
                    getColor(R.color.tx_red_ff5a5a)
                )
            }, 100)
        }
    }

    /**
     * 操作视频
     */
    private fun showVideoOperateDlg(videoBean: UploadImgBean) {
        val preview = getString(R.string.preview_video)
        val delete = getString(R.string.delete_video)

        CommonListDlg().run {
            setGravity(Gravity.BOTTOM)
            setData(arrayListOf(preview, delete))
            setListener(object : CommonListDlg.OnCommonListDlgListener {
                override fun onItemClick(position: Int, item: String) {
                    when (item) {
                        // Kept re-edit videos play from their stored URL, and picked ones from
                        // their local path.
                        preview -> {
                            // 预览
                            VideoPlayActivity.start(
                                this@PublishDynamicActivity,
                                if (videoBean.isReedit) videoBean.fileStorageUrl else videoBean.imgPath
                            )
                        }

                        delete -> {
                            // 删除
                            removeMedia(videoBean, 2)
                        }
                    }
                    dismiss()
                }

                override fun onCancel() {
                    dismiss()
                }
            })
            show(supportFragmentManager, "operateVideoDlg")

            // After 100 ms, row 1, the delete entry, is tinted red.
            Handler(mainLooper).postDelayed({
                adapter?.setItemTextColor(
                    1,
                    getColor(R.color.tx_red_ff5a5a)
                )
            }, 100)
        }
    }

    /**
     * 退出重编辑询问弹窗
     */
    private fun showQuitReeditDlg() {
        // The only entry is quit; cancel just closes the dialog and stays on the page.
        val quit = getString(R.string.quit)
        CommonListWithTitleDlg(getString(R.string.quit_dynamic_reedit_hint)).apply {
            setData(arrayListOf(quit))
            setListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
                override fun onItemClick(position: Int, item: String) {
                    when (item) {
                        quit -> {
                            finish()
                        }
                    }
                    dismiss()
                }

                override fun onCancel() {
                    dismiss()
                }
            })
        }.show(supportFragmentManager, "quitReeditDlg")
    }

    private fun showSaveDraftDlg() {
        val isSaveEdit = getString(R.string.is_save_edit)
        val confirm = getString(R.string.determine)
        val unSave = getString(R.string.not_retain)

        // Title and rich content are captured when the dialog opens, so the saved draft is that
        // snapshot.
        val title = et_title.text.toString()
        val content = et_content.toRichText()

        CommonListWithTitleDlg(isSaveEdit, getColor(R.color.txt_secondary)).run {
            setData(arrayListOf(confirm, unSave))
            setListener(object : CommonListWithTitleDlg.OnCommonListDlgListener {
                override fun onItemClick(position: Int, item: String) {
                    when (item) {
                        // 确定保留编辑
                        confirm -> {
                            // 保存草稿
                            CacheUtil.setDynamicDraft(
                                serverId,
                                DynamicDraft(localMediaList, title, content)
                            )
                            finish()
                        }

                        // Not keeping the edit also drops any earlier draft for this server.
                        unSave -> {
                            clearDraft()
                            finish()
                        }
                    }
                    dismiss()
                }

                override fun onCancel() {
                    dismiss()
                }
            })
            show(supportFragmentManager, "saveDraftDlg")

            Handler(mainLooper).postDelayed({
                adapter?.setItemTextColor(
                    0,
                    getColor(R.color.color_438CF7)
                )
            }, 100)
        }
    }

    /**
     * 删除图片或视频
     */
    private fun removeMedia(bean: UploadImgBean, type: Int) {
        // A kept entry also leaves reeditList, which raises maxMediaCount by one.
        if (bean.isReedit) {
            reeditList.remove(bean)
            updateMaxMediaCount()
        }
        mProcessedMediaList.remove(bean)
        // Removes the first picked file whose media path equals the bean's imgPath. The break
        // stops iteration right after the removal, so the loop never continues over a list it has
        // just changed.
        if (localMediaList.isNotEmpty()) {
            for (e in localMediaList) {
                if (e.getMediaPath() == bean.imgPath) {
                    localMediaList.remove(e)
                    break
                }
            }
        }
        // The add tile is restored after every deletion, because a slot has been freed.
        addPlaceholder()
        imgAdapter?.notifyDataSetChanged()
        when (type) {
            1 -> {
                // Picture mode ends only when no picked or kept image is left, while deleting the
                // video ends video mode at once.
                if (localMediaList.isEmpty() && reeditList.isEmpty() && hasPictures) {
                    hasPictures = false
                }
            }

            2 -> {
                if (hasVideo) {
                    hasVideo = false
                }
            }
        }
        updatePublishButton()
    }

    private fun updateMaxMediaCount() {
        // Two kept images leave 7 slots to pick, and a kept video counts as one.
        maxMediaCount = 9 - reeditList.size
    }

    // Leaving the screen turns the emoji flag off and clears both focuses before the super call.
    override fun onPause() {
        emojiVisible = false
        et_title.clearFocus()
        et_content.clearFocus()
        super.onPause()
    }

    /**
     * 根据键盘高度更新富文本工具栏底部内边距
     */
    private fun updateRichBarPadding() {
        // Pads the toolbar's bottom by the keyboard height so it sits above the keyboard.
        ll_rich.setPadding(0, 0, 0, keyboardHeight)

        // 当键盘收起（keyboardHeight == 0）时，自动清除输入框焦点
        if (keyboardHeight == 0) {
            et_title.clearFocus()
            // While the emoji panel is open, the content field keeps focus, which keeps the
            // toolbar visible.
            if (!emojiVisible) {
                et_content.clearFocus()
            }
        }
    }

    /**
     * 是否正在校验超链接
     */
    private var checkingLink = false

    // Stops the keyboard height provider that initPageListener started.
    override fun onDestroy() {
        keyboardHeightProvider?.close()
        keyboardHeightProvider?.dismiss()
        super.onDestroy()
    }

    /**
     * 表情面板 Fragment
     */
    private var faceFragment: DodFaceFragment? = null

    // Adds the single placeholder instance at the end, but only when the list does not already
    // contain it, so repeated calls leave just one add tile.
    private fun addPlaceholder() {
        if (!mProcessedMediaList.contains(addPlaceholderBean)) mProcessedMediaList.add(
            addPlaceholderBean
        )
    }
}

/*
 * Runs a one-to-one chat screen. It reads a ChatInfo from the launching intent, attaches a
 * C2CChatPresenter to the ChatView, and adds friend status, online status, reporting, link
 * handling and media picking around it. Handling an intent sets chatId, which the friend-relation
 * request, the MQTT online subscription, online-change events, analytics on resume and report
 * targets all depend on. ViewModel results come back through createObserver, which shows or hides
 * the add-friend bar, updates the submit button and online label, or opens a join dialog for a
 * circle link. The presenter is told on each resume and pause whether the chat is on screen.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityChatBinding
import com.galrodex.zaldador.ext.setupUnreadCount
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ui.dynamic.DynamicDetailActivity
import com.galrodex.zaldador.ui.message.FriendRequestViewModel
import com.galrodex.zaldador.ui.server.CircleReportReasonActivity
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.PictureSelectorUtil
import com.galrodex.zaldador.util.mqtt.MqttSubscribeUtils
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.dialog.JoinServerDialogFragment
import com.galrodex.zaldador.widget.popup.ChatUserMorePw
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.helper.ChatLayoutSetting
import com.galrodex.model.bean.ReportObjectType
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.model.bean.UserMore
import com.galrodex.model.bean.mqtt.FriendOnlineBean
import com.galrodex.mvvm.ext.parseState
import com.draggable.library.extension.ImageViewerHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMImageElem.V2TIMImage
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils

class ChatActivity : BaseActivity<CircleViewModel, ActivityChatBinding>() {

    companion object {
        /**
         * Extra key for the Serializable ChatInfo. handleIntent reads it only after the type extra
         * says the chat is C2C.
         */
        var chatInfoKey: String = "KEY_CHAT_INFO"
        /**
         * Extra key for the conversation type. start copies it from info.type, so the two extras
         * always agree when the screen is opened through start.
         */
        var chatTypeKey: String = "KEY_CHAT_TYPE"
        fun start(context: Context, info: ChatInfo) {
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra(chatInfoKey, info)
                    .putExtra(chatTypeKey, info.type)
            )
        }
    }

    /**
     * Assigned in initView. createObserver and handleChatInfo dereference it with !!, so it must
     * be set before either of them runs.
     */
    private var friendRequestViewModel: FriendRequestViewModel? = null
    /**
     * Stays null until a C2C ChatInfo is handled, so the ?. calls in onPause and onResume do
     * nothing before then. Each handled intent replaces it.
     */
    private var c2cPresenter: C2CChatPresenter? = null
    private var isFriend = false
    private var chatType = V2TIMConversation.V2TIM_C2C

    /**
     * Empty until the first ChatInfo arrives. onResume skips tracking while it is blank, and the
     * relation observer compares it to the cached uid so the add-friend bar stays hidden in a chat
     * with yourself.
     */
    private var chatId = ""
    /**
     * An exact match on this id skips the friend lookup and the profile dialog.
     */
    private val administratorId = "administrator"
    /**
     * Any id containing this text, for example "42_bot", is treated like the administrator id: no
     * friend lookup and no profile dialog.
     */
    private val botSuffix = "_bot"
    /**
     * Holds the last clicked link so the 404 branch can open it in WebActivity. It is cleared only
     * on that branch.
     */
    private var pendingUrl = ""

    /**
     * Set on the data binding in initView, so the layout's click bindings call these methods.
     */
    inner class ClickHandler {
        fun showMoreMenu() {
            // The numeric types 0 and 1 are what the when in onItemClick dispatches on. The
            // strings are only labels.
            val userMoreList = arrayListOf(
                UserMore(0, getString(R.string.close_conversation)),
                UserMore(1, getString(R.string.report_des))
            )
            val userMorePopupWindow = ChatUserMorePw(this@ChatActivity, userMoreList)
            val activity = this@ChatActivity
            userMorePopupWindow.setCallBackListener(object : ChatUserMorePw.CallBackListener {
                override fun onItemClick(bean: UserMore) {
                    when (bean.type) {
                        0 -> {
                            // The post that follows still reads the ChatView after finish().
                            // finish only schedules teardown, so the view and its chat info are
                            // still present.
                            finishActivity()
                            // Sends the conversation id so listeners on this bus key can drop the
                            // conversation from their list.
                            LiveEventBus.get<String>("bus_key_im_close_chat_and_remove_from_list")
                                .post(findViewById<ChatView>(R.id.chat_layout).getChatInfo().id)
                        }

                        1 -> {
                            CircleReportReasonActivity.startActivity(
                                activity, chatId,
                                ReportObjectType.REPORT_USER.value
                            )
                        }
                    }
                    // Dismisses for every item, including types not matched above.
                    userMorePopupWindow.dismiss()
                }
            })
            userMorePopupWindow.showAtView(findViewById<TextView>(R.id.tv_c2c_more))
        }

        fun onChatAction() {
            // The result arrives through applyFriendResult in createObserver.
            mViewModel.applyFriend(findViewById<ChatView>(R.id.chat_layout).getChatInfo().id)
        }

        fun finishActivity() {
            this@ChatActivity.finish()
        }
    }

    override fun createObserver() {
        // Fed by httpLinkClick. A success opens the join dialog. Errors other than 404 are ignored
        // without feedback.
        mViewModel.searchCircleResult.observe(this) { uiModel ->
            this@ChatActivity.parseState(uiModel,
                onSuccess = { bean ->
                    showJoinDialog(bean)
                },
                onError = { bean ->
                    if (bean.errCode == 404) {
                        //邀请链接失效
                        WebActivity.start(this@ChatActivity, pendingUrl, "")
                        pendingUrl = ""
                    }
                }
            )
        }

        friendRequestViewModel!!.friendRelationResult.observe(this) {
            this@ChatActivity.parseState(it,
                onSuccess = {
                    findViewById<LinearLayout>(R.id.ll_add_friend)
                        .visibility =
                        if (it.is_friend || chatId == CacheUtil.getUid()) View.GONE else View.VISIBLE
                    updateAddFriendButton(it.is_await_friend_apply_confirm)
                    findViewById<TextView>(R.id.tv_c2c_online).text =
                        getString(if (it.is_online) R.string.txt_online else R.string.txt_outline)
                    isFriend = it.is_friend
                },
                onError = {
                    ToastUtils.showShort(it.errorMsg)
                })
        }

        mViewModel.applyFriendResult.observe(this) {
            this@ChatActivity.parseState(it,
                onSuccess = {
                    updateAddFriendButton(true)
                    ToastUtils.showShort(getString(R.string.txt_friend_apply_tip))
                    LiveEventBus.get<Boolean>("BUS_KEY_HAS_ADD_FRIEND_REQUEST").post(true)
                },
                onError = {
                    ToastUtils.showShort(it.errorMsg)
                })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before handleIntent, so online events for the chat partner are observed as
        // soon as chatId is set.
        observeFriendOnline()
        mDatabind.clickHandler = ClickHandler()
        // Must run before handleIntent, because handleChatInfo calls getFriendRelation through !!.
        friendRequestViewModel = ViewModelProvider(this).get(FriendRequestViewModel::class.java)
        
        findViewById<TextView>(R.id.tv_un_read_num).setupUnreadCount()
        // Configures the ChatView before handleIntent gives it a presenter and ChatInfo.
        initChatView()
        handleIntent(intent)
    }

    override fun getLayoutId(): Int = R.layout.activity_chat

    private fun showC2CInfo(info: ChatInfo) {
        findViewById<Group>(R.id.group_c2c).visibility = View.VISIBLE
        // Starts hidden. Only a friend-relation result can show it, and administrator and bot
        // chats never request one, so their bar stays hidden.
        findViewById<LinearLayout>(R.id.ll_add_friend).visibility = View.GONE
        findViewById<TextView>(R.id.tv_friend_tips).text = getString(R.string.add_friend_and_chat)
        findViewById<MediumTv>(R.id.tv_c2c_title).text = info.chatName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes the chat only for this request and result code pair. Other results are passed to
        // super and otherwise ignored.
        if (requestCode == 10053 && resultCode == 10054) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checks for the view before calling exitChat, so teardown only touches a ChatView that is
        // present.
        if (findViewById<ChatView>(R.id.chat_layout) != null) {
            findViewById<ChatView>(R.id.chat_layout).exitChat()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(it)
        }
    }

    override fun onPause() {
        super.onPause()
        if (findViewById<ChatView>(R.id.chat_layout) != null) {
            // Marks the chat as not visible to the presenter, the counterpart of the true set in
            // onResume.
            c2cPresenter?.setChatFragmentShow(false)
        }
        // Stops any voice message that is playing, so audio does not continue after the screen
        // leaves the foreground.
        AudioPlayer.getInstance().stopPlay()
    }


    override fun onResume() {
        super.onResume()
        if (findViewById<ChatView>(R.id.chat_layout) != null) {
            c2cPresenter?.setChatFragmentShow(true)
        }
        if (!chatId.isNullOrBlank()) {
            ThinkingDataUtils.trackChatPage(chatId)
        }
    }

    private fun handleIntent(intent: Intent) {
        // A missing extra gives 0. Any type other than C2C leaves chatId and the presenter
        // unchanged.
        chatType = intent.getIntExtra(chatTypeKey, 0)
        if (chatType == V2TIMConversation.V2TIM_C2C) {
            handleChatInfo(intent?.getSerializableExtra(chatInfoKey) as ChatInfo)
        }
    }

    private fun handleChatInfo(info: ChatInfo?) {
        // A null ChatInfo leaves the current chat as it is.
        if (info == null) return

        chatId = info.id
        // Outgoing messages in this chat carry the cached nickname as sender name.
        info.setSenderName(CacheUtil.getUserNickname())

        if (V2TIMConversation.V2TIM_C2C == info.getType()) {
            // For a normal user id, this fetches the relation and subscribes to online MQTT
            // updates. For the administrator id or an id like "7_bot", the label is set to online
            // and never changes.
            if (administratorId != info.getId() && !info.getId().contains(botSuffix)) {
                friendRequestViewModel!!.getFriendRelation(info.getId())
                MqttSubscribeUtils.subscribeFriendOnline(info.getId())
            } else {
                findViewById<TextView>(R.id.tv_c2c_online).text = getString(R.string.txt_online)
            }
            showC2CInfo(info)

            // A new presenter per intent, so onNewIntent switches the whole view to the new
            // conversation. The presenter receives its ChatInfo before it is attached to the
            // ChatView.
            c2cPresenter = C2CChatPresenter()
            c2cPresenter?.initListener()
            c2cPresenter?.chatInfo = info
            findViewById<ChatView>(R.id.chat_layout).presenter = c2cPresenter
            findViewById<ChatView>(R.id.chat_layout).chatInfo = info
        }
    }

    private fun initChatView() {
        findViewById<ChatView>(R.id.chat_layout).initDefault(null)
        findViewById<ChatView>(R.id.chat_layout).initDefault(null)
        val chatSetting = ChatLayoutSetting(this)
        chatSetting.customizeChatLayout(findViewById(R.id.chat_layout))
        //消息列表监听
        val messageLayout = findViewById<ChatView>(R.id.chat_layout).getMessageLayout()
        // Message list listener. It wires avatar, message, revoke-edit and share-card taps to this
        // screen.
        messageLayout.setOnItemClickListener(object : OnItemClickListener() {
            override fun onUserIconClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
                val sender = messageInfo.v2TIMMessage.sender
                // Senders that are empty, the administrator or contain the bot suffix get no
                // profile dialog.
                if (sender.isNotEmpty() && administratorId != sender && !sender.contains(
                        botSuffix
                    )
                ) {
                    val userInfoDialogFragment = UserInfoDialogFragment.newInstance(sender, "")
                    userInfoDialogFragment.show(supportFragmentManager, "PersonalInfo")
                }
            }

            override fun onUserIconLongClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
                // Long-pressing another user's avatar inserts a mention of that user (nickname
                // plus id) into the input. Your own avatar is ignored.
                if (messageInfo.isSelf) return
                val sender = messageInfo.v2TIMMessage.sender
                val nickName = messageInfo.v2TIMMessage.nickName
                findViewById<ChatView>(R.id.chat_layout).getInputLayout().addInputText(nickName, sender)
            }

            override fun onMessageClick(view: View?, position: Int, messageBean: TUIMessageBean) {
                if (messageBean.msgType == TUIMessageBean.MSG_TYPE_IMAGE) {
                    val v2TIMMessage: V2TIMMessage = messageBean.v2TIMMessage
                    // Only messages whose element type is 3 open the viewer. Any other type
                    // returns without action.
                    if (v2TIMMessage.elemType != 3) return
                    val imageTable: List<V2TIMImage> = v2TIMMessage.imageElem.imageList
                    // Prefers a locally known original image path. Only if that is null does the
                    // loop below build a path for the entry of type 1.
                    var path = TUIChatUtils.getOriginImagePath(messageBean)
                    var existImage = path != null
                    for (v2TIMImage in imageTable) {
                        if (v2TIMImage.type == 1) {
                            // With an original path the loop stops at the first type-1 entry and
                            // keeps that path. Without one, every type-1 entry overwrites path. If
                            // neither exists, path stays null and null is passed to the viewer.
                            path = if (!existImage) {
                                ImageUtil.generateImagePath(
                                    v2TIMImage.uuid,
                                    1
                                )
                            } else {
                                break
                            }
                        }
                    }
                    ImageViewerHelper.showSimpleImage(
                        this@ChatActivity, path, path,
                        view,
                        true
                    )
                }
            }

            override fun onMessageLongClick(view: View?, position: Int, messageInfo: TUIMessageBean) {
                // Hands the pop menu the adapter position minus one together with the clicked
                // message.
                messageLayout.showItemPopMenu(position - 1, messageInfo, view, false)
            }

            override fun onReEditRevokeMessage(view: View?, position: Int, messageInfo: TUIMessageBean?) {
                if (messageInfo == null) {
                    return
                }
                // Only text messages are restored into the input on re-edit. Other revoked types
                // do nothing.
                if (messageInfo.msgType == TUIMessageBean.MSG_TYPE_TEXT) {
                    findViewById<ChatView>(R.id.chat_layout).getInputLayout()
                        .appendText(messageInfo.v2TIMMessage.textElem.text)
                }
            }

            override fun onShareActivityClick(view: View?, messageInfo: TUIMessageBean?) {
                // The as? cast gives null for any other bean type, so only share-activity cards
                // open DynamicDetailActivity.
                val shareActivityBean = messageInfo as? CustomShareActivityBean
                shareActivityBean?.let {
                    DynamicDetailActivity.start(this@ChatActivity, shareActivityBean.activityId)
                }
            }
        })

        messageLayout.setOnDodLogicListener(object : OnDodLogicListener {

            override fun onPinMessageClick(messageBean: TUIMessageBean?) {
                // Pinning only shows a placeholder toast.
                ToastUtils.showShort(R.string.stay_tuned_for_features)
            }

            override fun httpLinkClick(link: String?) {
                link?.let {
                    // Stored before the search so a 404 result can fall back to opening this link
                    // in a browser page.
                    pendingUrl = it
                    mViewModel.searchCircleByLink(it, null)
                }
            }

            override fun onPopReportClick(messageBean: TUIMessageBean?) {
                // The message id is msgSeq, random and timestamp joined by underscores, for
                // example "42_7_1000". A null bean gives "null_null_null". The server id comes
                // from chatId.
                CircleReportReasonActivity.startActivity(
                    this@ChatActivity,
                    "${messageBean?.msgSeq}_${messageBean?.v2TIMMessage?.random}_${messageBean?.v2TIMMessage?.timestamp}",
                    ReportObjectType.REPORT_MESSAGE.value,
                    DodConversationKit.getInstance().getServerId(chatId))
            }
        })
        //设置相应的拍照录相逻辑
        findViewById<ChatView>(R.id.chat_layout).getInputLayout().setChatInputPicHandler(object : InputView.ChatInputPicHandler{
            override fun selectPic(back: InputView.SelectPicCallBack?) {
                // All three input handlers follow the same path: the picked LocalMedia list is
                // converted by convertMedia and passed to the input callback. Cancel is a no-op,
                // so the input view is not notified.
                PictureSelectorUtil.selectPicture(this@ChatActivity, 9, 1, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        result?.let {
                            back?.callResultLogic(convertMedia(it as java.util.ArrayList<LocalMedia>))
                        }
                    }
                    override fun onCancel() {

                    }
                })
            }

            override fun startPhoto(back: InputView.SelectPicCallBack?) {
                PictureSelectorUtil.takePhoto(this@ChatActivity, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        result?.let {
                            back?.callResultLogic(convertMedia(it as java.util.ArrayList<LocalMedia>))
                        }
                    }
                    override fun onCancel() {

                    }
                })
            }

            override fun startVideo(back: InputView.SelectPicCallBack?) {
                PictureSelectorUtil.recordVideo(this@ChatActivity, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        result?.let {
                            back?.callResultLogic(convertMedia(it as java.util.ArrayList<LocalMedia>))
                        }
                    }
                    override fun onCancel() {

                    }
                })
            }
        })
    }

    private fun showJoinDialog(circleBean: SearchCircleBean) {
        // Joining closes this chat. Dismissing the dialog has no further effect.
        val joinServerDialogFragment = JoinServerDialogFragment(circleBean)
        joinServerDialogFragment.onJoinCallback = {
            this@ChatActivity.finish()
        }

        joinServerDialogFragment.onDismissCallback = {

        }
        joinServerDialogFragment.show(supportFragmentManager, "joinServer")
    }

    private fun observeFriendOnline() {
        // Online events are tied to this activity's lifecycle and filtered against chatId in
        // onFriendOnlineChanged.
        LiveEventBus
            .get("BUS_KEY_FRIEND_ONLINE", FriendOnlineBean::class.java)
            .observe(this) { onFriendOnlineChanged(it) }
    }

    private fun onFriendOnlineChanged(bean: FriendOnlineBean) {
        // Events for other users are ignored. This keeps the label in sync after the initial
        // relation result.
        if (chatId == bean.friend_uid) {
            findViewById<TextView>(R.id.tv_c2c_online).text =
                getString(if (bean.is_online) R.string.txt_online else R.string.txt_outline)
        }
    }

    /**
     * Sets both the text and the enabled state, so the text and whether the button can be tapped
     * always agree.
     */
    fun updateAddFriendButton(isAwaiting: Boolean) {
        findViewById<TextView>(R.id.tv_submit).text =
            getString(if (isAwaiting) R.string.edit_await_friend_apply_confirm else R.string.txt_add_friend)
        findViewById<TextView>(R.id.tv_submit).isEnabled = !isAwaiting
    }

    /**
     * Builds one ImageData per LocalMedia in input order, so an empty list gives an empty list.
     */
    fun convertMedia(result: java.util.ArrayList<LocalMedia>) : java.util.ArrayList<InputView.ImageData> {
        val imageDataList = arrayListOf<InputView.ImageData>()
        for (media in result) {
            val imgData = InputView.ImageData()
            imgData.setMimeType(media.mimeType)
            imgData.setImgHeigh(media.height)
            imgData.setImgWidth(media.width)
            // The sent path comes from the getMediaPath extension, not from any single LocalMedia
            // path field.
            imgData.setPath(media.getMediaPath())
            // Copied for every item, including images, from the LocalMedia thumbnail field.
            imgData.setThumbnailPath(media.videoThumbnailPath)
            imgData.setDuration(media.duration)
            // Logs every path variant of the item to help trace which one was used.
            LogUtils.i(
                "compareLocalMedia2ImageData uri is " +
                        " path: " + media.path +
                        " realPath: " + media.realPath +
                        " availablePath: " + media.availablePath +
                        " originalPath: " + media.originalPath +
                        " sandboxPath: " + media.sandboxPath +
                        " url: " + media.sandboxPath
            )
            imageDataList.add(imgData)
        }
        return imageDataList
    }
}

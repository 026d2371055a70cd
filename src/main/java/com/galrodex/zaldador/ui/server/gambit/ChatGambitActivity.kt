/*
 * Shows one message's reply thread. The launch intent supplies the root message and chat info, and
 * a ReplyPresenter finds the existing replies and sends new ones. The root message is shown
 * through a one-item MessageAdapter, and the replies go to a ReplyDetailsView. initView registers
 * the event bus observers and then runs initFromIntent, which sets up the input view, loads the
 * data, attaches the @-mention panel and applies the read-only and muted states. Those states come
 * from slowMode, this server's privileges in GApp and a mute end time, and they are recomputed
 * when a bus event for this group or server arrives.
 */
package com.galrodex.zaldador.ui.server.gambit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.PrivilegeConstant
import com.galrodex.zaldador.databinding.ActivityChatGambitDetailBinding
import com.galrodex.zaldador.ext.formatDurationChinese
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupAtFragment
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.SlowMode
import com.galrodex.model.bean.mqtt.CircleHasTalkingBean
import com.galrodex.model.bean.mqtt.GroupCloseSlowModeBean
import com.galrodex.model.bean.mqtt.PrivilegeChangeBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.MessageRepliesBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.MergeMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply.ReplyDetailsView
import com.tencent.qcloud.tuikit.tuichat.interfaces.IReplyMessageHandler
import com.tencent.qcloud.tuikit.tuichat.presenter.ReplyPresenter
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

/**
 * The interfaces let InputView pass typed text to sendMessage, and let ReplyPresenter push found
 * replies and a refreshed root message back through onRepliesMessageFound and updateData.
 */
class ChatGambitActivity : BaseActivity<CircleViewModel, ActivityChatGambitDetailBinding>(),
    InputView.MessageHandler, IReplyMessageHandler {

    /**
     * Root message of the thread; updateData replaces it and rebuilds the list around the new
     * value.
     */
    private var messageBean: TUIMessageBean? = null
    private var replyPresenter: ReplyPresenter? = null
    private var messageAdapter: MessageAdapter? = null
    private var chatInfo: ChatInfo? = null
    private var serverId = ""
    private var platformId = ""
    /**
     * The -1 never survives setup, because initFromIntent overwrites it. Any value other than
     * SLOW_MODE_CLOSE.value counts as slow mode being on.
     */
    private var slowMode = -1 //频道慢速模式
    private var countDownTimer: CountDownTimer? = null
    private var groupAtFragment: GroupAtFragment? = null
    /**
     * Passed to scrollToPositionWithOffset so the last item's top sits far above the list start,
     * letting the list settle at that item's end rather than its top.
     */
    private val scrollOffset = -999999

    companion object {
        var messageBeanKey = "KEY_MESSAGE_BEAN"
        var chatInfoKey = "KEY_CHAT_INFO"
        var platformIdKey = "KEY_PLATFORM_ID"
        var serverIdKey = "KEY_SERVER_ID"
        var slowModeKey = "KEY_SLOW_MODE"

        /**
         * chatInfo and message travel as Serializable extras. A null slowMode is stored as null,
         * so getIntExtra falls back to SLOW_MODE_CLOSE.value on the receiving side.
         */
        fun start(context: Context, chatInfo: ChatInfo, message: TUIMessageBean, platformID: String, serverID: String, slowMode: Int?) {
            context.startActivity(Intent(context, ChatGambitActivity::class.java)
                .putExtra(chatInfoKey, chatInfo)
                .putExtra(messageBeanKey, message)
                .putExtra(platformIdKey, platformID)
                .putExtra(serverIdKey, serverID)
                .putExtra(slowModeKey, slowMode)
            )
        }
    }

    override fun layoutId(): Int =  R.layout.activity_chat_gambit_detail

    override fun initToolbar() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener{ onBackPressed() }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.gambit_detail_tital)
    }

    /**
     * Observers are registered before initFromIntent, so state changes that arrive during setup
     * still reach the input view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        observeLiveEvents()
        dataBinding.setClickHandler(ClickHandler())
        initFromIntent(intent)
    }

    override fun createObserver() {}

    /**
     * Does nothing until messageBean is set. Replies are requested only when the root carries a
     * MessageRepliesBean, and results arrive later in onRepliesMessageFound. Each call builds a
     * fresh adapter in reply-detail mode and a fresh click listener.
     */
    override fun initData() {
        messageBean?.let {
            val messageRepliesBean = it.messageRepliesBean
            if (messageRepliesBean != null) {
                replyPresenter!!.findReplyMessages(messageRepliesBean)
            }
            messageAdapter = MessageAdapter()
            messageAdapter!!.run {
                isReplyDetailMode = true
                setPresenter(replyPresenter!!.chatPresenter)
            }
            findViewById<MessageRecyclerView>(R.id.message_view).adapter = messageAdapter
            findViewById<MessageRecyclerView>(R.id.message_view).setOnItemClickListener(object  :
                OnItemClickListener() {
                // Only merged-forward messages react to a click; they open TUIForwardChatActivity
                // with the bean in the bundle, and every other message type is ignored.
                override fun onMessageClick(view: View, position: Int, messageBean: TUIMessageBean) {
                    if (messageBean is MergeMessageBean) {
                        val mergeMessageBean = messageBean
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "forward_merge_message_key",
                            mergeMessageBean
                        )
                        TUICore.startActivity("TUIForwardChatActivity", bundle)
                    }
                }
            })
            // Both outcomes render the root message, so a failed reaction lookup still leaves the
            // message on screen, just without reaction users.
            replyPresenter!!.getReactUserBean(messageBean, object : IUIKitCallback<Void?> {
                override fun onError(module: String, code: Int, desc: String) {
                    initMessageDetail()
                }

                override fun onSuccess(data: Void?) {
                    initMessageDetail()
                }
            })
        }
    }

    /**
     * Requires initData to have created messageAdapter first. The list always holds exactly the
     * root message, followed by a refresh call for that same bean.
     */
    fun initMessageDetail() {
        val list: MutableList<TUIMessageBean> = ArrayList()
        list.add(messageBean!!)
        messageAdapter!!.onDataSourceChanged(list)
        messageAdapter!!.onViewNeedRefresh(4, messageBean)
    }

    fun getGroupAtFragment(): GroupAtFragment? = groupAtFragment

    /**
     * Looks up this server's entry in the global privilege map and accepts either code 3 or code
     * 23. A server with no entry passes null to hasPrivilege.
     */
    fun hasSpeakPrivilege(): Boolean {
        return PrivilegeConstant.hasPrivilege(GApp.getServerPrivilegeMap()[serverId], 3)
                || PrivilegeConstant.hasPrivilege(GApp.getServerPrivilegeMap()[serverId], 23)
    }

    /**
     * Creates the mention panel for this server and platform and places it into chat_at_layout.
     * Each handled selection hides the panel and inserts a display name together with an id. Item
     * types other than 0, 1 and 3 leave the panel open and the text unchanged.
     */
    fun setupAtFragment() {
        groupAtFragment = GroupAtFragment.newInstance(serverId, platformId)
        groupAtFragment?.setOnItemSelectListener {
            //At All
            if (it.itemType == 1) {
                findViewById<FrameLayout>(R.id.chat_at_layout).visibility = View.GONE
                // The second list carries the id recorded for each inserted name; this all-members
                // marker is the same string sendAtMessage later counts.
                findViewById<InputView>(R.id.reply_input_layout).updateInputText(
                    arrayListOf(getString(R.string.all_members)),
                    arrayListOf("__kImSDK_MesssageAtALL__"))
            }
            //At User
            if (it.itemType == 0) {
                findViewById<FrameLayout>(R.id.chat_at_layout).visibility = View.GONE
                findViewById<InputView>(R.id.reply_input_layout).updateInputText(
                    arrayListOf(it.nickname),
                    arrayListOf(it.uid))
            }
            //At Role
            if (it.itemType == 3) {
                findViewById<FrameLayout>(R.id.chat_at_layout).visibility = View.GONE
                val role = it.identity_group
                if (role != null) {
                    // Role mentions are recorded as the prefix plus group_id, so they can be told
                    // apart from user ids. If identity_group is null, the panel closes without
                    // inserting anything.
                    findViewById<InputView>(R.id.reply_input_layout).updateInputText(
                        arrayListOf(role.name),
                        arrayListOf("identity_group_prefix_" + role.group_id))
                }
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost of the transaction possibly not being restored.
        transaction.replace(findViewById<FrameLayout>(R.id.chat_at_layout).id, groupAtFragment!!).commitAllowingStateLoss()
    }

    /**
     * Cancelling the timer stops onTick from writing into the input view after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Receives the presenter's reply lookup; the map pairs each reply entry with its loaded
     * message.
     */
    override fun onRepliesMessageFound(data: Map<MessageRepliesBean.ReplyBean, TUIMessageBean>?) {
        if (findViewById<ReplyDetailsView>(R.id.replies_detail) != null) {
            findViewById<ReplyDetailsView>(R.id.replies_detail).setData(data)
        }
    }

    /**
     * Both casts throw if their extra is missing. A missing server or platform id turns into the
     * text "null" through toString.
     */
    fun initFromIntent(intent: Intent) {
        chatInfo = intent.getSerializableExtra(chatInfoKey) as ChatInfo
        messageBean = intent.getSerializableExtra(messageBeanKey) as TUIMessageBean
        serverId = intent.getStringExtra(serverIdKey).toString()
        platformId = intent.getStringExtra(platformIdKey).toString()
        slowMode = intent.getIntExtra(slowModeKey, SlowMode.SLOW_MODE_CLOSE.value)
        // The presenter must be set up before initData, which dereferences it with !!.
        replyPresenter = ReplyPresenter()
        replyPresenter?.setMessageId(messageBean!!.id)
        replyPresenter?.setChatInfo(chatInfo)
        replyPresenter?.setChatEventListener()
        replyPresenter?.setReplyHandler(this)
        findViewById<InputView>(R.id.reply_input_layout).setChatInfo(chatInfo)
        findViewById<InputView>(R.id.reply_input_layout)?.disableShowCustomFace(true)
        findViewById<InputView>(R.id.reply_input_layout)?.setMessageHandler(this)
        // The photo button only shows a toast.
        findViewById<InputView>(R.id.reply_input_layout)?.ic_photo?.setOnClickListener {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }
        findViewById<MessageRecyclerView>(R.id.message_view)?.setLayoutManager(LinearLayoutManager(this))
        findViewById<MessageRecyclerView>(R.id.message_view)?.setPresenter(replyPresenter?.chatPresenter)
        findViewById<MessageRecyclerView>(R.id.message_view)?.setItemAnimator(null)
        setOnEmptyAreaClickListener()
        findViewById<InputView>(R.id.reply_input_layout).setOnInputViewListener(object :
            InputView.OnInputViewListener {
            override fun onDismissGroupMember() {
                findViewById<FrameLayout>(R.id.chat_at_layout).visibility = View.GONE
            }

            //Use to show al list for @ message
            override fun onStartGroupMemberSelectActivity() {
                if (findViewById<FrameLayout>(R.id.chat_at_layout).visibility == View.GONE) {
                    findViewById<FrameLayout>(R.id.chat_at_layout).visibility = View.VISIBLE
                    getGroupAtFragment()?.refresh()
                }
            }

            // ats may be null; onSendAtMessage is still called with it.
            override fun sendAtMessage(ats: MutableList<String>?) {
                if (ats != null) {
                    val atAllUserList = ArrayList<String>()
                    //At All
                    for (s in ats) {
                        if (s == "__kImSDK_MesssageAtALL__") {
                            atAllUserList.add(s)
                        }
                    }
                    // onAtAllSent is called once, however many all-members markers the text holds.
                    if (atAllUserList.size > 0) {
                        getGroupAtFragment()?.onAtAllSent()
                    }
                }

                getGroupAtFragment()?.onSendAtMessage(ats)
            }

            override fun onUpdateChatBackground() {
            }
        })
        // Order matters: initData needs the presenter and message set above, the mention fragment
        // must exist before the input listener uses it, and the read mode is applied before the
        // mute overlay.
        initData()
        setupAtFragment()
        updateInputReadMode()
        updateForbiddenSpeakState()
    }

    /**
     * Does nothing without an adapter, with an empty list or with a non-linear layout manager.
     * With 5 replies it scrolls to position 4.
     */
    override fun scrollToEnd() {
        if (findViewById<ReplyDetailsView>(R.id.replies_detail).adapter != null) {
            val layoutManager: RecyclerView.LayoutManager? = findViewById<ReplyDetailsView>(R.id.replies_detail).layoutManager
            val adapter: RecyclerView.Adapter<*> = findViewById<ReplyDetailsView>(R.id.replies_detail).adapter!!
            val count = adapter.itemCount
            if (layoutManager is LinearLayoutManager && count > 0) {
                layoutManager.scrollToPositionWithOffset(count - 1, scrollOffset)
            }
        }
    }

    /**
     * The reply quotes the root message. textBean.extra becomes the text and the mention name
     * positions are carried over. A failure shows a toast with the code; a success scrolls to the
     * newest reply.
     */
    override fun sendMessage(textBean: TUIMessageBean?) {
        val replyPreviewBean = ChatMessageBuilder.buildReplyPreviewBean(messageBean)
        val replyMessage =
            ChatMessageBuilder.buildReplyMessage(textBean?.extra, replyPreviewBean,
                textBean?.zaldadorMessageATNameLocationBean?.indexs)
        replyPresenter!!.sendReplyMessage(replyMessage, object : IUIKitCallback<TUIMessageBean?> {
            override fun onError(module: String, code: Int, desc: String) {
                ToastUtils.showShort("send reply failed code=$code msg=$desc")
            }

            override fun onSuccess(data: TUIMessageBean?) {
                scrollToEnd()
            }
        })
    }

    /**
     * A single tap on the reply list calls onEmptyClick on the input view. The touch listener
     * returns false so the list still receives touches for scrolling.
     */
    fun setOnEmptyAreaClickListener() {
        val simpleOnGestureListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                findViewById<InputView>(R.id.reply_input_layout)?.onEmptyClick()
                return true
            }
        }
        val gestureDetector = GestureDetector(this, simpleOnGestureListener)
        val replyDetails: ViewGroup = findViewById<ReplyDetailsView>(R.id.replies_detail)
        replyDetails.setOnTouchListener({ v, event -> gestureDetector.onTouchEvent(event)
            false
        })
    }

    /**
     * Rerunning initData builds a new adapter and asks for replies again for the new root.
     */
    override fun updateData(bean: TUIMessageBean?) {
        messageBean = bean
        initData()
    }

    /**
     * Slow mode closed leaves input writable; note the hint is not reset in that branch. Slow mode
     * on with code 3 or 23 stays writable with a slow-mode hint. Slow mode on without either code
     * makes the input read-only.
     */
    fun updateInputReadMode() {
        if(slowMode == SlowMode.SLOW_MODE_CLOSE.value) {
            findViewById<InputView>(R.id.reply_input_layout).setReadMode(false)
        } else {
            if(hasSpeakPrivilege()){
                findViewById<InputView>(R.id.reply_input_layout).setReadMode(false)
                findViewById<InputView>(R.id.reply_input_layout).setInputHintText(
                    getString(R.string.slow_mode_start_up))
            } else {
                findViewById<InputView>(R.id.reply_input_layout).setReadMode(true)
            }
        }
    }

    /**
     * Any running timer is cancelled first, so repeated calls never leave two timers updating the
     * text. Example: an end time 90 s ahead starts a 90000 ms timer that updates the text about
     * once a second. When it finishes, the method runs again and takes the else branch unless the
     * end time has moved.
     */
    fun updateForbiddenSpeakState() {
        countDownTimer?.cancel()
        countDownTimer = null
        if (GApp.getForbidSpeakEndTime() > System.currentTimeMillis()) {
            findViewById<InputView>(R.id.reply_input_layout).showForbiddenSpeak(true)
            countDownTimer = object : CountDownTimer(GApp.getForbidSpeakEndTime() - System.currentTimeMillis(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<InputView>(R.id.reply_input_layout).setForbiddenSpeakTime(
                        getString(R.string.prohibition_time_reminder, millisUntilFinished.formatDurationChinese()))
                }

                override fun onFinish() {
                    updateForbiddenSpeakState()
                }
            }.also {
                it.start()
            }
        } else {
            findViewById<InputView>(R.id.reply_input_layout).showForbiddenSpeak(false)
        }
    }

    /**
     * Observers are bound to this activity's lifecycle. Slow-mode changes are filtered by this
     * chat's group id, the talking event by server id, and privilege changes need non-null fields
     * and a matching server before both input states are recomputed.
     */
    fun observeLiveEvents() {
        LiveEventBus.get("BUS_GROUP_CLOSE_SLOW_MODE", GroupCloseSlowModeBean::class.java)
            .observe(this) {
                if (it.im_group == chatInfo?.id) {
                    slowMode = it.mode
                    updateInputReadMode()
                }
            }
        LiveEventBus.get("BUS_KEY_CIRCLE_HAS_TALKING", CircleHasTalkingBean::class.java).observe(this) {
            if (it.server_id == serverId) {
                updateForbiddenSpeakState()
            }
        }
        LiveEventBus.get("BUS_SERVER_PRIVILEGE_CHANGE", PrivilegeChangeBean::class.java).observe(this) {
            if (it.server_id != null && it.privilege != null) {
                if (it.server_id == serverId) {
                    updateInputReadMode()
                    updateForbiddenSpeakState()
                }
            }
        }
    }

    /**
     * Handed to the data binding in initView; it defines no handlers.
     */
    inner class ClickHandler {}
}

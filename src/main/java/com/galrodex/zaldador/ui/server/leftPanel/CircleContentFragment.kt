package com.galrodex.zaldador.ui.server.leftPanel

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.CategoryV3
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.CircleForMoreV3
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.ServerConcise
import com.galrodex.model.bean.bus.CircleSignInBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.zaldador.R
import com.galrodex.zaldador.common.ChannelMessageRemindBean
import com.galrodex.zaldador.common.MessageRemindLiveData
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCircleContentBinding
import com.galrodex.zaldador.ui.channel.ChannelSettingActivity
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.server.CircleAuthApplyActivity
import com.galrodex.zaldador.ui.server.CircleFragment
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.MessageNotifySettingActivity
import com.galrodex.zaldador.ui.server.ServerSettingActivity
import com.galrodex.zaldador.ui.server.circle.CircleActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.ServiceMoreDialog
import com.galrodex.zaldador.widget.dialog.ServiceMoreSettingDialogFragment
import com.galrodex.zaldador.widget.dialog.SetServerNickNameDlg
import com.galrodex.zaldador.widget.loadCallBack.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.jvm.internal.Ref

/**
 * 服务器界面 - 左面板的频道列表：服务器的头部（名称、头像、封面）和按分类排列的频道，
 * 每个频道带最后一条消息和未读数。点频道在中间面板打开它的群聊。
 * The observers of createObserver hand each result to its CreateObserverN_M handler.
 */
class CircleContentFragment : BaseFragment<CircleViewModel, FragmentCircleContentBinding>() {
    var circleInfo: CircleV3? = null
    private var circleId: String? = null
    private var circleMore: CircleForMoreV3? = null
    private var newSname = ""
    private var loadService: LoadService<Any>? = null
    private var loadStart = 0L
    private var categoryAdapter: CategoryAdapter? = null
    private var circleAppViewModel: CircleAppViewModel? = null
    private var selectedChannel: ChannelV2? = null
    private val unreadByGroup = HashMap<String, Int>()
    private var chatToOpen: ServerConcise? = null

    override fun getLayoutId(): Int = R.layout.fragment_circle_content

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        // The server's name in the header opens its "more" menu.
        mDatabind.channelName.setOnClickListener { ClickHandler().showServerMore() }
        // A web page of this server signs the user in with its clock-in robot (robotSign).
        LiveEventBus.get("BUS_SERVER_SIGN_IN_DIALOG", CircleSignInBean::class.java).observe(this) { bean ->
            val id = circleInfo?.id
            if (id != null && id == bean.cid) mViewModel.robotClockIn(id)
        }
        loadService = LoadSir.getDefault().register(mDatabind.coordinatorLayout)
        circleAppViewModel = ViewModelProvider(requireActivity())[CircleAppViewModel::class.java]
        initCircleView()
        circleId?.let { loadCircle(it) }
    }

    override fun createObserver() {
        mViewModel.circleInfoResult().observe(viewLifecycleOwner) {
            parseState(it, CircleInfoLoadedHandler(this), CircleInfoErrorHandler(this))
        }
        mViewModel.circleMoreResult.observe(viewLifecycleOwner) {
            parseState(it, CircleMoreLoadedHandler(this), CircleContentErrorToast)
        }
        mViewModel.modifyNickNameResult.observe(viewLifecycleOwner) {
            parseState(it, NickNameModifiedHandler(this), CircleContentErrorToast)
        }
        mViewModel.channelMsgTipResult.observe(viewLifecycleOwner) {
            parseState(it, ChannelNotifyChangedHandler, CircleContentErrorToast)
        }
        mViewModel.shareLinkResult.observe(viewLifecycleOwner) {
            parseState(it, InviteLinkShareHandler(this), CircleContentErrorToast)
        }
        mViewModel.exitCircleResult.observe(viewLifecycleOwner) {
            parseState(it, CircleExitedHandler(this), CircleContentErrorToast)
        }
        mViewModel.sortCircleResult.observe(viewLifecycleOwner) {
            parseState(it, CircleSortedHandler(this), CircleContentErrorToast)
        }
        mViewModel.robotClockinResult.observe(viewLifecycleOwner) {
            parseState(it, RobotClockInHandler(this), CircleContentErrorToast)
        }
    }

    /** Loads a server's channel page; the result goes to CircleInfoLoadedHandler / CircleInfoErrorHandler. */
    fun loadCircle(id: String, chat: ServerConcise? = null) {
        circleId = id
        chat?.let { chatToOpen = it }
        if (view == null) return
        loadStart = SystemClock.uptimeMillis()
        loadService?.showCallback(LoadingCallback::class.java)
        mViewModel.getCircleInfo(id)
    }

    fun getCircleId(): String? = circleId

    /** The loading view stays at least 300 ms, so a quick answer doesn't flash it. */
    fun getLoadDelay(): Long = (300 - (SystemClock.uptimeMillis() - loadStart)).coerceAtLeast(0)

    fun getLoadService(): LoadService<Any>? = loadService

    fun hideLoading() {
        loadService?.showSuccess()
    }

    fun canShowDialog(): Boolean = isAdded && !isStateSaved && activity?.isFinishing == false

    fun getCircleMore(): CircleForMoreV3? = circleMore

    fun setCircleMore(more: CircleForMoreV3) {
        circleMore = more
    }

    fun getNewSname(): String = newSname

    fun setNewSname(name: String) {
        newSname = name
    }

    fun getCircleAppViewModel(): CircleAppViewModel? = circleAppViewModel

    fun getCategoryAdapter(): CategoryAdapter? = categoryAdapter

    fun initCircleView() {
        if (categoryAdapter != null) return
        categoryAdapter = CategoryAdapter()
        mDatabind.rlvMember.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.rlvMember.adapter = categoryAdapter
    }

    fun bindCircle(circle: CircleV3) {
        circleInfo = circle
        circleId = circle.id
        mDatabind.channelName.text = circle.name
        mDatabind.txtChat.text = circle.nickname
        Glide.with(mDatabind.txtAvatar).load(circle.avatar).into(mDatabind.txtAvatar)
        Glide.with(mDatabind.sivCover).load(circle.background).into(mDatabind.sivCover)
        categoryAdapter?.setList(circle.categories)
        // The chat a push or link named: its group, else its channel (navigateToChat's channelId); a group that
        // is no channel here (a sub group) opens as a chat of its own.
        chatToOpen?.takeIf { it.id == circle.id }?.let { chat ->
            chatToOpen = null
            val channelIds = chat.channels.orEmpty().map { it.id }
            openChannel(circle.categories.flatMap { it.channels }
                .firstOrNull { (chat.group_id != null && it.group_id == chat.group_id) || it.id in channelIds }
                ?: ChannelV2(name = chat.name, group_id = chat.group_id))
        }
        mViewModel.getCircleMore(circle.id)
        DodConversationKit.getInstance().getConversationList(ConversationListCallback(this))
        circleFragment()?.updateCircleId(circle.id)
    }

    /** The server's detail page: the user's nickname in this server, else (none, or reset) the account name. */
    fun refreshCircleMore(more: CircleForMoreV3) {
        val name = more.sname
        mDatabind.txtChat.text = if (name.isNullOrEmpty()) CacheUtil.getUserNickname() else name
    }

    /** Shows the new nickname at once; NickNameModifiedHandler applies it once the server has it. */
    fun refreshServerNickName(name: String) {
        newSname = name
        circleInfo?.nickname = name
        mDatabind.txtChat.text = name
    }

    /** After quitting the server the panel forgets it and the chat in the centre closes. */
    fun onLeaveCircle() {
        circleInfo = null
        circleId = null
        categoryAdapter?.setList(null)
        circleFragment()?.clearGroup()
    }

    /** Each channel's last message and unread count, from its group conversation. */
    fun updateConversationList(list: ArrayList<DodConversationItem>, refresh: Boolean) {
        val byGroup = list.filter { it.isGroup }.associateBy { it.id }
        categoryAdapter?.data?.forEach { category ->
            category.channels.forEach { channel ->
                val item = byGroup[channel.group_id] ?: return@forEach
                unreadByGroup[item.id] = item.unRead
                item.lastMessage?.let {
                    channel.lastMsgIsSelf = it.isSelf
                    channel.lastMsgStatus = it.status
                    channel.lastMsgUserName = it.nickName
                    channel.lastMsgExtra = it.onGetDisplayString()
                }
                channel.lastMessageContent = item.lastMsgDisplayString
            }
        }
        if (refresh) categoryAdapter?.notifyDataSetChanged()
    }

    private fun openChannel(channel: ChannelV2) {
        val circle = circleInfo ?: return
        // The post area's channel opens the server's circle on that circle channel.
        if (channel.type == ChannelType.CIRCLE.type) return CircleActivity.start(requireContext(), circle, channel.circle_channel_id)
        val groupId = channel.group_id ?: return
        selectedChannel = channel
        channel.id?.let { CacheUtil.setChannelInCircle(circle.id, it, groupId) }
        unreadByGroup.remove(groupId)
        categoryAdapter?.notifyDataSetChanged()
        channel.id?.let { MessageRemindLiveData.liveData.value = ChannelMessageRemindBean(channel.msg_tip ?: 0, it) }
        circleFragment()?.showCircle(
            circle.id, circle.name, channel.id ?: "", groupId, channel.name ?: "",
            circle.nickname, circle.privilege, 0
        )
        LiveEventBus.get<Boolean>("BUS_KEY_LOCK_CIRCLE_PANEL_LEFT").post(false)
        LiveEventBus.get<Int>("BUS_KEY_CIRCLE_CONTENT_SWITCH_INDEX").post(1)
    }

    /** The server list moved a server to place order; CircleSortedHandler then refreshes the list. */
    fun sortCircle(circleId: String, order: Int) {
        mViewModel.sortCircle(circleId, order)
    }

    private fun circleFragment(): CircleFragment? =
        parentFragmentManager.fragments.firstOrNull { it is CircleFragment } as? CircleFragment

    inner class ClickHandler {
        fun onBannerClick() {
            val circle = circleInfo ?: return
            ServerSettingActivity.start(requireContext(), circle.id, circle.name)
        }

        fun onAvatarClick() {
            val more = circleMore ?: return
            val dlg = SetServerNickNameDlg(requireContext(), mDatabind.txtChat.text?.toString())
            dlg.setOnEditListener(ServerNickNameListener(this@CircleContentFragment, more))
            dlg.show()
        }

        fun openChannelSetting() {
            ChannelSettingActivity.start(requireContext(), circleInfo?.id, selectedChannel?.id)
        }

        /**
         * The server "more" menu: the user's nickname here, invite, notification settings, server
         * settings, official certification and the more settings (quit, report), which dismiss
         * the menu once done.
         */
        fun showServerMore() {
            val circle = circleInfo ?: return
            val menu = Ref.ObjectRef<ServiceMoreDialog>()
            menu.element = ServiceMoreDialog(requireContext(), circle.name)
            menu.element.setOnMoreListener(object : ServiceMoreDialog.OnMoreListener {
                override fun onNickname() {
                    menu.element.dismiss()
                    onAvatarClick()
                }

                override fun onInvite() {
                    menu.element.dismiss()
                    mViewModel.getShareLink(circle.id)
                }

                override fun onNotifySetting() {
                    menu.element.dismiss()
                    MessageNotifySettingActivity.start(requireContext(), circle.id)
                }

                override fun onServerSetting() {
                    menu.element.dismiss()
                    onBannerClick()
                }

                override fun onAuthApply() {
                    menu.element.dismiss()
                    startActivity(Intent(requireContext(), CircleAuthApplyActivity::class.java)
                        .putExtra(CircleAuthApplyActivity.CIRCLE_ID_KEY, circle.id))
                }

                override fun onMoreSetting() {
                    val more = ServiceMoreSettingDialogFragment(circle.id)
                    more.setOnDlgListener(ServiceMoreSettingListener(this@CircleContentFragment, menu))
                    more.show(childFragmentManager, "serviceMoreSetting")
                }
            })
            menu.element.show()
        }
    }

    /** One row per category, its channels below it. */
    inner class CategoryAdapter : BaseQuickAdapter<CategoryV3, BaseViewHolder>(R.layout.item_circle_content_category) {
        override fun convert(holder: BaseViewHolder, item: CategoryV3) {
            holder.setText(R.id.tv_category_name, item.name)
            val box = holder.getView<LinearLayout>(R.id.ll_channels)
            box.removeAllViews()
            for (channel in item.channels) {
                val row = LayoutInflater.from(box.context).inflate(R.layout.item_circle_content_channel, box, false)
                row.findViewById<TextView>(R.id.tv_channel_name)!!.text = channel.name
                row.findViewById<TextView>(R.id.tv_last_message)!!.text = channel.lastMessageContent
                val unread = unreadByGroup[channel.group_id] ?: 0
                row.findViewById<TextView>(R.id.tv_unread)!!.apply {
                    text = if (unread > 99) "99+" else unread.toString()
                    visibility = if (unread > 0) View.VISIBLE else View.GONE
                }
                row.isSelected = channel.id != null && channel.id == selectedChannel?.id
                row.setOnClickListener { openChannel(channel) }
                box.addView(row)
            }
        }
    }
}

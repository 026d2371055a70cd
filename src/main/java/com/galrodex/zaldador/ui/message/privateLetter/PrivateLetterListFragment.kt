/*
 * Rows come from the provider rather than straight from the kit. On each resume the fragment
 * registers itself as the provider's UI callback and asks the kit for all conversations. It then
 * hands them to the provider, which calls onPrivateLetterDataChanged with the private letters it
 * sorted out. Clearing the callback in onDestroyView and the view check in that callback guard
 * against updates that arrive after the view is gone. A close-chat event on the bus removes the
 * conversation both from the kit and from the rows.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.DodConversationKit
import com.galrodex.imkit.DodConversationProvider
import com.galrodex.imkit.callback.DodUICallBack
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentPrivateLetterListBinding
import com.galrodex.zaldador.ui.dynamic.DynamicHelperListActivity
import com.galrodex.zaldador.ui.message.ContactsActivity
import com.galrodex.zaldador.ui.message.SearchMemberActivity
import com.galrodex.zaldador.ui.server.leftPanel.ChatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * 消息页 - 私信列表：单聊会话（DodConversationProvider 分好的私信列表），点一条打开聊天。
 * The list is fetched again on every resume, since messages arrive while other pages show.
 */
class PrivateLetterListFragment : BaseFragment<BaseViewModel, FragmentPrivateLetterListBinding>(), DodUICallBack {
    /**
     * Created with the fragment, so it outlives a destroyed view and keeps its rows until the next
     * setList.
     */
    private val adapter = PrivateLetterAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_private_letter_list

    override fun setupView() {
        val handler = ClickHandler()
        // The same handler goes to the data binding and to the direct listeners below, so the
        // layout's bindings and code clicks share one handler.
        mDatabind.setClickHandler(handler)
        mDatabind.ivAddFriend.setOnClickListener { handler.addFriend() }
        mDatabind.ivContact.setOnClickListener { handler.openContacts() }
        mDatabind.rvPrivateLetter.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.rvPrivateLetter.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> handler.openChat(adapter.getItem(position)) }
        // A chat closed from its menu (ChatActivity) leaves the list, and its conversation goes.
        LiveEventBus.get<String>("bus_key_im_close_chat_and_remove_from_list").observe(viewLifecycleOwner) { id ->
            DodConversationKit.getInstance().removeC2CConversation(id)
            // An id with no row is ignored; otherwise only that row goes and the rest keep their
            // places.
            adapter.data.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { adapter.removeAt(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        val provider = DodConversationProvider.getInstance()
        // Registered before the fetch, so the provider's answer to setDataSource reaches this
        // fragment.
        provider.setUICallBack(this)
        DodConversationKit.getInstance().getConversationList(object : DodUICallBack {
            override fun onSuccess(result: Any?) {
                @Suppress("UNCHECKED_CAST")
                provider.setDataSource(result as List<DodConversationItem>)
            }

            // On failure the rows from the last update stay shown.
            override fun onError(queryError: Any?) {
            }
        })
    }

    override fun onDestroyView() {
        val provider = DodConversationProvider.getInstance()
        // Cleared only while it is still this fragment, so a callback set later by another screen
        // is left in place.
        if (provider.uiCallBack === this) provider.setUICallBack(null)
        super.onDestroyView()
    }

    override fun onPrivateLetterDataChanged(privateLetters: ArrayList<DodConversationItem>) {
        // The provider can call back after the view is destroyed, when the binding must not be
        // touched.
        if (view == null) return
        // A copy, so later changes to the provider's list do not change the adapter's data.
        adapter.setList(ArrayList(privateLetters))
        mDatabind.rlEmpty.visibility = if (privateLetters.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Groups are listed in the server panels, not here. */
    override fun onSuccess(result: Any?) {
    }

    override fun onError(queryError: Any?) {
    }

    inner class ClickHandler {
        fun addFriend() {
            startActivity(Intent(requireContext(), SearchMemberActivity::class.java))
        }

        fun openContacts() {
            ContactsActivity.start(requireContext())
        }

        /** The dynamic helper's conversation opens its notification list, as its push does. */
        fun openChat(item: DodConversationItem) {
            // The dynamic helper's conversation opens its list instead of a chat.
            if (item.id == "system_activity_helper_bot") return DynamicHelperListActivity.start(requireActivity())
            val info = ChatInfo()
            info.type = if (item.isGroup) V2TIMConversation.V2TIM_GROUP else V2TIMConversation.V2TIM_C2C
            info.id = item.id
            info.chatName = item.title
            // Only one-to-one conversations are marked read here.
            if (!item.isGroup) DodConversationKit.getInstance().markConversationRead(item.id)
            ChatActivity.start(requireContext(), info)
        }
    }

    class PrivateLetterAdapter : BaseQuickAdapter<DodConversationItem, BaseViewHolder>(R.layout.item_private_letter) {
        override fun convert(holder: BaseViewHolder, item: DodConversationItem) {
            holder.setText(R.id.tv_name, item.title)
            holder.setText(R.id.tv_message, item.lastMsgDisplayString)
            // The time is in seconds, so it is multiplied by 1000 for milliseconds; 0 or less
            // shows no time.
            holder.setText(R.id.tv_time, if (item.lastMessageTime > 0)
                DateUtils.getRelativeTimeSpanString(item.lastMessageTime * 1000) else "")
            val unread = item.unRead
            // 150 unread shows "99+", 42 shows "42", and 0 hides the badge.
            holder.setText(R.id.tv_unread, if (unread > 99) "99+" else unread.toString())
            holder.setGone(R.id.tv_unread, unread <= 0)
            val avatar = holder.getView<ImageView>(R.id.iv_avatar)
            // With no icon URL, firstOrNull gives null and the default avatar placeholder shows.
            Glide.with(avatar).load(item.iconUrlList.firstOrNull()).placeholder(R.drawable.ic_avatar_default).into(avatar)
        }
    }
}

/*
 * The @ panel builds its list in code as a bare RecyclerView with no layout file. It reads the
 * server and channel ids from the arguments that newInstance sets. In onViewCreated it observes
 * two fragment-scoped view models and then calls refresh. Each result replaces one of the two
 * cached lists and rebuilds every row. Because of that rebuild, the order stays fixed whichever
 * answer arrives first: all members, then identity groups, then members. The host wires its
 * callbacks through the two setters, and should do so before taps can arrive.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.ServerViewModel

/**
 * The @ panel above a channel's input bar: "all members", the server's identity groups and the
 * channel's members; a tapped row goes to the item-select listener. refresh loads the lists
 * again; a sent @all is recorded with the server.
 */
class GroupAtFragment : Fragment() {

    /** One row: itemType 0 is a member, 1 all members, 3 an identity group. */
    data class AtItem(
        val itemType: Int,
        val uid: String? = null,
        val nickname: String? = null,
        val avatar: String? = null,
        val identity_group: IdentityGroup? = null
    )

    /**
     * The host's hooks: onDismiss after a mention message is sent, onEmptyCurrent after a tap on
     * the list's empty area.
     */
    interface OnDlgListener {
        fun onDismiss()
        fun onEmptyCurrent()
    }

    /**
     * Filled from the arguments in onCreateView, and empty when an id is missing.
     */
    private var serverId = ""
    private var channelId = ""
    private var dlgListener: OnDlgListener? = null
    private var itemSelectListener: ((AtItem) -> Unit)? = null
    /**
     * The last successful results. A failed load leaves the previous list in place.
     */
    private var members: List<ChannelMember> = emptyList()
    private var groups: List<IdentityGroup> = emptyList()
    private val adapter = AtAdapter()

    /**
     * Both view models are owned by this fragment through ViewModelProvider(this), so they are
     * separate from the host's instances.
     */
    private val circleViewModel by lazy { ViewModelProvider(this)[CircleViewModel::class.java] }
    private val serverViewModel by lazy { ViewModelProvider(this)[ServerViewModel::class.java] }

    fun setOnDlgListener(listener: OnDlgListener) {
        dlgListener = listener
    }

    fun setOnItemSelectListener(listener: (AtItem) -> Unit) {
        itemSelectListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        serverId = arguments?.getString(KEY_SERVER_ID) ?: ""
        channelId = arguments?.getString(KEY_CHANNEL_ID) ?: ""
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        // The row at the tapped position is handed to the listener as its AtItem.
        adapter.setOnItemClickListener { _, _, position -> itemSelectListener?.invoke(adapter.data[position]) }
        // A tap beside the rows closes the panel as a tap beside the input bar does.
        list.setOnClickListener { dlgListener?.onEmptyCurrent() }
        // The detector reports true only on a single tap-up, so a scroll or a fling never counts
        // as a tap.
        val tapDetector = GestureDetector(inflater.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })
        // Returning false lets the RecyclerView still scroll and dispatch row clicks. performClick
        // runs only for a tap that lands on no child row.
        list.setOnTouchListener { v, event ->
            if (tapDetector.onTouchEvent(event) && list.findChildViewUnder(event.x, event.y) == null) v.performClick()
            false
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a Success replaces the members. Any other state keeps the old list but still
        // redraws.
        circleViewModel.searchMemberResult.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) members = it.data.members ?: arrayListOf()
            showItems()
        }
        serverViewModel.identityGroupResult.observe(viewLifecycleOwner) {
            if (it is ResultState.Success) groups = it.data.identity_groups ?: arrayListOf()
            showItems()
        }
        refresh()
    }

    /** Loads the channel's members and the server's identity groups again. */
    fun refresh() {
        // Before the view exists, nothing loads; onViewCreated calls refresh once the view is
        // there.
        if (view == null) return
        // The member search runs with an empty keyword.
        circleViewModel.searchMember(serverId, channelId, "")
        serverViewModel.loadIdentityGroups(serverId)
    }

    fun onAtAllSent() {
        circleViewModel.recordAtAllUsed(serverId)
    }

    /** A message with its mentions was sent: the panel closes. */
    fun onSendAtMessage(atUsers: MutableList<String>?) {
        dlgListener?.onDismiss()
    }

    private fun showItems() {
        // Example: 2 groups and 3 members give 6 rows, with all members at index 0, the groups at
        // 1–2 and the members at 3–5.
        val items = arrayListOf(AtItem(1, uid = AT_ALL))
        groups.forEach { items.add(AtItem(3, nickname = it.name, identity_group = it)) }
        members.forEach {
            // A member's shown name is uname when nickname is null or blank.
            items.add(AtItem(0, it.uid, if (it.nickname.isNullOrBlank()) it.uname else it.nickname, it.avatar))
        }
        adapter.setList(items)
    }

    private inner class AtAdapter : BaseQuickAdapter<AtItem, BaseViewHolder>(R.layout.item_at_select_member) {
        override fun convert(holder: BaseViewHolder, item: AtItem) {
            val avatar = holder.getView<ImageView>(R.id.siv_avatar)
            // Only member rows load an avatar; the all-members and group rows use the ic_at_all
            // icon.
            if (item.itemType == 0) loadImage(item.avatar, avatar) else avatar.setImageResource(R.drawable.ic_at_all)
            // tv_nickname is cleared on every bind, so a recycled row keeps no old text.
            holder.setText(R.id.tv_circle_nick, if (item.itemType == 1) getString(R.string.all_members) else item.nickname)
                .setText(R.id.tv_nickname, "")
        }
    }

    companion object {
        private const val KEY_SERVER_ID = "KEY_SERVER_ID"
        private const val KEY_CHANNEL_ID = "KEY_CHANNEL_ID"
        /**
         * The uid given to the all-members row, which the item-select listener receives.
         */
        private const val AT_ALL = "__kImSDK_MesssageAtALL__"

        fun newInstance(serverId: String, channelId: String) = GroupAtFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SERVER_ID, serverId)
                putString(KEY_CHANNEL_ID, channelId)
            }
        }
    }
}

/*
 * Lists the user's servers and keeps one of them selected, which drives the sibling left panel.
 * Every trigger ends in refreshList, which asks CircleViewModel for the list. The circleListResult
 * observer then calls showServers, which picks the server whose id CacheUtil holds, or else the
 * first one. selectServer then writes that id back, highlights it and tells LeftPanelFragment to
 * show it. pendingChat carries a requested chat across that round trip. Sibling fragments are
 * found through the parent fragment manager, so calls on an absent sibling are skipped.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.model.bean.ServerConcise
import com.galrodex.model.bean.bus.SwitchCircleBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.ui.server.AddServerActivity
import com.galrodex.zaldador.ui.server.CircleFragment
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.JoinCircleActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.popup.OperateCirclePw
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 服务器界面 - 服务器列表：我加入的服务器，点一个就在左面板显示它的频道；"+" 创建或加入服务器。
 * The current server is kept in CacheUtil, so the choice stays across refreshes and starts.
 */
class LeftListFragment : BaseFragment<CircleViewModel, ViewDataBinding>() {
    private val adapter = ServerAdapter()
    /**
     * False until the first successful list arrives; while it is false, refreshList shows the
     * skeleton.
     */
    private var loaded = false
    /** A chat that a push or a link asked for (BUS_KEY_SHOW_CIRCLE_ID), opened once its server shows. */
    private var pendingChat: ServerConcise? = null

    private val createServer = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // AddServerActivity answers 10002 with the new server's id; the list then opens on it.
        val id = it.data?.getStringExtra("CREATE_CIRCLE_ID")
        if (it.resultCode == 10002 && id != null) {
            CacheUtil.setHomeSelectServerId(id)
            refreshList()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_left_list

    override fun initView(savedInstanceState: Bundle?) {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_server_list)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // A long press drags a server to another place of the list, whose order the server then keeps.
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {}

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // pos is where the dragged row ended up, and the moved server's id goes to
                // CircleContentFragment together with that index. If no row exists at pos, the
                // handler returns.
                val id = adapter.getItemOrNull(pos)?.id ?: return
                contentFragment()?.sortCircle(id, pos)
            }
        })
        adapter.setOnItemClickListener { _, _, position -> selectServer(adapter.getItem(position)) }
        requireView().findViewById<View>(R.id.tv_add_server)!!.setOnClickListener { showOperateCircle(it) }
        LiveEventBus.get("BUS_KEY_REFRESH_CIRCLE", String::class.java).observe(this) { refreshList() }
        // A web page changed the user's servers (it joined one, say).
        LiveEventBus.get("BUS_KEY_REFRESH_SERVER_DATA_FROM_WEB", Boolean::class.java).observe(this) { refreshList() }
        // The server's info (its name, say) changed in its settings.
        LiveEventBus.get("BUS_SERVER_CHANGE", Int::class.java).observe(this) { refreshList() }
        // Setting the cached id before refreshing makes showServers select this server once the
        // new list arrives.
        LiveEventBus.get("BUS_KEY_SELECTED_SERVER", String::class.java).observe(this) {
            CacheUtil.setHomeSelectServerId(it)
            refreshList()
        }
        // A push names a server (and its chat): the list selects it; these may come before the tab shows.
        LiveEventBus.get("BUS_KEY_SWITCH_CIRCLE", SwitchCircleBean::class.java).observeSticky(this) { bean ->
            bean.circleId?.let { CacheUtil.setHomeSelectServerId(it) }
            refreshList()
        }
        // The server is remembered as pendingChat so that selectServer can pass it to the left
        // panel; a server without an id is ignored.
        LiveEventBus.get("BUS_KEY_SHOW_CIRCLE_ID", ServerConcise::class.java).observeSticky(this) { server ->
            val id = server.id ?: return@observeSticky
            pendingChat = server
            CacheUtil.setHomeSelectServerId(id)
            refreshList()
        }
    }

    override fun createObserver() {
        mViewModel.circleListResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { showServers(it.servers ?: arrayListOf()) }, {
                circleFragment()?.hideSkeleton()
                circleFragment()?.showError { refreshList() }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        refreshList()
    }

    /** Fetches the server list again; MainActivity calls it when the circle tab is chosen. */
    fun refreshList() {
        // Does nothing while the fragment has no view, so calls that arrive before the view exists
        // or after it is destroyed send no request.
        if (view == null) return
        if (!loaded) circleFragment()?.showSkeleton()
        mViewModel.getCircleList()
    }

    private fun showServers(servers: List<ServerConcise>) {
        loaded = true
        circleFragment()?.hideSkeleton()
        circleFragment()?.showSuccess()
        adapter.setList(servers)
        if (servers.isEmpty()) {
            adapter.selectedId = null
            leftPanel()?.showNoServer()
            return
        }
        val current = CacheUtil.getHomeSelectServerId()
        // Falls back to the first server when the cached id matches none, for example "-1" after
        // leaving a circle.
        selectServer(servers.firstOrNull { it.id == current } ?: servers.first())
    }

    private fun selectServer(server: ServerConcise) {
        // A server without an id cannot be selected, and nothing changes.
        val id = server.id ?: return
        CacheUtil.setHomeSelectServerId(id)
        adapter.selectedId = id
        // Rebinds every row so that the previously highlighted avatar loses its selected state.
        adapter.notifyDataSetChanged()
        // The pending chat goes along only when it belongs to this server, and it is cleared
        // either way: a chat for server B is dropped if server A ends up selected.
        leftPanel()?.showServer(id, pendingChat?.takeIf { it.id == id })
        pendingChat = null
    }

    private fun showOperateCircle(anchor: View) {
        val pw = OperateCirclePw()
        val content = layoutInflater.inflate(R.layout.pw_operate_circle, null)
        // The backdrop and both options share the popup as their click listener; OperateCirclePw
        // decides what each click does.
        for (id in intArrayOf(R.id.root_view, R.id.cl_create_circle, R.id.cl_join_circle)) {
            content.findViewById<View>(id)!!.setOnClickListener(pw)
        }
        pw.contentView = content
        pw.width = ViewGroup.LayoutParams.MATCH_PARENT
        pw.height = ViewGroup.LayoutParams.MATCH_PARENT
        // MATCH_PARENT size at offset 0,0 makes the focusable popup cover the whole window of the
        // anchor.
        pw.isFocusable = true
        pw.listener = object : OperateCirclePw.OnOperateCircleListener {
            override fun onCreateCircle() {
                // Launched through createServer so that the 10002 result opens the new server.
                createServer.launch(Intent(requireContext(), AddServerActivity::class.java))
            }

            override fun onJoinCircle() {
                JoinCircleActivity.start(this@LeftListFragment, requireContext())
            }

            override fun onDismiss() {
            }
        }
        pw.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
    }

    /**
     * Siblings are looked up in the parent's fragment manager on each call; the result is null
     * when absent, so the callers' safe calls do nothing.
     */
    private fun leftPanel(): LeftPanelFragment? =
        parentFragmentManager.fragments.firstOrNull { it is LeftPanelFragment } as? LeftPanelFragment

    private fun contentFragment(): CircleContentFragment? =
        parentFragmentManager.fragments.firstOrNull { it is CircleContentFragment } as? CircleContentFragment

    private fun circleFragment(): CircleFragment? =
        parentFragmentManager.fragments.firstOrNull { it is CircleFragment } as? CircleFragment

    class ServerAdapter : BaseQuickAdapter<ServerConcise, BaseViewHolder>(R.layout.item_left_server), DraggableModule {
        var selectedId: String? = null

        override fun convert(holder: BaseViewHolder, item: ServerConcise) {
            val avatar = holder.getView<ImageView>(R.id.iv_server_avatar)
            // Only the row whose id equals selectedId is marked selected; a null selectedId, as
            // after an empty list, marks none.
            avatar.isSelected = item.id == selectedId
            avatar.contentDescription = item.name
            Glide.with(avatar).load(item.avatar).placeholder(R.drawable.ic_avatar_default).into(avatar)
        }
    }
}

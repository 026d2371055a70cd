/*
 * Lets the user reorder a server's circle channels by dragging and then save that order. The
 * channel list is read from CircleChannelManager's shared live data into the adapter when the view
 * is built. The save button is styled and wired only when the drag callback d runs. Saving sends
 * the adapter's current id order to the view model, and a successful sortResult writes the
 * reordered list back to the shared live data before closing the page.
 */
package com.galrodex.zaldador.ui.server.circle

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCircleChannelSortingBinding
import com.galrodex.zaldador.ext.navigateAction
import com.galrodex.zaldador.ui.adapter.CircleChannelSortingAdapter
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState

/**
 * 圈子分区排序
 */
class CircleChannelSortingFragment : BaseFragment<DynamicCircleViewModel, FragmentCircleChannelSortingBinding>(), OnItemDragListener {
    private val adapterLazy = lazy { CircleChannelSortingAdapter() }
    private var serverId: String = ""

    private fun onBackClick(v: View) {
        navigateBack()
    }

    private fun onSaveClick(v: View) {
        // Ids follow the adapter's current row order, so they reflect every drag made so far.
        viewModel.updateChannelSorting(serverId, adapter.data.map { it.circle_channel_id }.toTypedArray())
    }

    private fun onResultState(state: ResultState<Void>) {
        parseState(state, {
            // 更新频道列表顺序,并通知数据变更
            val channelLiveData = CircleChannelManager.liveData()
            // Copying adapter.data into a new ArrayList keeps later adapter changes out of the
            // shared list; posting the same object then notifies its observers.
            channelLiveData.value?.channel_list = ArrayList(adapter.data)
            channelLiveData.postValue(channelLiveData.value)
            ToastUtils.showShort(getString(R.string.save_success))
            navigateBack()
        })
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        // Until this runs, the save button has no click listener, so nothing can be saved before a
        // drag.
        binding.tvSave.apply {
            setTextColor(context.getColor(R.color.txt_main))
            setBackgroundResource(R.drawable.rect_c8_main)
            isClickable = true
            setOnClickListener(::onSaveClick)
        }
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) {

    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

    }

    private val adapter: CircleChannelSortingAdapter by adapterLazy

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.findViewById<TextView>(R.id.page_name).text = getString(R.string.circle_section_sorting)
        binding.titleBar.findViewById<View>(R.id.back).setOnClickListener(::onBackClick)
        // A missing argument leaves serverId empty rather than null.
        serverId = requireArguments().getString("KEY_SERVER_ID") ?: ""
        adapter.draggableModule.apply {
            isDragEnabled = true
            toggleViewId = R.id.ll_circle_sorting
            isDragOnLongPressEnabled = true
            itemTouchHelperCallback.setDragMoveFlags(3)
            setOnItemDragListener(this@CircleChannelSortingFragment)
        }
        // When there is no value or no channel_list, the RecyclerView gets no adapter and the list
        // stays empty.
        CircleChannelManager.liveData().value?.channel_list?.let {
            runCatching {
                binding.rvChannels.adapter = adapter
                adapter.setList(it)
            }
        }
        initObserver()
    }

    private fun initObserver() {
        viewModel.mUpdateChannelSortingSuccess.observe(this) {
            onResultState(it)
        }
    }

    override fun layoutId(): Int = R.layout.fragment_circle_channel_sorting

    companion object {
        fun start(activity: Activity, serverId: String?) {
            val b = Bundle()
            // A null serverId returns early, so no navigation happens.
            b.putString("KEY_SERVER_ID", serverId ?: return)
            activity.navigateAction(R.id.action_mainFragment_to_circleChannelSortingFragment, b)
        }
    }
}

/*
 * Lets the user reorder one server's circle channels by long-press dragging and then save the new
 * order. The list is read from the shared CircleChannelManager data. The save button becomes
 * active once a drag starts, and saving sends the channel ids in on-screen order through the view
 * model. When the view model reports success, the reordered list is written back to the shared
 * data and the screen closes.
 */
package com.galrodex.zaldador.ui.server.circle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCircleChannelSortingBinding
import com.galrodex.zaldador.ui.adapter.CircleChannelSortingAdapter
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState

// 圈子频道排序界面
class CircleChannelSortingActivity :
    BaseActivity<DynamicCircleViewModel, ActivityCircleChannelSortingBinding>(),
    OnItemDragListener {

    private val mCircleChannelSortingAdapter: CircleChannelSortingAdapter by lazy {
        CircleChannelSortingAdapter()
    }
    private var serverId = ""
    override fun getLayoutId(): Int = R.layout.activity_circle_channel_sorting

    override fun initView(savedInstanceState: Bundle?) {
        binding.bar.findViewById<TextView>(R.id.tv_title).text =
            getString(R.string.circle_channel_sorting)
        binding.bar.findViewById<View>(R.id.tv_back).setOnClickListener(this::onBackClick)
        // The id comes from the extra that start puts under this same key; a missing extra leaves
        // an empty string, which is still sent on save.
        serverId = intent.getStringExtra("KEY_SERVER_ID") ?: ""
        mCircleChannelSortingAdapter.run {
            draggableModule.apply {
                isDragEnabled = true
                toggleViewId = R.id.ll_circle_sorting
                isDragOnLongPressEnabled = true   // 长按可以拖拽
                itemTouchHelperCallback.setDragMoveFlags(3)   // 只允许上下拖动
                setOnItemDragListener(this@CircleChannelSortingActivity)
            }
        }
        // If the shared data or its channel_list is null, the adapter is never attached and there
        // is nothing to sort; runCatching discards any exception from attaching or filling the
        // adapter.
        CircleChannelManager.getData().value?.let {
            it.channel_list?.let { data ->
                kotlin.runCatching {
                    binding.rlvCircleChannel.adapter = mCircleChannelSortingAdapter
                    mCircleChannelSortingAdapter.setList(data)
                }
            }
        }
        iniObserver()
    }

    private fun iniObserver() {
        viewModel.mUpdateChannelSortingSuccess.observe(this) { res -> onResultState(res) }
    }

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

        // The button is activated on drag start, so even a drag that drops an item back in place
        // enables saving; every later drag sets the same listener again.
        binding.txtSure.apply {
            setTextColor(getColor(R.color.txt_main))
            setBackgroundResource(R.drawable.rect_c8_ffdd2f)
            isClickable = true
            setOnClickListener(this@CircleChannelSortingActivity::saveChannelSorting)
        }
    }

    override fun onItemDragMoving(
        source: RecyclerView.ViewHolder?,
        from: Int,
        target: RecyclerView.ViewHolder?,
        to: Int
    ) { // NO-OP
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) { // NO-OP
    }

    private fun onResultState(state: ResultState<Void>) {
        parseState(state, {
            CircleChannelManager.getData().run {
                value?.let {
                    // The new ArrayList is a copy, so the shared data does not keep the adapter's
                    // own list; postValue then re-emits so observers of the shared data see the
                    // new order.
                    it.channel_list = ArrayList(mCircleChannelSortingAdapter.data)
                }
                postValue(value)
            }
            ToastUtils.showShort(getString(R.string.save_success))
            finish()
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun saveChannelSorting(view: View) {
        // Ids are sent top to bottom, in the order the adapter holds after dragging.
        viewModel.updateChannelSorting(serverId, mCircleChannelSortingAdapter.data.map { it.circle_channel_id }.toTypedArray())
    }
    companion object {

        fun start(context: Context, serverID: String) {
            context.startActivity(
                Intent(context, CircleChannelSortingActivity::class.java)
                    .putExtra("KEY_SERVER_ID", serverID)
            )
        }
    }
}

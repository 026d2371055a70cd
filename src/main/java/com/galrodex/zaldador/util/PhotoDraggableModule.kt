/*
 * Adds drag reordering to a BaseQuickAdapter list and treats a far enough downward drag as a drop
 * into a zone at the bottom of the screen. The init block installs a DragAndSwipeCallback
 * subclass, then builds an ItemTouchHelper from it. In a PublishDynamicImgAdapter, items of type 0
 * can neither be dragged nor be moved onto. While an item is held, onChildDraw compares dY with
 * the space below the item and reports the result through the registered PhotoDraggableCallBack.
 * On release it reports the position and the item's mediaType if the item was in the zone, then
 * resets dragging.
 */
package com.galrodex.zaldador.util

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.galrodex.zaldador.ui.server.circle.PublishDynamicImgAdapter
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * @Desc RecyclerView中的拖拽模块，添加首部默认的照片添加图片样式
 */
class PhotoDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>) : BaseDraggableModule(baseQuickAdapter) {
    /**
     * Kept so that clearView can refresh the whole list.
     */
    private val adapter: BaseQuickAdapter<*, *> = baseQuickAdapter
    private var callBack: PhotoDraggableCallBack? = null
    /**
     * Set on held frames with positive dY, cleared when dY is 0, read on release, then reset.
     * Upward drags leave it unchanged.
     */
    private var dragging: Boolean = false

    /**
     * 拖拽回调
     */
    interface PhotoDraggableCallBack {
        /**
         * 拖拽中...
         */
        fun onDraggingChanged(dragging: Boolean)

        /**
         * 拖拽离开
         */
        fun onDragReleased(position: Int?)

        /**
         * 拖拽取消
         */
        fun onDragCancelled()

        /**
         * 在删除区域释放
         */
        fun onItemDragEnd(position: Int?, mediaType: Int?)
    }

    /**
     * Without a callback, onChildDraw returns right after drawing, so no dragging state is tracked
     * at all.
     */
    fun setPhotoDraggableCallBack(cb: PhotoDraggableCallBack) {
        callBack = cb
    }

    init {
        // 设置拖拽实现
        itemTouchHelperCallback = object : DragAndSwipeCallback(this@PhotoDraggableModule) {
            @SuppressLint("NotifyDataSetChanged")
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Undoes the hiding done on a release in the zone; the refresh is posted so it
                // runs after this call returns rather than during it.
                viewHolder.itemView.visibility = View.VISIBLE
                viewHolder.itemView.post {
                    adapter.notifyDataSetChanged()
                }
            }

            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ): Int {
                // When the adapter is not a PublishDynamicImgAdapter, item is null and the base
                // class flags apply.
                val item = (recyclerView.adapter as? PublishDynamicImgAdapter)
                    ?.getItemOrNull(viewHolder.bindingAdapterPosition)
                if (item?.type == 0) {
                    // type 为 0 的 item 不可拖拽
                    return makeMovementFlags(0, 0)
                }
                return super.getMovementFlags(recyclerView, viewHolder)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                // 是否允许移动
                val sourceItem = (recyclerView.adapter as? PublishDynamicImgAdapter)
                    ?.getItemOrNull(source.bindingAdapterPosition)
                // Both ends are checked so a draggable item cannot be swapped into a type 0 item's
                // slot, which keeps that item where it is.
                if (sourceItem?.type == 0) {
                    // type 为 0 的 item 不可拖拽
                    return false
                }
                val targetItem = (recyclerView.adapter as? PublishDynamicImgAdapter)
                    ?.getItemOrNull(target.bindingAdapterPosition)
                if (targetItem?.type == 0) {
                    // type 为 0 的 item 不可拖拽
                    return false
                }
                return super.onMove(recyclerView, source, target)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean,
            ) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                if (callBack == null) return
                // 删除区高度
                val bottomMargin = ZHScreenUtils.dp2px(50f)
                // Expects the ScrollView three levels above the RecyclerView; any other layout
                // gives null, and its height and scrollY then count as 0.
                val scrollView = recyclerView.parent.parent.parent as? ScrollView

                // 获取布局在底部产生的偏移值
                val parent = recyclerView.parent as? View
                // 父布局在底部产生的偏移值
                val parentBottomMargin = parent?.top ?: 0

                // Threshold is ScrollView height minus parent top minus item bottom minus 50dp
                // plus scrollY plus 6dp. With height 2000, parent top 100, item bottom 400, 50dp
                // as 150px, scrollY 0 and 6dp as 18px, it is 1368, so dY of 1368 or more sets
                // dragging.
                if (isCurrentlyActive) {
                    // 滑动中
                    viewHolder.itemView.visibility = View.VISIBLE
                    // A dY of 0 means the item is back at its start, which is reported as a
                    // cancel.
                    if (dY.toInt() == 0) {
                        dragging = false
                        callBack?.onDragCancelled()
                    } else if (dY > 0) {
                        // 底部删除区域
                        val screenHeight = scrollView?.height ?: 0
                        // 拖动的高度超出安全区域
                        dragging = if (dY >= (screenHeight - parentBottomMargin - viewHolder.itemView.bottom - bottomMargin +
                                    // 滚动条距离顶部的距离
                                    (scrollView?.scrollY ?: 0) + ZHScreenUtils.dp2px(6f))) {
                            true
                        } else {
                            false
                        }
                        // Reported on every frame with positive dY, not only when the value
                        // changes.
                        callBack?.onDraggingChanged(dragging)
                    }
                } else {
                    // This branch can run on several frames while the item animates back. The
                    // first frame resets dragging, so later frames report a null position.
                    var deletePosition: Int? = null
                    if (dragging) {
                        // 拖动离开，获取数据
                        deletePosition = viewHolder.layoutPosition
                    }
                    // 拖动移除
                    val visible = if (dragging) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    viewHolder.itemView.visibility = visible
                    callBack?.onDragReleased(deletePosition)
                    // mediaType is null when the adapter is not a PublishDynamicImgAdapter.
                    if (dragging && deletePosition != null) {
                        //拖动释放，并且在规定区域内
                        callBack?.onItemDragEnd(deletePosition, (recyclerView.adapter as? PublishDynamicImgAdapter)
                            ?.getItemOrNull(deletePosition)?.mediaType)
                    }

                    dragging = false
                }
            }
        }
        // 设置拖拽view
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }
}

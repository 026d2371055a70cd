/*
 * A row that slides its first child left by translationX to uncover a second child pinned to the
 * right edge. onInterceptTouchEvent records the down point. It claims a mostly horizontal move
 * beyond the touch slop unless the listener refuses. onTouchEvent then drags the content within
 * [-menuWidth, 0], and on release setOpenState snaps it open or shut. onLayout reapplies the
 * offset for isOpen, so the state survives a relayout.
 */
package com.galrodex.zaldador.widget.slide

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row that slides open: its first child is the content, a second child (the actions) lies
 * behind it at the end and shows when the content is dragged or toggled towards the start.
 */
class SlideLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnStateChangeListener {
        /** A slide begins; returning true stops it. */
        fun onSlideStart(layout: SlideLayout?): Boolean

        /**
         * Called from setOpenState only when the state changed and notify is true; isChecked is
         * the new state.
         */
        fun onStateChanged(layout: SlideLayout?, isChecked: Boolean)
    }

    /** Whether the row may slide at all. */
    var isEnable = true
    var isOpen = false
        private set
    private var listener: OnStateChangeListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val content: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * This is 0 without a second child or before layout, so the row can't open: drags clamp to 0
     * and a release closes.
     */
    private val menuWidth: Int get() = if (childCount > 1) getChildAt(1).width else 0

    init {
        // The content is drawn over the actions behind it.
        isChildrenDrawingOrderEnabled = true
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int = childCount - 1 - drawingPosition

    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        this.listener = listener
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount > 1) {
            val menu = getChildAt(1)
            // E.g. a 1080-wide row with a 240-wide menu puts the menu at 840..1080, whatever
            // position FrameLayout gave it.
            menu.layout(width - menu.measuredWidth, 0, width, menu.measuredHeight)
        }
        content?.translationX = if (isOpen) -menuWidth.toFloat() else 0f
    }

    /** Opens or closes the row, with or without animation; notify calls the listener. */
    fun setOpenState(open: Boolean, animate: Boolean, notify: Boolean = false) {
        val changed = isOpen != open
        isOpen = open
        val target = if (open) -menuWidth.toFloat() else 0f
        content?.let {
            it.animate().cancel()
            if (animate) it.animate().translationX(target).setDuration(200).start() else it.translationX = target
        }
        if (changed && notify) listener?.onStateChanged(this, open)
    }

    fun toggle() {
        setOpenState(!isOpen, true, true)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; downY = ev.y; dragging = false }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // The listener is asked only after slop and direction pass. A null listener gives
                // null, not true, so the slide starts; a refusing listener is asked again on the
                // next move.
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY) && listener?.onSlideStart(this) != true) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                // This catches the drag when no child took the down event, since
                // onInterceptTouchEvent then sees no later moves.
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(event.y - downY) && listener?.onSlideStart(this) != true) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    val base = if (isOpen) -menuWidth.toFloat() else 0f
                    // The offset is measured from the state at the down point, then clamped. With
                    // a 240 menu, closed and 100 left gives -100; open and 300 right gives 60,
                    // clamped to 0.
                    content?.translationX = (base + event.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                val shown = -(content?.translationX ?: 0f)
                // Opens when over half the menu is shown: with a 240 menu, 130 shown opens and 100
                // closes.
                setOpenState(menuWidth > 0 && shown > menuWidth / 2f, true, true)
            }
        }
        return true
    }
}

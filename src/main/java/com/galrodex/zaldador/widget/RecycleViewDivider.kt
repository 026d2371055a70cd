/*
 * getItemOffsets reserves dividerHeight pixels after every item: below it for HORIZONTAL, to its
 * right otherwise. onDraw then paints a line into that gap for each child on screen. The line
 * spans the parent's width or height inside its padding. The two methods must choose the same
 * side; otherwise the lines would land on the items instead of in the gaps.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider lines of the given height and colour: HORIZONTAL draws a horizontal line under each row
 * of a vertical list, VERTICAL a vertical line after each item of a horizontal list.
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dividerColor; style = Paint.Style.FILL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only LinearLayoutManager.HORIZONTAL gives bottom space; any other value gives right
        // space.
        if (orientation == LinearLayoutManager.HORIZONTAL) outRect.set(0, 0, 0, dividerHeight)
        else outRect.set(0, 0, dividerHeight, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Every child gets a line, including the last one.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the child's bottom margin; for example, with a bottom of
                // 300, a margin of 10 and a height of 2, it covers 310 to 312.
                val top = (child.bottom + params.bottomMargin).toFloat()
                c.drawRect(parent.paddingLeft.toFloat(), top,
                    (parent.width - parent.paddingRight).toFloat(), top + dividerHeight, paint)
            } else {
                // Likewise, the vertical line begins right after the child's right margin.
                val left = (child.right + params.rightMargin).toFloat()
                c.drawRect(left, parent.paddingTop.toFloat(),
                    left + dividerHeight, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}

package com.galrodex.zaldador.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A dim mask over the part of the screen above hollowTop; from hollowTop down the view is clear. */
class MaskHollowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint().apply { color = Color.parseColor("#99000000") }
    private var hollowTop = 0f

    fun setMaskParams(hollowTop: Float) {
        this.hollowTop = hollowTop
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hollowTop > 0f) canvas.drawRect(0f, 0f, width.toFloat(), hollowTop, paint)
    }
}

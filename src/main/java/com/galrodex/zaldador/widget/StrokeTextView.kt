/*
 * Draws outlined text by keeping a second TextView that mirrors this view's text, measurement,
 * layout and layout params. That copy is painted with a filled stroke in the stroke color and
 * drawn underneath the normal text. The stroke color and width are read once in init from the
 * StrokeTextView styleable.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.galrodex.zaldador.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Built from the same attrs and style, so it picks up the same XML text attributes as this
     * view.
     */
    var mBorderText: TextView = TextView(context, attrs, defStyleAttr)

    private var strokeWidth: Int = 1

    private var strokeColor: Int = Color.BLACK

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.StrokeTextView)?.apply {
                // When attrs is present, a missing width attribute gives 0, which overrides the
                // field's default of 1.
                strokeColor = getColor(0, Color.BLACK)
                strokeWidth = getDimensionPixelSize(1, 0)
                recycle()
            }
        }
    }

    private fun applyBorderStyle() {
        val paint: TextPaint = mBorderText.paint
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.FILL_AND_STROKE
        mBorderText.gravity = gravity
        mBorderText.setTextColor(strokeColor)
    }

    // The stroked copy is drawn first so the normal text sits on top of it
    override fun onDraw(canvas: Canvas) {
        applyBorderStyle()
        mBorderText.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        mBorderText.layout(left, top, right, bottom)
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Copies the text only when it differs and then asks for a redraw, since the border view
        // only learns of text changes here during measuring.
        if (mBorderText.text != text) {
            mBorderText.text = text
            postInvalidate()
        }
        mBorderText.measure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        mBorderText.layoutParams = params
        super.setLayoutParams(params)
    }
}

/*
 * Builds its two children in code: a 44dp square back image at the start, centred vertically, and
 * the title centred over the whole bar. The bar's minimum height matches the image. Screens set
 * the text through titleView and the back action through setLeftImageClickListener.
 */
package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galrodex.zaldador.R

/** A page's title bar: a back image at the start and the title in the middle. */
class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val leftImage = ImageView(context)
    val titleView = TextView(context)

    init {
        // Converts 44dp to pixels; at density 2.75, for example, that is 121px.
        val size = (44 * resources.displayMetrics.density).toInt()
        leftImage.setImageResource(R.drawable.ic_circle_back)
        leftImage.scaleType = ImageView.ScaleType.CENTER
        addView(leftImage, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Keeps the bar at least as tall as the back image even when the title text is shorter.
        minimumHeight = size
    }

    fun setLeftImageClickListener(listener: OnClickListener?) {
        // A null listener removes any click action from the back image.
        leftImage.setOnClickListener(listener)
    }
}

package com.galrodex.mvvm.util

import android.content.res.Resources

/** Screen sizes and dp conversion from the system's display metrics. */
object ZHScreenUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    fun dp2px(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
    fun getScreenWidth(): Int = metrics.widthPixels
    fun getScreenHeight(): Int = metrics.heightPixels

    /** Width of one cell when [columns] cells share the screen width less [spaceDp] of spacing. */
    fun getItemWidth(spaceDp: Float, columns: Int): Int = (getScreenWidth() - dp2px(spaceDp)) / columns

    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}

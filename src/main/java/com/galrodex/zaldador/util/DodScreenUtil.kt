package com.galrodex.zaldador.util

import android.content.Context
import android.content.res.Resources

/** Screen width and dp conversion for the app's dialogs and grids. */
object DodScreenUtil {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun dip2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

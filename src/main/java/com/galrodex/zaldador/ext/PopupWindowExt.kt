/*
 * Shows a popup below an anchor view. The vertical offset is reduced when the space below the
 * anchor is too small.
 */
package com.galrodex.zaldador.ext

import android.view.View
import android.widget.PopupWindow
import com.galrodex.mvvm.util.ZHScreenUtils

fun PopupWindow.showPopupAtAnchor(
    anchor: View,
    offsetX: Int,
    offsetY: Int,
    gravity: Int,
    windowYOffset: Int
) {
    val location = IntArray(2)
    // 获取 anchor 在屏幕中的绝对坐标（x, y）
    anchor.getLocationOnScreen(location)
    val locationY = location[1]
    // 获取屏幕的高度
    val screenHeight = ZHScreenUtils.getScreenHeight()
    // Example: screen height 2000, anchor y 1800, anchor height 100 and offsetY 20 give 80. With
    // windowYOffset 300, the offset becomes -220 and the popup moves up.
    val topMargin = screenHeight - locationY - anchor.measuredHeight - offsetY
    val yMargin = if (topMargin < windowYOffset) {
        topMargin - windowYOffset
    } else {
        offsetY
    }
    // A popup that is already showing is left where it is.
    if (!isShowing) {
        showAsDropDown(anchor, offsetX, yMargin, gravity)
    }
}

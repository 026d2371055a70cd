/*
 * Soft-keyboard helpers over blankj's KeyboardUtils: hide it for a screen, or focus a field and
 * show it there.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

fun Activity.hideSoftKeyboard() = KeyboardUtils.hideSoftInput(this)

fun View.showKeyboard() {
    requestFocus()
    KeyboardUtils.showSoftInput(this)
}

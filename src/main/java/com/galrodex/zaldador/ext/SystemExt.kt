/*
 * Small system helpers: the clipboard (shared links and publish clearance text are read from it,
 * comments copied to it), the status bar colour of a tab and the storage permission.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils

/** The clipboard's first text item, or null when it holds no text. */
fun getClipboardText(context: Context): String? {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
    val clip = clipboard.primaryClip ?: return null
    if (clip.itemCount == 0) return null
    return clip.getItemAt(0).coerceToText(context)?.toString()
}

/** Puts the text on the clipboard (copying a comment, a link). */
fun copyToClipboard(context: Context?, text: String?) {
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("", text ?: ""))
}

/** Empties the clipboard so the same text is not handled twice. */
fun clearClipboard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
}

fun applyStatusBarColor(activity: Activity, @ColorInt color: Int) {
    activity.window.statusBarColor = color
}

/** A group conversation id may be "cid_groupId": the parts, server id first. */
fun String.splitGroupId(): Array<String> = split("_").toTypedArray()

/** Runs onGranted once storage access is granted (at once when it already is). */
fun Fragment.requestStoragePermission(onGranted: () -> Unit) {
    PermissionUtils.permission(PermissionConstants.STORAGE).callback(object : PermissionUtils.SimpleCallback {
        override fun onGranted() = onGranted()
        override fun onDenied() {}
    }).request()
}

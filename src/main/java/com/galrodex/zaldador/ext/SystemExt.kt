/*
 * Small system helpers of the home shell: the clipboard (shared links and publish clearance text
 * are read from it) and the status bar colour of a tab.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.ColorInt

/** The clipboard's first text item, or null when it holds no text. */
fun getClipboardText(context: Context): String? {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
    val clip = clipboard.primaryClip ?: return null
    if (clip.itemCount == 0) return null
    return clip.getItemAt(0).coerceToText(context)?.toString()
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

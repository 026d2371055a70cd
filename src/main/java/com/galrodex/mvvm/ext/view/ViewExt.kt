/*
 * Extensions that set a View's visibility under several alias names, apply a visibility to many
 * views at once, and watch an EditText's text.
 */
package com.galrodex.mvvm.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

fun View.visible() { visibility = View.VISIBLE }
fun View.visiable() = visible()
fun View.show() = visible()
fun View.gone() { visibility = View.GONE }
fun View.hide() = gone()
fun View.invisible() { visibility = View.INVISIBLE }
/**
 * VISIBLE for true and GONE for false, so a hidden view takes no layout space. INVISIBLE is
 * reached only through invisible().
 */
fun View.visibleOrGone(flag: Boolean) { visibility = if (flag) View.VISIBLE else View.GONE }
fun View.setVisible(flag: Boolean) = visibleOrGone(flag)
/**
 * Does nothing when the receiver is null.
 */
fun View?.makeVisible(flag: Boolean) { this?.visibleOrGone(flag) }

/**
 * Null entries among the views are skipped, not failed on.
 */
fun visible(vararg views: View?) = views.forEach { it?.visible() }
fun gone(vararg views: View?) = views.forEach { it?.gone() }

/** Calls [action] with the new text after every change. */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Passes an empty string when the Editable is null, so action never gets null.
        override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
    })
}

/**
 * Despite its name, this also fires from afterTextChanged, not from onTextChanged.
 */
fun EditText.onTextChanged(action: (String) -> Unit) = afterTextChange(action)

/*
 * Sets up and shows the error page (ErrorCallback, layout_error) of a LoadSir LoadService: its message, its
 * background and what a tap on retry does.
 */
package com.galrodex.zaldador.ext

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.loadCallBack.ErrorCallback
import com.kingja.loadsir.core.LoadService

fun LoadService<*>.setErrorText(text: String) {
    setCallBack(ErrorCallback::class.java) { _, view -> view.findViewById<TextView>(R.id.tv_error)?.text = text }
}

fun LoadService<*>.setErrorBackground(@ColorRes colorRes: Int) {
    setCallBack(ErrorCallback::class.java) { _, view -> view.setBackgroundResource(colorRes) }
}

fun LoadService<*>.setRetryClick(listener: View.OnClickListener?) {
    setCallBack(ErrorCallback::class.java) { _, view -> view.findViewById<View>(R.id.tv_retry)?.setOnClickListener(listener) }
}

fun LoadService<*>.showError() = showCallback(ErrorCallback::class.java)

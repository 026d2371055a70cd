/*
 * Every public entry ends in toast, which picks the duration and does the blank check; resource
 * ids are turned into strings first, on the application context.
 */
package com.galrodex.mvvm.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.galrodex.mvvm.base.getAppContext

/** Toasts on the application context; a null or blank message shows nothing. */
object ZHToastUtils {
    fun showToast(msg: String?) = show(msg)
    /**
     * getString throws Resources.NotFoundException for an unknown id, before any blank check runs.
     */
    fun showToast(@StringRes res: Int) = show(getAppContext().getString(res))
    fun showToastRes(@StringRes res: Int) = showToast(res)
    fun showShort(@StringRes res: Int) = showToast(res)
    fun showMessage(msg: String?) = show(msg)
    fun show(msg: String?) = toast(msg, Toast.LENGTH_SHORT)
    fun showLong(msg: String?) = toast(msg, Toast.LENGTH_LONG)

    private fun toast(msg: String?, duration: Int) {
        if (!msg.isNullOrBlank()) Toast.makeText(getAppContext(), msg, duration).show()
    }
}

/*
 * Manages one loading dialog for the whole process through the file-level loadingDialog.
 * Activities and fragments all show and dismiss this same instance. showLoading builds the dialog
 * only when none is held for the same activity and then reuses it. dismissLoading always drops the reference, so the
 * next showLoading builds a new dialog with fresh settings.
 */
package com.galrodex.zaldador.ext

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.galrodex.zaldador.R
import com.galrodex.mvvm.ext.view.makeVisible

/**
 * Shared by every caller. Dismissing from one screen hides a dialog shown by any other screen.
 */
private var loadingDialog: MaterialDialog? = null

fun Activity.dismissLoading() {
    // The dismiss call is skipped once the activity is destroyed. The reference is still cleared
    // below.
    if (!isDestroyed) {
        loadingDialog?.dismiss()
    }
    loadingDialog = null
}

fun Fragment.dismissLoading() {
    // If the fragment has no activity, the comparison is false and dismiss is skipped. The
    // reference is still cleared.
    if (activity?.isDestroyed == false) {
        loadingDialog?.dismiss()
    }
    loadingDialog = null
}

fun AppCompatActivity.showLoading(
    loadMsg: String? = "",
    cancelable: Boolean = true,
    dimAmount: Float = 0f,
) {
    // Nothing is shown while the activity is finishing.
    if (!isFinishing) {
        // loadMsg, cancelable and dimAmount take effect only when the dialog is built. Later calls
        // with different values reuse the old dialog until dismissLoading clears it.
        if (loadingDialog == null || loadingDialog?.windowContext != this) {
            // A dialog of another screen is closed first, as no reference to it stays.
            loadingDialog?.dismiss()
            loadingDialog =
                MaterialDialog(this).cancelable(cancelable).cancelOnTouchOutside(false).cornerRadius(12f)
                    .customView(
                        viewRes = R.layout.layout_loading_dialog,
                        dialogWrapContent = false
                    )
                    .lifecycleOwner(this)
            // A blank or null message hides the text view and leaves only the loading layout.
            loadingDialog?.getCustomView()?.findViewById<TextView>(R.id.tv_loading)?.apply {
                text = loadMsg ?: ""
                makeVisible(!loadMsg.isNullOrBlank())
            }

            loadingDialog?.view?.foreground = ColorDrawable(getColor(R.color.transparent))
            loadingDialog?.view?.setBackgroundColor(getColor(R.color.transparent))
            // The default dimAmount of 0 leaves the screen behind the dialog undimmed.
            loadingDialog?.window?.setDimAmount(dimAmount)
            loadingDialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        loadingDialog?.show()
    }
}

fun Fragment.showLoading(
    loadMsg: String? = "",
    cancelable: Boolean = true,
    dimAmount: Float = 0f,
) {
    activity?.let { activity ->
        if (!activity.isFinishing) {
            // The dialog uses the host activity as its context, but the lifecycle owner passed
            // below is the fragment.
            if (loadingDialog == null || loadingDialog?.windowContext != activity) {
                // A dialog of another screen is closed first, as no reference to it stays.
                loadingDialog?.dismiss()
                loadingDialog =
                    MaterialDialog(activity).cancelable(cancelable).cancelOnTouchOutside(false).cornerRadius(12f)
                        .customView(
                            viewRes = R.layout.layout_loading_dialog,
                            dialogWrapContent = false
                        )
                        .lifecycleOwner(this)
                loadingDialog?.getCustomView()?.findViewById<TextView>(R.id.tv_loading)?.apply {
                    text = loadMsg ?: ""
                    makeVisible(!loadMsg.isNullOrBlank())
                }

                loadingDialog?.view?.foreground = ColorDrawable(activity.getColor(R.color.transparent))
                loadingDialog?.view?.setBackgroundColor(activity.getColor(R.color.transparent))
                loadingDialog?.window?.setDimAmount(dimAmount)
                loadingDialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }

            loadingDialog?.show()
        }
    }

}

/*
 * Turns a failed circle info load into the error page of the fragment's load service after the
 * fragment's load delay. invoke ignores the exception and posts showLoadError to the main looper.
 * showLoadError hides loading, wires retry to retryLoad, picks a network-lost or fetch-failed text
 * and only then shows ErrorCallback. retryLoad reloads whatever server id is cached as the home
 * selection at click time.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.os.Handler
import android.os.Looper
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.setErrorBackground
import com.galrodex.zaldador.ext.setRetryClick
import com.galrodex.zaldador.ext.setErrorText
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.loadCallBack.ErrorCallback
import com.galrodex.mvvm.network.AppException
import com.galrodex.mvvm.network.NetworkUtil

internal class CircleInfoErrorHandler(private val fragment: CircleContentFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        onLoadFailed(it)
    }

    private fun onLoadFailed(it: AppException) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            showLoadError(fragment)
        }, fragment.getLoadDelay())
    }

    companion object {
        fun showLoadError(fragment: CircleContentFragment) {
            fragment.hideLoading()
            fragment.getLoadService()?.setRetryClick {
                retryLoad(fragment, it)
            }
            fragment.getLoadService()?.setErrorBackground(R.color.bg_third)
            // requireContext and getString throw IllegalStateException once the fragment is
            // detached, which can happen during the delay; the exception is only printed, so the
            // callback below is still shown.
            try {
                if (!NetworkUtil.isNetworkAvailable(fragment.requireContext())) {
                    fragment.getLoadService()?.setErrorText(fragment.getString(R.string.network_lost))
                } else {
                    fragment.getLoadService()?.setErrorText(fragment.getString(R.string.get_data_failed))
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            fragment.getLoadService()?.showCallback(ErrorCallback::class.java)
        }

        fun retryLoad(fragment: CircleContentFragment, it: View) {
            fragment.loadCircle(CacheUtil.getHomeSelectServerId())
        }
    }
}

/*
 * Hosts a full-screen ad. Subclasses receive the options copied from the launching intent, set up
 * their views and free their resources on destroy. A shared load callback retries loads that are
 * still busy and flags the ad as not ready. onOptionsReady starts the work; it runs at creation
 * and again after a successful or retried load. Both the close button and the ad's close event
 * finish the activity.
 */
package com.galrodex.zaldador.ad

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.galrodex.zaldador.R
import com.blankj.utilcode.util.ToastUtils
import com.windmill.sdk.WindMillError

abstract class BaseAdActivity<T : BaseAdManager<*>> : Activity() {

    protected var options: Map<String, String>? = null
    protected var rewardNotReady: Boolean = false
    protected var closeButton: ImageView? = null

    // 当前重试次数
    protected var retryCount: Int = 0

    abstract fun onOptionsReady(options: Map<String, String>)
    abstract fun setupViews()
    abstract fun releaseResources()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad)
        closeButton = findViewById(R.id.close)
        val bundle = intent.getBundleExtra(AdConstants.KEY_OPTIONS)

        // Copies the bundle into a string map, where a missing string becomes empty. With no
        // bundle, onOptionsReady is not called at creation.
        bundle?.keySet()?.associateTo(HashMap<String, String>()) { it to (bundle.getString(it) ?: "") }
            ?.also {
                options = it
                onOptionsReady(it)
            }
        setupViews()

        closeButton?.setOnClickListener(::onCloseClicked)
    }

    open inner class BaseAdLoadCallback : IAdLoadCallback {
        override fun onAdLoadSuccess() {
            // Calls onOptionsReady again with the same options unless the ad has already been
            // flagged by a show or an error.
            if (!rewardNotReady) {
                options?.let { onOptionsReady(it) }
            }
        }
        override fun onAdLoadError(e: WindMillError?) {
            if (e != null && e.errorCode == WindMillError.ERROR_AD_LOAD_FAIL_LOADING.errorCode) {
                // A still-loading error is retried once per second, up to ten times. After that,
                // or once the ad is flagged, only the warning toast is shown.
                if (rewardNotReady || retryCount >= 10) {
                    rewardNotReady = true
                    ToastUtils.showShort(R.string.reward_not_ready)
                    return
                }

                closeButton?.postDelayed({
                    retryCount++
                    options?.let { onOptionsReady(it) }
                }, 1 * 1000L)
            } else {
                rewardNotReady = true
                ToastUtils.showShort(R.string.reward_not_ready)
            }
        }

        override fun onAdShow() {
            rewardNotReady = true
        }

        override fun onAdClose() {
            finish()
        }

        override fun onAdPlayError() {
            rewardNotReady = true
            ToastUtils.showShort(R.string.reward_not_ready)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }
}

/*
 * Screen that hosts the shared rewarded ad. start packs options into a Bundle, and onOptionsReady
 * shows a ready, matching ad once or asks the manager to load one.
 */
package com.galrodex.zaldador.ad.reward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdActivity

class RewardActivity : BaseAdActivity<AdRewardManager>() {

    companion object {
        /**
         * Null options give an empty Bundle under KEY_OPTIONS.
         */
        fun start(context: Context, options: Map<String, String>?) {
            val bodyExtras = Bundle()
            (options?.keys ?: emptyList()).forEach {
                bodyExtras.putString(it, options?.get(it))
            }
            context.startActivity(
                Intent(context, RewardActivity::class.java)
                    .putExtra("KEY_OPTIONS", bodyExtras)
            )
        }
    }

    /**
     * Read from the service on every access, so this screen drives the same manager as other code.
     */
    val adManager: AdRewardManager get() = AdsSdkService.getInstance().rewardManager

    private val rewardAdLoadCallback = object : BaseRewardAdLoadCallback() {
        override fun onRewarded() {

        }
    }

    override fun setupViews() {
        adManager.addCallback(rewardAdLoadCallback)
    }

    override fun onOptionsReady(options: Map<String, String>) {
        // Set once show is called, so later option deliveries return here instead of showing
        // again.
        if (rewardNotReady) {
            return
        }
        if (adManager.isAdReady()) {
            if (adManager.hasValidCache(options)) {
                adManager.show(this)
                rewardNotReady = true
            } else {
                // A ready ad whose cache lacks these options is loaded again with them.
                adManager.load(options)
            }
        } else {
            adManager.load(options)
        }
    }

    override fun releaseResources() {
        adManager.removeCallback(rewardAdLoadCallback)
    }

    /**
     * Implementing IRewardAdLoadCallback is what lets the manager forward onRewarded to this
     * callback.
     */
    abstract inner class BaseRewardAdLoadCallback : BaseAdLoadCallback(), IRewardAdLoadCallback {
    }

}

/*
 * Shows the shared interstitial ad with the options passed in its intent. The callback is
 * registered in setupViews and removed in releaseResources. onOptionsReady either shows a cached
 * ad that matches the options or asks the manager to load one.
 */
package com.galrodex.zaldador.ad.interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.ad.BaseAdActivity

class InterstitialActivity : BaseAdActivity<AdInterstitialManager>() {

    private val adLoadCallback = InterstitialAdLoadCallback()

    fun getAdManager(): AdInterstitialManager {
        return AdsSdkService.getInstance().interstitialManager
    }

    override fun releaseResources() {
        getAdManager().removeCallback(adLoadCallback)
    }

    override fun onOptionsReady(options: Map<String, String>) {
        // The flag is set right after show, so any later call returns at once.
        if (rewardNotReady) {
            return
        }
        if (getAdManager().isReady) {
            // A ready ad whose caches differ from the options is loaded again with them instead of
            // being shown.
            if (getAdManager().hasValidCache(options)) {
                getAdManager().show(this)
                rewardNotReady = true
            } else {
                getAdManager().loadAd(options)
            }
        } else {
            getAdManager().loadAd(options)
        }
    }

    override fun setupViews() {
        getAdManager().addCallback(adLoadCallback)
    }

    inner class InterstitialAdLoadCallback : BaseAdLoadCallback(), IInterstitialAdLoadCallback

    companion object {
        fun launch(context: Context, options: Map<String, String>?) {
            // Each option is put into a Bundle stored under KEY_OPTIONS; null options give an
            // empty bundle.
            val bundle = Bundle().apply {
                options?.forEach { putString(it.key, it.value) }
            }
            context.startActivity(
                        Intent(context, InterstitialActivity::class.java)
                        .putExtra("KEY_OPTIONS", bundle)
            )

        }
    }
}

/*
 * Adds click events, which AdBannerManager forwards only to listeners of this type.
 */
package com.galrodex.zaldador.ad.banner

import com.galrodex.zaldador.ad.IAdLoadCallback
import com.windmill.sdk.models.AdInfo

interface IBannerAdLoadCallback : IAdLoadCallback {
    fun onAdClicked(adInfo: AdInfo?)
}

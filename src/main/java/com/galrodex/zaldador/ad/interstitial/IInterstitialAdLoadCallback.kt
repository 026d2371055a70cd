/*
 * A load callback for the interstitial screen; it adds nothing to IAdLoadCallback.
 */
package com.galrodex.zaldador.ad.interstitial

import com.galrodex.zaldador.ad.IAdLoadCallback

interface IInterstitialAdLoadCallback : IAdLoadCallback

/*
 * A load callback that is also told when a reward is earned.
 */
package com.galrodex.zaldador.ad.reward

import com.galrodex.zaldador.ad.IAdLoadCallback

interface IRewardAdLoadCallback : IAdLoadCallback {

    fun onRewarded()

}

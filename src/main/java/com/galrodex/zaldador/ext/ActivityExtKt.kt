/*
 * Activity extensions for window styling and ad display. setImmersive sets system UI flags and a
 * transparent status bar. showAdWithDisclaimer shows a confirm dialog once, records that in
 * CacheUtil, and otherwise goes straight to AdsSdkService. showContainerAd forwards a container
 * view to the banner ad call.
 */
package com.galrodex.zaldador.ext

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.windmill.sdk.models.AdInfo

/**
 * Lays the content out behind a transparent status bar; [immersive] also switches on dark status bar icons.
 */
fun setImmersive(activity: AppCompatActivity, immersive: Boolean) {
    // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar without the
    // layout jumping when bars show or hide.
    var systemUI = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    systemUI =
        if (immersive) systemUI or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUI
    activity.window.decorView.systemUiVisibility = systemUI
    // This flag is needed for the statusBarColor set on the next line to take effect.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity.window.statusBarColor = Color.TRANSPARENT
}
fun AppCompatActivity.showAdWithDisclaimer(adType: Int, options: Map<String, String>) {
    if (!CacheUtil.isAdDisclaimerShowed()) {
        val disclaimerDialog = CommonButtonDlg().apply {
            setTitle(this@showAdWithDisclaimer.getString(R.string.ad_disclaimer))
            setCancelText(this@showAdWithDisclaimer.getString(R.string.app_cancel))
            setConfirmText(this@showAdWithDisclaimer.getString(R.string.ad_view))
            setOnCancel {
                dismiss()
            }
            setOnConfirm {
                dismiss()
                AdsSdkService.getInstance().showAd(adType, options)
            }
        }
        disclaimerDialog.show(supportFragmentManager, "adDisclaimer")
        // The flag is saved as soon as the dialog appears, not on confirm. A user who cancels
        // therefore goes straight to the ad next time.
        CacheUtil.setAdDisclaimerShowed(true)
    } else {
        AdsSdkService.getInstance().showAd(adType, options)
    }
}

/**
 * onClose and onAdInfo are passed through unchanged and may be null.
 */
fun AppCompatActivity.showContainerAd(
    containerView: ViewGroup,
    options: Map<String, String>,
    onClose: (() -> Unit)?,
    onAdInfo: ((adInfo: AdInfo) -> Unit)?
) {
    val containerAdService = AdsSdkService.getInstance()
    containerAdService.showBannerAdWithClickListener(containerView, options, onClose,
        onAdInfo?.let { onInfo -> { info: AdInfo? -> if (info != null) onInfo(info) } })
}

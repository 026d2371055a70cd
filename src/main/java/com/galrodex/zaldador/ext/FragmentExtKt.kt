/*
 * Fragment extensions for resources, version lookup, game launching and ads. The resource helpers
 * fall back when the fragment is detached: colors use GApp.appContext and dimensions return 0.
 * getGameOpenDownloadType opens an installed game or tries the URL, and reports which path it
 * took. The ad helpers mirror the Activity ones but host the dialog in childFragmentManager.
 */
package com.galrodex.zaldador.ext

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.GameOpenDownloadType
import com.windmill.sdk.models.AdInfo

/**
 * 扩展函数：动态获取Context，安全地获取颜色值。
 * 当Activity未附加时，使用全局Application的Context。
 *
 * @param resId 资源ID。
 * @return 返回资源对应的颜色值。
 */
@ColorInt
fun Fragment.getColorCompat(@ColorRes resId: Int): Int {
    return if (isAdded) {
        context?.let {
            ContextCompat.getColor(it, resId)
        } ?: ContextCompat.getColor(GApp.appContext, resId)
    } else {
        ContextCompat.getColor(GApp.appContext, resId)
    }
}

fun Fragment.getDimensionPixelSize(@DimenRes resId: Int): Int {
    // Returns 0 when detached, which callers cannot tell apart from a real zero-size dimension.
    return context?.resources?.getDimensionPixelSize(resId) ?: 0
}
fun Fragment.getTypeface(isBold: Boolean): Typeface {
    return if (isBold) {
        // resources.getFont needs API 26. Older devices get the system bold face instead of the
        // medium font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resources.getFont(R.font.alibabapuhuiti_medium)
        } else {
            Typeface.DEFAULT_BOLD
        }
    } else {
        Typeface.DEFAULT
    }
}

fun Fragment.getVersionName(): String {
    var verName = ""
    try {
        // requireActivity throws when the fragment is detached. The catch covers that and a
        // missing package, and either case leaves an empty string.
        verName = requireActivity().packageManager.getPackageInfo(
            requireActivity().packageName,
            PackageManager.GET_CONFIGURATIONS
        ).versionName ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return verName
}

fun Fragment.getGameOpenDownloadType(packageNames: MutableList<String>?, openUrl: String?): Int {
    val cachePackageName = getInstalledPackageName(packageNames)
    // When getInstalledPackageName returns a package, the open path is taken. Otherwise openUrl is
    // tried.
    return if (cachePackageName != null) {
        AppUtils.launchApp(cachePackageName)
        GameOpenDownloadType.TYPE_OPEN.type
    } else {
        if (!openUrl.isNullOrEmpty()) {
            // Failures to parse the URL or start an activity are swallowed. TYPE_DOWNLOAD is
            // returned whether or not the URL opened, and also when openUrl is null or empty.
            runCatching {
                val uri: Uri = Uri.parse(openUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
        GameOpenDownloadType.TYPE_DOWNLOAD.type
    }
}

fun Fragment.showAdWithDisclaimer(adType: Int, options: Map<String, String>) {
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
        // The dialog is hosted by this fragment's child manager rather than the activity's.
        disclaimerDialog.show(childFragmentManager, "adDisclaimer")
        // As in the Activity overload, the flag is saved when the dialog appears, so it is shown
        // at most once whether the user cancels or confirms.
        CacheUtil.setAdDisclaimerShowed(true)
    } else {
        AdsSdkService.getInstance().showAd(adType, options)
    }
}

/**
 * Same pass-through to the banner ad call as the Activity overload, with both callbacks optional.
 */
fun Fragment.showContainerAd(
    containerView: ViewGroup,
    options: Map<String, String>,
    onClose: (() -> Unit)?,
    onAdInfo: ((adInfo: AdInfo) -> Unit)?
) {
    val containerAdService = AdsSdkService.getInstance()
    containerAdService.showBannerAdWithClickListener(containerView, options, onClose,
        onAdInfo?.let { onInfo -> { info: AdInfo? -> if (info != null) onInfo(info) } })
}

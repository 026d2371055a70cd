/*
 * The upgrade check's answer, as both shells (MainActivity, HomeActivity) show it: VersionUpdateDlg
 * for an available version (once, or once a day, as the answer's prompt type says) and for a forced
 * one, which ends the app when it is dismissed.
 */
package com.galrodex.zaldador.ext

import android.content.Intent
import android.net.Uri
import android.os.Process
import androidx.fragment.app.FragmentActivity
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.VersionStatus
import com.galrodex.model.bean.VersionUpdateShowConfig
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg

/**
 * Every successful check is cached first, whatever its status; a failed check runs the empty error
 * lambda, so nothing is shown.
 */
fun FragmentActivity.onUpgradeState(it: ResultState<UpgradeCheckBean>) {
    parseState(it, {
        CacheUtil.setNewestVersionInfo(it)

        val status = it.status
        // A null or unrecognised status shows nothing. An available version shows the dialog when
        // it differs from the last one shown; a forced version shows it on every check.
        if (status != null && status == VersionStatus.STATUS_IS_NEWEST_VERSION.value) {
            // 已经是最新版本
        } else if (status != null && status == VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value) {
            // 普通升级
            if (CacheUtil.getVersionDlgLatestVersion() != it.version) {
                // 不是同一个版本
                showUpgradeDlg(it)
            } else {
                // 是同一个版本
                val promptType = it.prompt_type
                // When the version is the same as the last one shown, the once-only prompt shows
                // nothing more, and so does a null or other prompt type.
                if (promptType != null && promptType == VersionUpdateShowConfig.SHOW_ONLY_ONE.value) {
                    // 仅提示一次
                } else if (promptType != null && promptType == VersionUpdateShowConfig.SHOW_EVERYDAY.value) {
                    // 每天提示一次
                    if (CacheUtil.getVersionDlgLatestShowDay() != nowString()) {
                        // Example: version X was shown yesterday under the daily prompt. The
                        // stored day differs from nowString(), so the dialog shows again, and
                        // showUpgradeDlg stores today, which skips later checks today.
                        showUpgradeDlg(it)
                    }
                }
            }
        } else if (status != null && status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
            // 强制升级
            showUpgradeDlg(it)
        }
    }, {

    })
}


/**
 * A null bean or the newest status shows nothing. The version and the day are stored before the
 * dialog shows; onUpgradeState compares against them on the next check.
 */
fun FragmentActivity.showUpgradeDlg(bean: UpgradeCheckBean?) {
    if (null != bean) {
        val status = bean.status
        if (status != null && status == VersionStatus.STATUS_IS_NEWEST_VERSION.value) {
            // 已经是最新版本
        } else {
            CacheUtil.setVersionDlgLatestVersion(bean.version)
            CacheUtil.setVersionDlgLatestShowDay(nowString())

            var dlg = VersionUpdateDlg()
            dlg.setContent(bean.desc)
            // Neither back nor an outside tap closes the dialog, so only its two buttons do. Its
            // width is three quarters of the screen: 1080 px gives 810.
            dlg.setCancelable(false)
            dlg.setCancelOnTouchOutside(false)
            dlg.setDialogWidth(DodScreenUtil.getScreenWidth(this) * 3 / 4)
            dlg.setClickListener(object : VersionUpdateDlg.VersionUpdateClickListener {
                override fun onUpdate() {
                    // A null or blank link opens nothing, but the dialog is still dismissed.
                    if (!bean.url.isNullOrBlank()) {
                        var intent = Intent()
                            .setData(Uri.parse(bean.url))
                            .setAction(Intent.ACTION_VIEW)
                        startActivity(intent)
                    }
                    dlg.dismiss()
                    val status = bean.status
                    // For a forced version, both buttons end the process after dismissing the
                    // dialog; the update button first hands the link to a viewing activity.
                    if (status != null && status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                        // 杀死应用
                        val myPid = Process.myPid()
                        Process.killProcess(myPid)
                    }
                }

                override fun onCancel() {
                    dlg.dismiss()
                    val status = bean.status
                    if (status != null && status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                        // 杀死应用
                        val myPid = Process.myPid()
                        Process.killProcess(myPid)
                    }
                }
            })
            dlg.show(supportFragmentManager, "upgradeDlg")
        }
    }
}


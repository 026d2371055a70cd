/*
 * Shows the about screen with the installed app version and a red-dot badge for a pending upgrade,
 * and runs a manual upgrade check. initData gives the layout a ClickHandler and sets the badge
 * from the cached newest-version info. checkUpgrade sends the installed version name to the view
 * model, and the versionChecking flag blocks repeat taps. observeData clears that flag, caches the
 * result, refreshes the badge, and then shows either a toast or the upgrade dialog. For a forced
 * upgrade, either dialog button kills the process.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityAboutBinding
import com.galrodex.zaldador.ext.appVersion
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.widget.dialog.VersionUpdateDlg
import com.galrodex.model.bean.UpgradeCheckBean
import com.galrodex.model.bean.VersionStatus
import com.galrodex.mvvm.ext.parseState
import kotlinx.android.synthetic.main.activity_about.*

/**
 * 关于道可
 */
class AboutActivity : BaseActivity<CircleAppViewModel, ActivityAboutBinding>() {
    // Set when a check starts and cleared when any result arrives, so taps during a pending check
    // send no second request.
    private var versionChecking: Boolean = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun observeData() {
        // The flag is cleared before parsing so that a failed check also allows a retry. A
        // successful result is cached before the badge is updated, so the next visit shows the
        // same badge. Any status other than newest, available or forced only updates the cache and
        // the badge.
        viewModel.upgradeCheckResult.observe(this) { result ->
            versionChecking = false
            parseState(result, {
                CacheUtil.setNewestVersionInfo(it)
                applyUpgradeState(it)
                if (it.status == VersionStatus.STATUS_IS_NEWEST_VERSION.value) {
                    // 最新版本 弹toast
                    ToastUtils.showShort(R.string.is_newest_version)
                } else if (it.status == VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value ||
                    it.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                    // 本地版本低于后台最新版本 展示升级
                    showUpgradeDlg(it)
                }
            }, {
                // On failure, the cache and badge keep their previous values.
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView() {
        tvTitleName.setText(R.string.about_dao_ke)
        // Uses the same close() as the layout's bound handler, and both only call finish().
        ivTitleBack.setOnClickListener { ClickHandler().close() }
    }

    override fun initData(bundle: Bundle?) {
        // Gives the layout binding a handler so its views can trigger the check and open the
        // documents.
        binding.setClick(ClickHandler())
        tvVersion.text = "道可 ${appVersion()}"
        // The badge shows the last cached result before any new request, and a null cache hides
        // it.
        applyUpgradeState(CacheUtil.getNewestVersion())
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    private fun showUpgradeDlg(upgradeCheckBean: UpgradeCheckBean?) {
        // A null bean or the newest status shows no dialog.
        upgradeCheckBean?.let { info ->
            if (info.status == VersionStatus.STATUS_IS_NEWEST_VERSION.value) return@let
            val upgradeDlg = VersionUpdateDlg()
            upgradeDlg.setContent(info.desc)
            // Back and outside touches cannot close the dialog, so only the two buttons dismiss
            // it, and each of them runs the forced-upgrade exit.
            upgradeDlg.setCancelable(false)
            upgradeDlg.setOutsideCancelable(false)
            // For example, a 1080-pixel-wide screen gives an 810-pixel dialog.
            upgradeDlg.setWidth(DodScreenUtil.getScreenWidth(this) * 3 / 4)
            upgradeDlg.setClickListener(object : VersionUpdateDlg.VersionUpdateClickListener {
                override fun onUpdate() {
                    // With a blank url the dialog still closes, but nothing is opened.
                    if (!info.url.isNullOrBlank()) {
                        startActivity(Intent().setData(Uri.parse(info.url)).setAction(Intent.ACTION_VIEW))
                    }
                    upgradeDlg.dismiss()
                    // The view intent is started before the process is killed.
                    if (info.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                        // 强更版本点击“立即更新”，退出app
                        android.os.Process.killProcess(android.os.Process.myPid())
                    }
                }

                override fun onCancel() {
                    upgradeDlg.dismiss()
                    if (info.status == VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value) {
                        // 强更版本点击“稍后再说”，直接退出app
                        android.os.Process.killProcess(android.os.Process.myPid())
                    }
                }
            })
            upgradeDlg.show(supportFragmentManager, "upgradeDlg")
        }
    }

    inner class ClickHandler {
        fun close() {
            finish()
        }

        fun checkUpgrade() {
            if (versionChecking) {
                return
            }
            versionChecking = true
            // The flag is set before the lookup, and a request is sent only when the version name
            // is non-null.
            val versionName = packageManager.getPackageInfo(packageName, 16384).versionName
            if (versionName != null) {
                viewModel.checkUpgrade(versionName)
            }
        }


        fun openUserAgreement() {
            WebActivity.start(this@AboutActivity, "https://h5.sample.example/agreement", getString(R.string.user_agreement))
        }

        fun openPrivacyPolicy() {
            WebActivity.start(this@AboutActivity, "https://h5.sample.example/privacy", getString(R.string.privacy_policy_without_brackets))
        }
    }

    private fun applyUpgradeState(upgradeCheckBean: UpgradeCheckBean?) {
        // Only the available and forced statuses count as an upgrade, so a null bean or any other
        // status hides the red dot.
        val hasUpgrade = when (upgradeCheckBean?.status) {
            VersionStatus.STATUS_VERSION_HAS_AVAILABLE_VERSION.value,
            VersionStatus.STATUS_VERSION_HAS_FORCE_VERSION.value -> true
            else -> false
        }

        // 填充升级状态
        binding.rbRedPoint.visibility = if (hasUpgrade) View.VISIBLE else View.GONE
    }
}

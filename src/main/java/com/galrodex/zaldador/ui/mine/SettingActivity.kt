/*
 * Settings screen whose layout calls methods of ClickHandler, attached through data binding in
 * initData, to open the about, mode switch, blacklist, account cancellation and password reset
 * screens. Logout goes through a two-button confirm dialog whose confirm callback ends the session
 * and closes this screen. A second dialog lets the user replace the network base URL through
 * NetworkUtil.setBaseUrl. No view model data is observed, so createObserver is empty.
 */
package com.galrodex.zaldador.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivitySettingBinding
import com.galrodex.zaldador.ext.logout
import com.galrodex.zaldador.ui.loginRegister.ResetPasswordActivity
import com.galrodex.zaldador.ui.message.BlacklistActivity
import com.galrodex.zaldador.ui.mine.setting.CancelAccountActivity
import com.galrodex.zaldador.ui.mine.setting.ModeSwitchActivity
import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.util.mqtt.MqttManager
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class SettingActivity : BaseActivity<MineViewModel, ActivitySettingBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun onBackClick(view: View) {
        // Back goes through onBackPressed rather than finish, so the activity's normal back
        // handling also runs.
        onBackPressed()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackClick(it)
        }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.app_setting)
    }

    override fun createObserver() {}

    override fun initData(savedInstanceState: Bundle?) {
        // One ClickHandler is bound; because it is an inner class, it can reach the activity to
        // start screens and show dialogs.
        mBinding.setClick(ClickHandler())
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

    inner class ClickHandler {
        fun openAbout() {
            AboutActivity.start(this@SettingActivity)
        }

        /**
         * Does nothing when called.
         */
        fun doNothing() {}

        fun openModeSwitch() {
            ModeSwitchActivity.start(this@SettingActivity)
        }

        fun openBlacklist() {
            BlacklistActivity.start(this@SettingActivity)
        }

        fun openCancelAccount() {
            CancelAccountActivity.start(this@SettingActivity)
        }

        fun openResetPassword() {
            ResetPasswordActivity.start(this@SettingActivity)
        }

        fun showLogoutDialog() {
            val logoutFragment = CommonDialogWithTwoBottonFragment()
            logoutFragment.setTitle(getString(R.string.logout))
            logoutFragment.setContent(getString(R.string.logout_confirm_hint))
            logoutFragment.setCancelText(getString(R.string.think_again))
            logoutFragment.setSureText(getString(R.string.determine))
            // Width is three quarters of the screen, multiplied before the integer division: a
            // width of 1080 px gives 1080 * 3 / 4 = 810.
            logoutFragment.setDialogWidth(DodScreenUtil.getScreenWidth(this@SettingActivity) * 3 / 4)
            // Cancel only closes the dialog and leaves the session as it is.
            logoutFragment.setCancelCallBack {
                logoutFragment.dismiss()
            }
            // Order matters. The MQTT link is closed and the stored id is set to "-1" before
            // "IM_FORCE_OFFLINE" is posted; logout then forgets the token and opens login. The
            // dialog is dismissed last, after this activity has been asked to finish.
            logoutFragment.setSureCallBack {
                MqttManager.getInstance().disconnect()
                CacheUtil.setUid("-1")
                LiveEventBus.get<Any>("IM_FORCE_OFFLINE").post("IM_FORCE_OFFLINE")
                logout(this@SettingActivity)
                this@SettingActivity.finish()
                logoutFragment.dismiss()
            }
            logoutFragment.show(supportFragmentManager, "logoutDialog")
        }

        fun showHostDialog() {
            val editText = EditText(this@SettingActivity)
            editText.setText("https://apiserver.example")
            editText.setSelection(25)
            val dialog = AlertDialog.Builder(this@SettingActivity)
            dialog.setTitle("请修改您的Host地址")
                .setMessage("全局主机地址仅本次运行有效,重启App失效!!!")
                .setView(editText)
                .setPositiveButton("确定") { dialogInterface, i ->
                    if (!TextUtils.isEmpty(editText.text.toString())) {
                        NetworkUtil.setBaseUrl(editText.text.toString())
                        ToastUtils.showShort("全局主机地址修改成功!!!")
                    } else {
                        ToastUtils.showShort("全局主机地址不能为空!!!")
                    }
                }
                .setNegativeButton("取消") { di, i -> }.show()
        }
    }
}

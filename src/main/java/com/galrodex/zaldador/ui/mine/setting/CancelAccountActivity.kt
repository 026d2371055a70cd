/*
 * Lets the user permanently cancel their account: a button opens a confirmation dialog, and
 * confirming asks the view model to cancel. The call does not return the outcome. Success or
 * failure arrives through the observed result state and is handled in onResultState. ClickHandler
 * is put into the layout's data binding so layout bindings can reach showCancelDialog, while the
 * title-bar back arrow is wired by id.
 */
package com.galrodex.zaldador.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityCancelAccountBinding
import com.galrodex.zaldador.ext.logout
import com.galrodex.zaldador.ui.server.CommonDialogWithTwoBottonFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.DodScreenUtil
import com.galrodex.zaldador.util.mqtt.MqttManager
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.jeremyliao.liveeventbus.LiveEventBus

class CancelAccountActivity : BaseActivity<SettingViewModel, ActivityCancelAccountBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, CancelAccountActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The observer is tied to this activity's lifecycle, so results stop being delivered once the
     * screen is destroyed.
     */
    override fun createObserver() {
        viewModel.resultState().observe(this) {
            onResultState(it)
        }
    }

    /**
     * On success the session is torn down before leaving. MQTT is disconnected, the user id is set
     * to "-1", and the forced-offline event is posted. Then logout forgets the token and opens
     * login, and this screen finishes. On failure only the error message is shown, and the screen stays open.
     */
    private fun onResultState(it: ResultState<Void>) {
        parseState(it, {
            MqttManager.getInstance().disconnect()
            CacheUtil.setUid("-1")
            LiveEventBus.get<Any>("IM_FORCE_OFFLINE").post("IM_FORCE_OFFLINE")
            logout(this)
            finish()
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    override fun initListener() {
        // The back arrow lives in the shared title bar, so it is looked up by id instead of
        // through the binding.
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackClick(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickHandler = ClickHandler()
    }

    override fun getLayoutId(): Int = R.layout.activity_cancel_account

    fun onBackClick(view: View) {
        onBackPressed()
    }

    inner class ClickHandler {
        fun showCancelDialog() {
            val dialog = CommonDialogWithTwoBottonFragment()
            dialog.apply {
                setTitle(this@CancelAccountActivity.getString(R.string.cancel_account))
                setContent(this@CancelAccountActivity.getString(R.string.cancel_account_dlg_content))
                setCancelText(this@CancelAccountActivity.getString(R.string.give_up))
                setSureText(this@CancelAccountActivity.getString(R.string.confirm_cancel_account))
                // Dialog width is three quarters of the screen. Multiplying first keeps integer
                // math exact enough: 1080 * 3 / 4 = 810, whereas 3 / 4 alone would truncate to 0.
                setWidth(DodScreenUtil.getScreenWidth(this@CancelAccountActivity) * 3 / 4)
                // Inside apply, this refers to the dialog, so each callback passes the dialog
                // itself on to be dismissed.
                setCancelCallBack {
                    dismissDialog(this)
                }
                setSureCallBack {
                    confirmCancel(this)
                }
            }
            dialog.show(supportFragmentManager, "cancelAccountDialog")
        }

        private fun confirmCancel(dialog: CommonDialogWithTwoBottonFragment) {
            // The request is only started here and the dialog closed at once. Whether cancellation
            // worked is decided later by the observer, so a failure leaves this screen open with a
            // toast.
            viewModel.cancelAccount()
            dialog.dismiss()
        }

        private fun dismissDialog(dialog: CommonDialogWithTwoBottonFragment) {
            dialog.dismiss()
        }
    }
}

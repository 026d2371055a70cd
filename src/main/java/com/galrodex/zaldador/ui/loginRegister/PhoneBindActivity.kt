/*
 * Binds a phone number to a third-party login account on one screen that has two steps: entering
 * the phone number, then entering a verification code. The profile fields, openId and platform
 * come from the launch intent, and step records which layout is visible. A successful issOK result
 * from sendCode switches to the code step, and verify calls bindPhone. The thirdLoginInfo result
 * then either saves the login and opens MainActivity, or stores the token and opens
 * SetInformationActivity with the intent's profile values. In the code step, back returns to the
 * phone step instead of finishing.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.MainActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityPhoneBindBinding
import com.galrodex.zaldador.ext.maskPhoneNumber
import com.galrodex.zaldador.ext.saveLoginInfo
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.LoginViewModel

import kotlinx.android.synthetic.main.activity_phone_bind.*

class PhoneBindActivity : BaseActivity<LoginViewModel, ActivityPhoneBindBinding>() {

    // These are read from the extras in initView; nickname, gender and avatar are passed on to
    // SetInformationActivity, and openId and platform are passed on to bindPhone.
    var nickname = ""
    var gender = ""
    var avatar = ""
    var openId = ""
    var platform = ""

    companion object {
        val nicknameKey = "KEY_NICKNAME"
        val avatarKey = "KEY_AVATAR"
        val genderKey = "KEY_GENDER"
        val openIdKey = "KEY_OPEN_ID"
        val platformKey = "KEY_PLATFORM"
        fun start(mContext: Context, nickname: String, avatar: String, gender: String, openId: String, platform: String) {
            mContext.startActivity(
                Intent(mContext, PhoneBindActivity::class.java)
                    .putExtra(nicknameKey, nickname)
                    .putExtra(avatarKey, avatar)
                    .putExtra(genderKey, gender)
                    .putExtra(openIdKey, openId)
                    .putExtra(platformKey, platform)
            )
        }
    }

    // step holds one of these two values and changes only in showCodeStep and showPhoneStep, and
    // onBackPressed branches on it.
    private val stepPhone = 1
    private val stepCode = 2
    private var step = stepPhone
    // The number is captured when a code is requested, so bindPhone sends the number the code went
    // to, not the field's current text.
    private var phone = ""

    override fun createObserver() {
        mViewModel.issOK.observe(this) {
            parseState(it, {
                showCodeStep()
            },{
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.thirdLoginInfo.observe(this) {
            parseState(it, {
                //走正常登录进首页
                if (it.is_login == true) {
                    it.saveLoginInfo()
                    MainActivity.start(this)
                } else {
                    //验证码绑定成功 - 开启信息补充页
                    CacheUtil.setToken(it.token ?: "")
                    SetInformationActivity.start(this, it, nickname, gender, avatar)
                }
            },{
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_phone_bind

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        nickname = intent.getStringExtra(nicknameKey).toString()
        gender = intent.getStringExtra(genderKey).toString()
        avatar = intent.getStringExtra(avatarKey).toString()
        openId = intent.getStringExtra(openIdKey).toString()
        platform = intent.getStringExtra(platformKey).toString()
        et_phone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                iv_clear.isVisible = !"$s".isNullOrBlank()
                // An 11-character entry such as "13800138000" enables the button, and a
                // 10-character one does not; the text is not checked to be digits.
                btn_get_code.isEnabled = "$s".isNotBlank() && "$s".length >= 11
            }

        })

        // The verify button is enabled only when exactly 4 code characters are entered.
        cet_code.setOnTextChangeListener { s, count ->
            btn_verify_code.isEnabled = count == 4
            //回退
            if (count < 4 && isCodeError) {
                isCodeError = false
                cet_code.setBackground(R.drawable.rect_c12_333333)
            }
        }
    }

    inner class ClickHandler {
        fun onGetCodeClick() {
            phone = et_phone.text.toString()
            mViewModel.sendCode(phone)
        }
        fun onBackClick() {
            onBackPressed()
        }
        fun onVerifyClick() {
            mViewModel.bindPhone(phone, cet_code.text.toString(), openId, platform)
        }
    }
    var isCodeError = false

    // In the code step, the system back action and the back button both return to the phone step,
    // and only the phone step finishes the activity.
    override fun onBackPressed() {
        when (step) {
            stepPhone -> {
                finish()
            }

            stepCode -> {
                showPhoneStep()
            }
        }
    }

    private fun showCodeStep() {
        step = stepCode
        ll_phone.visibility = View.GONE
        ll_code.visibility = View.VISIBLE
        cet_code.requestFocus()
        // The sent-to number is shown masked, using the phone captured in onGetCodeClick.
        tv_phone.text = "验证码已发送至+86 ${phone.maskPhoneNumber()}"
    }

    @SuppressLint("SetTextI18n")
    private fun showPhoneStep() {
        step = stepPhone
        // The old code is cleared so that a later return to the code step starts empty, with the
        // verify button disabled by the change listener.
        cet_code.setText("")
        ll_phone.visibility = View.VISIBLE
        ll_code.visibility = View.GONE
        et_phone.requestFocus()
    }

}

/*
 * Third step of password recovery: it takes a phone number and a sign value from its launch
 * intent, has the user type a new password twice, and sends both values with that password to the
 * view model's reset request. Each field's text watcher enables the reset button only while both
 * fields hold at least 6 characters. The click handler then checks that the two entries match and
 * are 6 to 12 characters long. A successful reset result opens LoginActivity, and an error result
 * shows its message as a toast.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityFindPwdThirdBinding
import com.galrodex.zaldador.ext.maskPhoneNumber
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.FindPwdViewModel

import kotlinx.android.synthetic.main.activity_find_pwd_third.*

class FindPwdThirdActivity : BaseActivity<FindPwdViewModel, ActivityFindPwdThirdBinding>() {

    // Both are filled in initView from the intent extras and are passed unchanged to
    // resetPassword.
    private var phone = ""
    private var sign = ""

    companion object {
        val phoneKey = "KEY_PHONE"
        val signKey = "KEY_SIGN"
        /**
         * The extras must use phoneKey and signKey, because initView reads them back under the
         * same keys.
         */
        fun start(mContext: Context, phone: String, sign: String) {
            mContext.startActivity(
                Intent(mContext, FindPwdThirdActivity::class.java)
                    .putExtra(phoneKey, phone).putExtra(signKey, sign)
            )
        }
    }
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        // If an extra is missing, getStringExtra returns null, and toString() turns that into the
        // text "null" rather than an empty string.
        phone = intent.getStringExtra(phoneKey).toString()
        sign = intent.getStringExtra(signKey).toString()
        tv_phone.text = "账号:  ${phone.maskPhoneNumber()}"
        // The checkbox switches between plain and masked text, and the selection is then moved
        // back to the end of the text.
        cb_eye.setOnCheckedChangeListener { _, isChecked ->
            et_password.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            et_password.setSelection(
                et_password.text.length
            )
        }
        cb_eye_again.setOnCheckedChangeListener { _, isChecked ->
            et_password_again.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            et_password_again.setSelection(
                et_password_again.text.length
            )
        }
        et_password.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This checks length only, so with "abcdef" in this field and "abc" in the other
                // the button stays disabled, and a 13-character pair still enables it.
                btn_reset_password.isEnabled = "$s".length >= 6 && et_password_again.text.toString().length >= 6
            }

        })
        et_password_again.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This mirrors the first watcher, so the button state is right whichever field is
                // edited last.
                btn_reset_password.isEnabled = "$s".length >= 6 && et_password.text.toString().length >= 6
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.activity_find_pwd_third

    override fun createObserver() {
        // On success the login screen is started, and this activity is not finished here.
        mViewModel.resetResult.observe(this) {
            parseState(it, {
                LoginActivity.start(this)
            },{
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    inner class ClickHandler {
        fun onBackClick() {
            finish()
        }

        fun onResetClick() {
            // The match check comes first, so two different passwords get the mismatch toast even
            // when one of them has a bad length.
            if (et_password.text.toString() != et_password_again.text.toString()) {
                ToastUtils.showShort("请输入相同的密码")
                return
            }

            // For example, "abc123" (6) passes and "abcdefghijklm" (13) is rejected; this check
            // covers length only, not which characters are used.
            if (et_password.text.toString().length < 6 || et_password.text.toString().length > 12) {
                ToastUtils.showShort("请输入6-12位数字或字母的密码")
                return
            }

            mViewModel.resetPassword(phone, et_password.text.toString(), sign)
        }
    }
}

/*
 * Lets the signed-in user set a new password. initView fills the header from cached user info and
 * wires the two password fields, and the data-bound ClickHandler validates the input before
 * calling modifyPassword on the view model. The observer registered in createObserver turns the
 * modifyResult state into a toast and closes the screen on success. The confirm button's enabled
 * state is recomputed from both fields whenever either one changes.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityResetPasswordBinding
import com.galrodex.zaldador.ext.maskPhoneNumber
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.UserInfoBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.FindPwdViewModel
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPasswordActivity : BaseActivity<FindPwdViewModel, ActivityResetPasswordBinding>() {

    companion object {
        /**
         * Needs no extras, because the screen reads the account from the cache rather than from
         * the intent.
         */
        fun start(mContext: Context) {
            mContext.startActivity(Intent(mContext, ResetPasswordActivity::class.java))
        }
    }

    override fun createObserver() {
        viewModel.modifyResult.observe(this){
            onResultState(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding.setClickHandler(ClickHandler())
        // An exception while parsing the cached user JSON or loading the header skips only the
        // avatar and the masked phone line. The listeners below sit outside the try, so the form
        // still works.
        try {
            val gson = Gson()
            val userInfoBean: UserInfoBean =
                gson.fromJson(CacheUtil.getUserInfo(), UserInfoBean::class.java)
            Glide.with(this).load(userInfoBean.avatar).into(siv_avatar)
            tv_phone.text = "账号:  ${CacheUtil.getUserPhone().maskPhoneNumber()}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cb_eye.setOnCheckedChangeListener { button, isChecked ->
            togglePasswordVisible(button, isChecked)
        }
        cb_eye_again.setOnCheckedChangeListener { button, isChecked ->
            toggleAgainPasswordVisible(button, isChecked)
        }
        et_password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Each watcher reads its own new text and the other field's current text, so the
            // button follows both fields. For example, 6 characters here and 5 in the other field
            // keep it disabled.
            override fun afterTextChanged(p0: Editable?) {
                btn_modify_password.isEnabled =
                    p0.toString().length >= 6 && et_password_again.text.toString().length >= 6
            }

        })
        et_password_again.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                btn_modify_password.isEnabled =
                    p0.toString().length >= 6 && et_password.text.toString().length >= 6
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_password
    }

    inner class ClickHandler {
        fun onConfirmClick() {
            // Equality is checked first, so mismatched fields get the mismatch toast even when
            // their lengths are also out of range.
            if (et_password.text.toString() != et_password_again.text.toString()) {
                ToastUtils.showShort("请输入相同的密码")
            } else {
                // Enabling the button only checks a minimum of 6, so the upper bound is applied
                // here. Two matching 13-character entries enable the button but get the length
                // toast instead of a request.
                if (et_password.text.toString().length in 6..12) {
                    viewModel.modifyPassword(et_password.text.toString())
                } else {
                    ToastUtils.showShort("请输入6-12位数字或字母的密码")
                }
            }
        }

        fun onBackClick() {
            this@ResetPasswordActivity.onBackPressed()
        }
    }

    private fun onResultState(resultState: ResultState<Void>) {
        // Only success ends the screen. On error the server message is shown and the typed
        // passwords stay for another try.
        parseState(resultState, onSuccess = {
            ToastUtils.showShort(R.string.modify_success)
            finish()
        },onError = {
            ToastUtils.showShort(it.errorMessage)
        })
    }

    private fun togglePasswordVisible(
        view: CompoundButton,
        isChecked: Boolean
    ) {
        // Checked shows plain text and unchecked masks it; each toggle acts only on its own field.
        et_password.transformationMethod =
            if (isChecked) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        // Puts the cursor back at the end of the text after the display changes.
        et_password.setSelection(et_password.text.length)
    }

    private fun toggleAgainPasswordVisible(
        view: CompoundButton,
        isChecked: Boolean
    ) {
        et_password_again.transformationMethod =
            if (isChecked) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        et_password_again.setSelection(et_password_again.text.length)
    }

}

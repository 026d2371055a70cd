/*
 * Second step of password recovery: it shows the phone number passed in by start, takes a
 * 4-character code and asks FindPwdViewModel to verify it. On success it moves to
 * FindPwdThirdActivity with the phone and the returned sign. codeResult handles resend outcomes
 * and verifyResult handles verification. A failed check sets hasError and an error background,
 * which onCodeChanged removes once the code gets shorter. Either failure reveals the resend link,
 * and resendCode hides it again.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityFindPwdSecondBinding
import com.galrodex.zaldador.ext.maskPhoneNumber
import com.galrodex.model.bean.VerifyCodeBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.FindPwdViewModel
import kotlinx.android.synthetic.main.activity_find_pwd_second.*

class FindPwdSecondActivity : BaseActivity<FindPwdViewModel, ActivityFindPwdSecondBinding>() {

    private var phone = ""

    // Set when verification fails; cleared once the code is edited again
    private var hasError = false

    override fun observeViewModel() {
        mViewModel.codeResult.observe(this) {
            handleSendCodeResult(it)
        }

        mViewModel.run {
            verifyResult.observe(this@FindPwdSecondActivity) {
                handleVerifyResult(it)
            }
        }
    }

    companion object {
        /**
         * The same key is written by start and read in initView, so the extra is found.
         */
        private var keyPhone = "KEY_PHONE"

        fun getKeyPhone(): String {
            return keyPhone
        }

        fun start(mContext: Context, phone: String) {
            mContext.startActivity(
                Intent(
                    mContext,
                    FindPwdSecondActivity::class.java
                ).apply {
                    putExtra(getKeyPhone(), phone)
                })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setClickHandler(ClickHandler())
        phone = intent.getStringExtra(keyPhone).toString()
        tv_phone.text = "验证码已发送至+86 ${phone.maskPhoneNumber()}"

        // Posted with a 100 ms delay rather than called directly, so focus and showSoftInput run
        // after initView returns.
        cet_code.postDelayed({
            showKeyboard()
        }, 100)

        cet_code.setOnTextChangeListener { _, length ->
            onCodeChanged(length)
        }
    }

    private fun handleSendCodeResult(state: ResultState<Void?>) {
        // Success needs no action here. Only failure reveals the resend link and shows the error.
        parseState(state, {}, {
            tv_resend_code.visibility = View.VISIBLE
            ToastUtils.showShort(it.errorMsg)
        })
    }

    private fun handleVerifyResult(state: ResultState<VerifyCodeBean>) {
        parseState(state, {
            FindPwdThirdActivity.start(this, phone, it.sign)
        }, {
            hasError = true
            cet_code.setBackground(R.drawable.edit_error)
            tv_resend_code.visibility = View.VISIBLE
            ToastUtils.showShort(it.errorMsg)
        })
    }

    override fun getLayoutId(): Int =
            R.layout.activity_find_pwd_second

    inner class ClickHandler {
        fun close() {
            finish()
        }

        fun resendCode() {
            mViewModel.getCode(phone)
            // INVISIBLE rather than GONE, so the view keeps its layout space.
            tv_resend_code.visibility = View.INVISIBLE
        }

        fun verifyCode() {
            mViewModel.verifyCode(phone, cet_code.text.toString())
        }
    }

    private fun showKeyboard(){
        cet_code.requestFocus()
        val imm: InputMethodManager =
            cet_code.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(cet_code, 0)
    }

    private fun onCodeChanged(length: Int){
        // Verification is possible only at exactly 4 characters. Any other length keeps the button
        // disabled.
        btn_verify_code.isEnabled = length == 4

        // The error look stays while the rejected 4-character code is unchanged. Deleting one
        // digit drops the length to 3 and restores the normal background.
        if(length < 4 && hasError){
            hasError = false
            cet_code.setBackground(R.drawable.rect_c12_f3f5f8)
        }
    }
}

/*
 * First step of password recovery: it collects a phone number, asks FindPwdViewModel to send a
 * code, and opens FindPwdSecondActivity with that number once the send succeeds. sendCode stores
 * the number in phone before calling getCode. The codeResult observer passes each result to
 * handleSendResult, which reads phone, so the field must be set before the request starts. A text
 * watcher installed in initView keeps the clear icon and the send button in step with the field.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityFindPwdFirstBinding
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.state.ResultState
import com.galrodex.viewmodel.FindPwdViewModel
import kotlinx.android.synthetic.main.activity_find_pwd_first.*

class FindPwdFirstActivity : BaseActivity<FindPwdViewModel, ActivityFindPwdFirstBinding>() {

    // Captured when the request is sent, so the next screen gets the number that was submitted
    // even if the field changes afterwards.
    private var phone = ""

    companion object {
        /** Opened from the login screen's "forgot password". */
        fun start(context: Context) {
            context.startActivity(Intent(context, FindPwdFirstActivity::class.java))
        }
    }

    // On success the stored phone is passed on. On failure the state's errorMsg is shown as a
    // short toast.
    private fun handleSendResult(state: ResultState<Void?>) {
        parseState(state, {
            FindPwdSecondActivity.start(this, phone)
        }, {
            ToastUtils.showShort(it.errorMsg)
        })
    }

    override fun observeViewModel() {
        mViewModel.codeResult.observe(this) {
            handleSendResult(it)
        }
    }

    override fun getLayoutId(): Int =
            R.layout.activity_find_pwd_first

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setClickHandler(ClickHandler())

        et_phone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                iv_clear.visibility = if (s.toString().isNullOrBlank()) View.GONE else View.VISIBLE
                // Sending is allowed only at 11 or more characters. For example, a 10-digit entry
                // keeps the button disabled.
                btn_send_code.isEnabled = !s.toString().isBlank() && s.toString().length >= 11
            }
        })
    }


    inner class ClickHandler{
        fun close(){
            finish()
        }

        fun clearPhone(){
            et_phone.setText("")
        }

        fun sendCode(){
            phone = et_phone.text.toString()
            mViewModel.getCode(phone)
        }
    }

}

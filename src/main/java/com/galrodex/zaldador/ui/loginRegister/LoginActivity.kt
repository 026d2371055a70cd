package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.galrodex.model.bean.LoginBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.LoginViewModel
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loginSuccess
import com.galrodex.zaldador.ext.saveLoginInfo
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.QQLoginBean
import com.galrodex.model.bean.QQUserInfoBean
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.activity_login.*

/**
 * Login with a phone number and an SMS code. After the login the IM user sig is fetched with the
 * new token; an existing account goes to the home shell, a new one to its profile page, and a
 * login a page asked for returns to that page. A WeChat or QQ login hands the platform's account
 * to the phone binding; "forgot password" opens the reset steps.
 */
open class LoginActivity : AppCompatActivity() {
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }
    private var loginBean: LoginBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val phoneView = et_login_phone
        val codeView = et_login_code
        // The account switcher stores the phone of the account that must log in again.
        phoneView.setText(CacheUtil.getLoginedChangeAccountPhone())
        btn_login_send_code.setOnClickListener {
            val phone = phoneView.text.toString().trim()
            if (phone.length != 11) ZHToastUtils.showToast(R.string.login_phone_invalid)
            else viewModel.sendCode(phone)
        }
        btn_login.setOnClickListener {
            val phone = phoneView.text.toString().trim()
            val code = codeView.text.toString().trim()
            when {
                phone.length != 11 -> ZHToastUtils.showToast(R.string.login_phone_invalid)
                code.length != 4 -> ZHToastUtils.showToast(R.string.login_code_invalid)
                else -> viewModel.login(phone, code)
            }
        }
        tv_login_forget_pwd.setOnClickListener { FindPwdFirstActivity.start(this) }
        btn_login_wechat.setOnClickListener { thirdLogin(SHARE_MEDIA.WEIXIN) }
        btn_login_qq.setOnClickListener { thirdLogin(SHARE_MEDIA.QQ) }
        viewModel.issOK.observe(this) { state ->
            parseState(state, { codeView.requestFocus() }, { ZHToastUtils.show(it.errorMsg) })
        }
        viewModel.loginResult.observe(this) { state ->
            parseState(state, {
                loginBean = it
                CacheUtil.setToken(it.token ?: "")
                viewModel.getUserSig()
            }, { ZHToastUtils.show(it.errorMsg) })
        }
        viewModel.userSigResult.observe(this) { state ->
            parseState(state, { sig ->
                loginBean?.let { onLoggedIn(it.copy(user_sign = sig.userSig ?: it.user_sign)) }
            }, { ZHToastUtils.show(it.errorMsg) })
        }
    }

    private fun onLoggedIn(bean: LoginBean) {
        if (GApp.loginRequested) {
            GApp.requestLogin(false)
            bean.saveLoginInfo()
            LiveEventBus.get<Boolean>("BUS_LOGIN_SUC").post(true)
        } else if (bean.is_login) {
            loginSuccess(this, bean)
        } else {
            bean.saveLoginInfo()
            SetInformationActivity.start(this, bean, "", "", "")
        }
        finish()
    }

    /**
     * The platform's sign-in hands back its account: WeChat as openid, name, iconurl and gender,
     * QQ as its login answer (QQLoginBean) and profile (QQUserInfoBean). The phone binding gets
     * the nickname, avatar, gender (1 male, 2 female) and open id.
     */
    private fun thirdLogin(platform: SHARE_MEDIA) {
        UMShareAPI.get(this).getPlatformInfo(this, platform, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                if (platform == SHARE_MEDIA.QQ) {
                    val json = Gson().toJson(data)
                    val login = Gson().fromJson(json, QQLoginBean::class.java)
                    val user = Gson().fromJson(json, QQUserInfoBean::class.java)
                    PhoneBindActivity.start(this@LoginActivity, user.nickname, user.figureurl_qq,
                        user.gender_type.toString(), login.openid, "qq")
                } else {
                    PhoneBindActivity.start(this@LoginActivity, data["name"].orEmpty(), data["iconurl"].orEmpty(),
                        if (data["gender"] == "女") "2" else "1", data["openid"].orEmpty(), "wechat")
                }
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                ZHToastUtils.show(t.message)
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
        })
    }

    companion object {
        /** Opens the login as the only screen of the task (after a logout or account removal). */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}

package com.galrodex.zaldador.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.server.ApplicationViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.ThirdSdkRealInitUtil
import com.galrodex.zaldador.widget.banner.WelcomeBannerAdapter
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.activity_welcome.*
import kotlinx.android.synthetic.main.dialog_login_consent_agreement.view.*

/**
 * The launcher. On the first run the user must accept the user agreement and the privacy policy
 * (until then no SDK starts and requests carry no token or device headers), then sees the guide.
 * A logged-in user goes to the home shell; anyone else gets a visitor token and the login.
 */
class WelcomeActivity : AppCompatActivity() {
    private val viewModel by lazy { ViewModelProvider(this)[ApplicationViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        if (CacheUtil.isPrivacyAndUserAgreement()) route() else showConsentDialog()
    }

    private fun showConsentDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_login_consent_agreement, null)
        Dialog(this).apply {
            setContentView(view)
            setCancelable(false)
            view.btn_consent_agree.setOnClickListener {
                CacheUtil.setPrivacyAndUserAgreement(true)
                ThirdSdkRealInitUtil.init(application)
                dismiss()
                showGuide()
            }
            // Declining stores nothing and closes the app: the next start asks again.
            view.btn_consent_disagree.setOnClickListener {
                dismiss()
                finish()
            }
            show()
        }
    }

    private fun showGuide() {
        @Suppress("UNCHECKED_CAST")
        (banner_welcome as BannerViewPager<String>)
            .setAdapter(WelcomeBannerAdapter())
            .create(listOf("", "", ""))
        btn_welcome_enter.apply {
            visibility = View.VISIBLE
            setOnClickListener { route() }
        }
    }

    private fun route() {
        if (CacheUtil.getToken().isNotEmpty()) {
            GApp.isAppReady = true
            HomeActivity.start(this)
            finish()
            return
        }
        if (CacheUtil.getVisitorToken().isNotEmpty()) {
            toLogin()
            return
        }
        // The shared result still holds an earlier start's answer (after a logout): only this request's answer opens the login.
        var stale = viewModel.visitorLoginSucResult?.value != null
        viewModel.visitorLoginSucResult?.observe(this) { if (stale) stale = false else toLogin() }
        viewModel.visitorLogin()
    }

    private fun toLogin() {
        startActivity(android.content.Intent(this, LoginActivity::class.java))
        finish()
    }
}

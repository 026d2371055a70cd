package com.galrodex.zaldador.util

import android.app.Application
import com.fm.openinstall.OpenInstall
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager

/**
 * The third-party SDKs that may start only after the user accepted the privacy policy and the
 * user agreement: analytics (ThinkingData) and install attribution (OpenInstall). Ads start in
 * the home shell.
 */
object ThirdSdkRealInitUtil {
    private var initialized = false

    /** Starts the SDKs once; does nothing before the consent is stored. */
    fun init(app: Application) {
        if (initialized || !CacheUtil.isPrivacyAndUserAgreement()) return
        initialized = true
        OpenInstall.init(app)
        ThinkingDataManager.initSdk(app)
    }

    /** After an account switch the analytics identity and the user's super properties follow the new user. */
    fun resetOnAccountChanged() {
        ThinkingDataManager.logout()
        ThinkingDataManager.login(CacheUtil.getUid())
        ThinkingDataManager.registerSuperProperties()
    }
}

package com.galrodex.zaldador.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galrodex.model.bean.CacheAccountBean
import com.galrodex.model.bean.LoginBean
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.LimitedSizeMap
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataManager
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Stores the session of this login (token, uid, phone, profile, IM sig) and keeps the account among
 * the accounts logged in on this device, keyed by phone, for the account switcher.
 */
fun LoginBean.saveLoginInfo() {
    CacheUtil.setToken(token ?: "")
    CacheUtil.setUid(uid ?: "")
    CacheUtil.setUserPhone(phone ?: "")
    CacheUtil.setUserNickname(nickname)
    CacheUtil.setUserGender(gender)
    CacheUtil.setAvatarUrl(avatar)
    (user_sign ?: im_sign)?.let { CacheUtil.setImUserSig(it) }
    phone?.let {
        val accounts = LinkedHashMap(CacheUtil.getLoginedAccount()?.accountMap ?: LinkedHashMap())
        accounts[it] = this
        CacheUtil.setLoginedAccount(CacheAccountBean(accounts))
    }
}

/** An empty map of the accounts logged in on this device; like the cache, it keeps the last five. */
fun createAccountMap(): LimitedSizeMap<String, LoginBean> = LimitedSizeMap(5)

/** Saves the login, tells the shell (install attribution) and opens the home shell. */
fun loginSuccess(context: Context, bean: LoginBean) {
    bean.saveLoginInfo()
    ThinkingDataManager.login(bean.uid)
    LiveEventBus.get<Boolean>("BUS_LOGIN_SUC").post(true)
    HomeActivity.start(context)
}

/** Forgets the signed-in session (token, user id, IM sig), so the next start asks for a login. */
fun resetLoginState() {
    CacheUtil.setToken("")
    CacheUtil.setUid("")
    CacheUtil.setImUserSig("")
}

/** Ends the session (account closed or signed out) and opens the login as the only screen. */
fun logout(context: Context) {
    resetLoginState()
    ThinkingDataManager.logout()
    LoginActivity.start(context)
}

/**
 * Starts the app again from its welcome screen as the only task (after the process was killed, a
 * mode switch, or when the IM account went offline); reLogin also forgets the session, so the login shows.
 */
fun restartApp(activity: Activity, reLogin: Boolean = true) {
    if (reLogin) resetLoginState()
    activity.startActivity(
        Intent(activity, WelcomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
    activity.finish()
}

package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent

/** The phone login opened over the current screens, to add an account or log one in again. */
class PhoneLoginActivity : LoginActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }
}

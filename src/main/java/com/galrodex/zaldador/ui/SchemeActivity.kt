package com.galrodex.zaldador.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galrodex.zaldador.GApp
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Entry of the daoke://page links. A running shell gets the link on BUS_KEY_SCHEME_FORWARD and
 * parses it (analysisScheme); before the shell is ready the link is kept in
 * GApp.pendingSchemeIntent, which the shell resumes once it starts.
 */
class SchemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleScheme(this, intent)
        finish()
    }

    /** The link's `type` query parameter. */
    enum class SchemeType(val type: String) {
        DYNAMIC_DETAIL("dynamic_detail"),
        OPEN_WEB("open_web"),
        GAME_SEARCH_SERVER("game_search_server")
    }

    companion object {
        fun handleScheme(activity: Activity, intent: Intent?) {
            if (intent?.data == null) return
            if (GApp.isAppReady) {
                LiveEventBus.get<Intent>("BUS_KEY_SCHEME_FORWARD").post(intent)
            } else {
                GApp.pendingSchemeIntent = intent
                if (activity is SchemeActivity) activity.startActivity(Intent(activity, WelcomeActivity::class.java))
            }
        }
    }
}

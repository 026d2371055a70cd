/*
 * The companion's start packs the address and the local flag into the intent, and onCreate reads
 * them back and starts playback at once. onPause, onResume and onDestroy then pause, resume and
 * release the player in step with the screen's lifecycle.
 */
package com.galrodex.zaldador.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galrodex.zaldador.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Plays one video over the whole screen: a post's video, a web page's video, or a picked file
 * before it is published (isLocal, which is played from the file without caching).
 */
class VideoPlayActivity : AppCompatActivity() {

    private lateinit var player: StandardGSYVideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)
        player = findViewById(R.id.video_player)
        player.backButton.setOnClickListener { finish() }
        // A missing url becomes the empty string. The second argument of GSY setUp turns caching
        // on, so it is true unless the caller marked the video local. The title is left empty.
        player.setUp(intent.getStringExtra(KEY_URL) ?: "", !intent.getBooleanExtra(KEY_IS_LOCAL, false), "")
        player.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume(false)
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy tears the activity down.
        player.release()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "KEY_URL"
        private const val KEY_IS_LOCAL = "KEY_IS_LOCAL"

        fun start(context: Context, url: String?, isLocal: Boolean = false) {
            val intent = Intent(context, VideoPlayActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_IS_LOCAL, isLocal)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as the application, and throws without it.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

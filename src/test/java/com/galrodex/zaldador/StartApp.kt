/*
 * Runs the app's welcome screen under Robolectric against a local Backend, lets the main looper
 * settle, then records what is on screen. The window used is the latest dialog if it is showing,
 * otherwise the activity's decor view. It is drawn into a PNG and walked into an indented text
 * tree of the visible views, and both are written under target/start and printed. The backend is
 * stopped in the finally block, so a failure while drawing or writing still shuts it down.
 */
package com.galrodex.zaldador

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.zaldador.ui.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start (README): the app on Robolectric against the backend stand-in. It starts the backend,
 * points the app's base URL at it, creates GApp and the launcher activity, and saves a screenshot
 * and the view tree of what shows in target/start/. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = Backend()
        // Port 0 lets the backend take a free port. The returned base URL has to be set before the
        // activity is built so that its first requests reach this backend.
        NetworkUtil.setBaseUrl(backend.start(0))
        try {
            val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            // Fifty rounds of idling with 20 ms sleeps give work finished on other threads about a
            // second to post back to the main thread and render.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
                ?: activity.window.decorView
            val out = File("target/start").apply { mkdirs() }
            // A root that was never laid out reports 0, so the bitmap falls back to 1080 by 1920
            // pixels.
            val width = root.width.takeIf { it > 0 } ?: 1080
            val height = root.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val tree = StringBuilder()
            dump(root, 0, tree)
            File(out, "views.txt").writeText(tree.toString())
            println(tree)
            println("screenshot: " + File(out, "screen.png").absolutePath)
        } finally {
            backend.stop()
        }
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        // A hidden or gone view is left out of the tree, together with all its children.
        if (view.visibility != View.VISIBLE) return
        // An id with no resource entry name makes the lookup throw. The view is then printed
        // without a name instead of ending the dump.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        id?.let { out.append(" #").append(it) }
        (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { out.append(" \"").append(it).append('"') }
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}

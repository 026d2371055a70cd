/*
 * Tests AddServerActivity on a phone-sized screen set by the qualifiers. The first test fills in
 * the name, avatar and template, taps next, checks the stored server once the choiceDefaultChannel
 * dialog shows, then picks a channel and checks the result. The second test removes the picked
 * file before next, so the avatar upload fails.
 */
package com.galrodex.zaldador.ui.server

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * On a phone's screen: a server is created from its name, avatar and template (the guild's, second in the
 * row), then the channel it opens on is picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AddServerActivityTest {
    @get:Rule
    val app = AppTestRule()

    private fun pickAvatar(activity: AddServerActivity): File {
        // Writes a small temp png, which is enough for a picked file with a real path.
        val png = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia.generateLocalMedia(png.path, "image/png").apply { realPath = png.path; fileName = png.name }
        // Delivers the pick through onActivityResult with request 10084 and RESULT_OK, with the
        // media packed by PictureSelector.putIntentResult.
        shadowOf(activity).callOnActivityResult(10084, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // The file is returned so that a caller can delete it and make the upload fail.
        return png
    }

    @Test
    fun createServerAndPickItsChannel() {
        val activity = Robolectric.buildActivity(AddServerActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_circle_name).setText("Raiders")
        pickAvatar(activity)
        // Child 1 of the template row is the second template, stored below as template_type 2.
        tapAsUser(activity.findViewById<RecyclerView>(R.id.rv_service_type).getChildAt(1))
        tapAsUser(activity.mDatabind.tvNext)
        app.until { activity.supportFragmentManager.findFragmentByTag("choiceDefaultChannel")?.view != null }

        val server = app.backend.store.table(Store.CIRCLES).first("name", "Raiders")
        assertEquals(app.uid, server["owner"])
        assertTrue((server["avatar"] as String).isNotEmpty())
        assertEquals(2, server["template_type"])
        val dialog = activity.supportFragmentManager.findFragmentByTag("choiceDefaultChannel")!!
        tapAsUser(dialog.requireView().findViewById<LinearLayout>(R.id.ll_channels_layout).getChildAt(0))
        assertTrue(activity.isFinishing)
        // The result code must be 10002, and the result intent must carry the new server's id in
        // CREATE_CIRCLE_ID.
        assertEquals(10002, shadowOf(activity).resultCode)
        assertEquals(server["id"], shadowOf(activity).resultIntent.getStringExtra("CREATE_CIRCLE_ID"))
    }

    /** An avatar that fails to upload ends the loading, with the network error told, and creates no server. */
    @Test
    fun failedAvatarUploadEndsTheLoading() {
        val activity = Robolectric.buildActivity(AddServerActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_circle_name).setText("Raiders")
        // Deleting the file after the pick leaves the activity a path that has nothing to upload.
        pickAvatar(activity).delete()
        tapAsUser(activity.mDatabind.tvNext)
        // The toast marks the end of the failed attempt, so the dialog and the store are checked
        // only after it appears.
        app.until { ShadowToast.getLatestToast() != null }

        // The loading dialog must be dismissed, not left showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // No server row may exist, since creation must stop when the upload fails.
        assertTrue(app.backend.store.table(Store.CIRCLES).all().isEmpty())
    }
}

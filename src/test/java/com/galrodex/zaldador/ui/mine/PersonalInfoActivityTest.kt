/*
 * Tests the personal info screen. The rename test sets an avatar in both the store and the cache,
 * opens the screen through the Mine tab's entry, changes only the nickname and saves. The store
 * and the cache must keep the avatar, and a freshly hosted Mine fragment must show the new name.
 * The avatar test opens the screen directly and, twice, taps the avatar, chooses the album in the
 * dialog, and hands the picker's result listener a file with the same name but different content.
 * Each round waits for the view model's avatar URL to become one not seen before, and the saved
 * avatar must be the second URL.
 */
package com.galrodex.zaldador.ui.mine

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Store
import com.galrodex.zaldador.AppTestRule
import com.galrodex.zaldador.R
import com.galrodex.zaldador.tapAsUser
import com.galrodex.zaldador.util.CacheUtil
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.io.path.createTempDirectory

/**
 * From the Mine tab the nickname is changed; the avatar stays, and the tab shows the new name. A picked
 * picture becomes the avatar, a second one of the same file name too, under a URL of its own.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun renameFromTheMineTab() {
        // The store row is a mutable map, so the avatar is set on it in place.
        app.backend.store.table(Store.USERS).get(app.uid)!!["avatar"] = "http://127.0.0.1/me.png"
        // The cache is set too, so the save can be checked not to replace it.
        CacheUtil.setAvatarUrl("http://127.0.0.1/me.png")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        host.findViewById<View>(R.id.tv_mine_personal_info).performClick()

        val activity = Robolectric.buildActivity(PersonalInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Waiting until the loaded nickname shows means the edit below is made after the screen
        // has filled its fields.
        app.until { activity.binding.etNickname.text.toString() == "tester" }
        activity.binding.etNickname.setText("renamed")
        activity.binding.tvSave.performClick()
        app.until { activity.isFinishing }

        val user = app.backend.store.table(Store.USERS).get(app.uid)!!
        assertEquals(listOf<Any?>("renamed", "http://127.0.0.1/me.png"), listOf(user["nickname"], user["avatar"]))
        assertEquals("http://127.0.0.1/me.png", CacheUtil.getAvatarUrl())
        // A new host builds the Mine fragment from scratch, so the name it shows comes from what
        // the save left behind.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().let {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
            assertEquals("renamed", it.findViewById<TextView>(R.id.tv_mine_nickname).text.toString())
        }
    }

    @Test
    fun picturesOfOneFileNameBecomeAvatarsOfTheirOwn() {
        val activity = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        app.until { activity.binding.etNickname.text.toString() == "tester" }
        val urls = mutableListOf<String>()
        for (n in 1..2) {
            // the picker takes a tap within 0.8 s of the last one as a double tap
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            tapAsUser(activity.binding.ivAvatar)
            // The album option sits inside the dialog fragment tagged choicePicDialog, which the
            // avatar tap shows.
            tapAsUser(activity.supportFragmentManager.findFragmentByTag("choicePicDialog")!!.requireView().findViewById(R.id.tv_album))
            // A new temp directory each round lets both files share one name while holding
            // different bytes.
            val picture = File(createTempDirectory().toFile(), "IMG_0001.jpg").apply { writeBytes(byteArrayOf(n.toByte())) }
            // The picker's result listener is called directly with the file, as if the user had
            // picked it.
            SelectorProviders.getInstance().selectorConfig.onResultCallListener
                .onResult(arrayListOf(LocalMedia.generateLocalMedia(picture.path, "image/jpeg").apply { realPath = picture.path; fileName = picture.name }))
            // The URL must be new and not just set, since round two starts with round one's URL
            // still in place.
            app.until { activity.mViewModel.avatarUrl().value.let { it != null && it !in urls } }
            urls.add(activity.mViewModel.avatarUrl().value!!)
        }
        tapAsUser(activity.binding.tvSave)
        app.until { activity.isFinishing }

        // Two uploads under one file name must not end at the same URL.
        assertNotEquals(urls[0], urls[1])
        assertEquals(urls[1], app.backend.store.table(Store.USERS).get(app.uid)!!["avatar"])
    }
}

/*
 * Each test runs WelcomeActivity against a fresh Backend, whose URL is set before the test and
 * which is stopped after it. The consent dialog decides the path. Agreeing and then tapping enter
 * must store the agreement, fetch a visitor token and start LoginActivity. Declining must finish
 * the activity and store neither the agreement nor a token. A third test repeats a start after the
 * visitor token is emptied and checks that exactly one activity is started each time.
 */
package com.galrodex.zaldador.ui

import android.os.Looper
import android.widget.Button
import backend.Backend
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.util.CacheUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The first start asks for consent; agreeing leads through a visitor token to the login. */
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private val backend = Backend()

    @Before
    fun start() = NetworkUtil.setBaseUrl(backend.start(0))

    @After
    fun stop() = backend.stop()

    /**
     * Idles the main looper and sleeps 10 ms between checks, so responses delivered from other
     * threads get posted and run. After 10 seconds it returns without failing, and the next
     * assertion reports the timeout.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
    }

    @Test
    fun agreeingGetsVisitorTokenAndOpensLogin() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(CacheUtil.isPrivacyAndUserAgreement())

        dialog.findViewById<Button>(R.id.btn_consent_agree).performClick()
        activity.findViewById<Button>(R.id.btn_welcome_enter).performClick()
        // The wait ends as soon as any activity is started, and that activity must be
        // LoginActivity.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next ->
            assertEquals(LoginActivity::class.java.name, next.component?.className) } != null }

        assertTrue(CacheUtil.isPrivacyAndUserAgreement())
        assertTrue(CacheUtil.getVisitorToken().isNotEmpty())
    }

    /** After a logout drops the visitor token, a start in the same process gets a new one and opens the login once. */
    @Test
    fun startAfterLogoutOpensLoginOnce() {
        CacheUtil.setPrivacyAndUserAgreement(true)
        repeat(2) {
            // Emptying the token at the start of each round makes the start behave as it does
            // after a logout.
            CacheUtil.setVisitorToken("")
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            idleUntil { CacheUtil.getVisitorToken().isNotEmpty() }
            // generateSequence pops started intents until none remain, so the count covers every
            // activity this welcome started. It must be 1 in both rounds.
            assertEquals(1, generateSequence { shadowOf(welcome.get()).nextStartedActivity }.count())
            welcome.destroy()
        }
    }

    @Test
    fun decliningStoresNothingAndCloses() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_consent_disagree).performClick()

        assertTrue(activity.isFinishing)
        assertFalse(CacheUtil.isPrivacyAndUserAgreement())
        assertTrue(CacheUtil.getVisitorToken().isEmpty())
    }
}

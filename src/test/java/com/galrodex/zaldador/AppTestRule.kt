package com.galrodex.zaldador

import android.os.Looper
import android.util.SparseLongArray
import backend.Backend
import backend.Store
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.util.CacheUtil
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.rules.ExternalResource
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in for a test, points the app's base URL at it, and gives the app a
 * user who accepted the agreements and is logged in (a row in the backend's users and its token).
 */
class AppTestRule : ExternalResource() {
    val backend = Backend()
    lateinit var uid: String

    override fun before() {
        // The app's statics outlive a test, as tests share one process: GApp's maps by server id start
        // empty as in a new process (every test's backend numbers its servers from 1), and so do
        // ClickUtils' and the picture picker's last taps, since every test's clock starts over.
        GApp.privilegeMap.clear()
        GApp.getCircleHighestOrderMap().clear()
        GApp.getReleaseModeMap().clear()
        GApp.banTalkEndTimes.clear()
        (ClickUtils::class.java.getDeclaredField("lastClicks").apply { isAccessible = true }.get(null) as SparseLongArray).clear()
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        NetworkUtil.setBaseUrl(backend.start(0))
        val user = backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("phone" to "13800000000", "nickname" to "tester"))
        uid = user["id"] as String
        CacheUtil.setPrivacyAndUserAgreement(true)
        CacheUtil.setUid(uid)
        CacheUtil.setToken(backend.store.issueToken(uid))
    }

    override fun after() = backend.stop()

    /**
     * Runs the main looper until the condition holds (the app's requests answer on it), for at most 10 s;
     * its clock moves on with the time waited, so layout frames and delayed posts run as on a device.
     */
    fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}

package com.galrodex.zaldador

import android.os.Looper
import android.util.SparseLongArray
import backend.Backend
import backend.Store
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.zaldador.util.CacheUtil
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
        GApp.privilegeMap.clear() // the app's statics outlive a test: another test's server may have the same id
        NetworkUtil.setBaseUrl(backend.start(0))
        val user = backend.store.table(Store.USERS).insert(linkedMapOf<String, Any>("phone" to "13800000000", "nickname" to "tester"))
        uid = user["id"] as String
        // GApp's per-server state lives as long as the test JVM; a started app knows none yet
        GApp.privilegeMap.clear()
        CacheUtil.setPrivacyAndUserAgreement(true)
        CacheUtil.setUid(uid)
        CacheUtil.setToken(backend.store.issueToken(uid))
        // ClickUtils keeps each view id's last tap for the whole run while every test's clock starts
        // over, so a tap in one test would count as too fast in the next.
        (ClickUtils::class.java.getDeclaredField("lastClicks").apply { isAccessible = true }.get(null) as SparseLongArray).clear()
        // So do the privileges of the servers a test opened, kept by server id, which the next test's servers reuse.
        GApp.privilegeMap.clear()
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

/*
 * The test registers a forever observer on the pay-result bus key, writes a WeChat PayResp with
 * errCode -2 into intent extras through the SDK's toBundle, and starts WXPayEntryActivity with
 * that intent. It idles the main looper, then checks the bean the activity posted and that the
 * activity finished.
 */
package com.galrodex.zaldador.wxapi

import android.content.Intent
import android.os.Bundle
import com.galrodex.model.bean.PayType
import com.galrodex.model.bean.local.PayResultBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The pay response WeChat sends back is posted to the app with its code and the WeChat pay type. */
@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @Test
    fun payResponseIsPosted() {
        var result: PayResultBean? = null
        LiveEventBus.get("BUS_KEY_PAY_RESULT", PayResultBean::class.java).observeForever { result = it }
        val extras = Bundle().also { PayResp().apply { errCode = -2 }.toBundle(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        // Runs pending main-thread work, including the bus delivery to the observer, before
        // asserting.
        ShadowLooper.idleMainLooper()

        assertEquals(PayResultBean(-2, PayType.PayType_WX.value), result)
        assertEquals(true, activity.isFinishing)
    }
}

package com.galrodex.zaldador.wxapi

import com.galrodex.model.bean.PayType
import com.galrodex.model.bean.local.PayResultBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Job 18: WeChat's pay response is posted to the app with its code and the WeChat pay type; a cancel tells the user. */
@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @Test
    fun payResponseIsPosted() {
        var result: PayResultBean? = null
        LiveEventBus.get("BUS_KEY_PAY_RESULT", PayResultBean::class.java).observeForever { result = it }
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        activity.onResp(PayResp().apply { errCode = -2 })
        ShadowLooper.idleMainLooper()

        assertEquals(PayResultBean(-2, PayType.PayType_WX.value), result)
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast())
        assertEquals(true, activity.isFinishing)
    }
}

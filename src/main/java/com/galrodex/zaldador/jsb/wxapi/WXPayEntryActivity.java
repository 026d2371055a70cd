/*
 * Receives WeChat SDK callbacks. Each incoming intent, whether the activity is new or reused, goes
 * to the IWXAPI handler, which calls back onResp. onResp logs the response, broadcasts pay
 * responses on the event bus under BUS_KEY_PAY_RESULT, and always closes the activity.
 */
package com.galrodex.zaldador.jsb.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.galrodex.zaldador.constant.PlatformConstant;
import com.galrodex.model.bean.PayType;
import com.galrodex.model.bean.local.PayResultBean;
import com.galrodex.mvvm.util.DkLogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity {

    /**
     * Set in onCreate. onNewIntent uses it without a null check, so it relies on onCreate having
     * run first.
     */
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, PlatformConstant.INSTANCE.getWxAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent rather than the one that first started the
        // activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp errCode = " + baseResp.errCode);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp errStr = " + baseResp.errStr);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp transaction = " + baseResp.transaction);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp openId = " + baseResp.openId);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity", "wx_pay_resp getType = " + baseResp.getType());
        // type 5 is a pay response
        if (baseResp.getType() == 5) {
            // Subscribers get the raw errCode plus the WeChat pay type value, so they decide
            // success or failure.
            LiveEventBus.get("BUS_KEY_PAY_RESULT").post(new PayResultBean(baseResp.errCode, PayType.PayType_WX.getValue()));
        }
        // -2: user cancelled
        if(baseResp.errCode==-2)
        {
            ToastUtils.showShort( "充值失败" );
        }
        // Runs for every response type, so the activity never outlives one callback.
        finish();
    }
}

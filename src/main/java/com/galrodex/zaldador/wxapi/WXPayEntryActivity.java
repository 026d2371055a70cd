/*
 * Receives WeChat's payment callback and forwards the result into the app. onCreate and
 * onNewIntent both hand the delivered intent to an IWXAPI built with the app's WeChat id, and that
 * API calls back onResp. A pay-type response is posted on the "BUS_KEY_PAY_RESULT" event bus with
 * its error code and the WeChat pay type. The activity always finishes after a response, so it has
 * no screen of its own.
 */
package com.galrodex.zaldador.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.galrodex.zaldador.constant.PlatformConstant;
import com.galrodex.model.bean.PayType;
import com.galrodex.model.bean.local.PayResultBean;
import com.galrodex.mvvm.util.DkLogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXPayEntryActivity extends WXCallbackActivity {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // wxApi is created here, so onNewIntent relies on onCreate having run first.
        wxApi = WXAPIFactory.createWXAPI(this, PlatformConstant.INSTANCE.getWxAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback, and the same intent is then
        // handed to wxApi.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        DkLogUtils.INSTANCE.log("WXPayEntryActivity","wx_pay_resp errCode = " + baseResp.errCode);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity","wx_pay_resp errStr = " +baseResp.errStr);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity","wx_pay_resp transaction = " +baseResp.transaction);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity","wx_pay_resp openId = " +baseResp.openId);
        DkLogUtils.INSTANCE.log("WXPayEntryActivity","wx_pay_resp getType = " +baseResp.getType());

        // Only pay responses reach the bus. Other response types are just logged before finishing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LiveEventBus.get("BUS_KEY_PAY_RESULT").post(new PayResultBean(baseResp.errCode, PayType.PayType_WX.getValue()));
        }

        // Only errCode -2 brings up the toast, and that check does not depend on the response
        // type. Other codes finish without a message here.
        if(baseResp.errCode == -2) {
            ToastUtils.showShort("充值失败");
        }
        finish();
    }
}

// Stand-in for the WeChat open SDK (see constants/ConstantsAPI): a request WeChat hands the app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}

// Stand-in for the WeChat open SDK (see constants/ConstantsAPI): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    /** Hands the response an intent from WeChat carries to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

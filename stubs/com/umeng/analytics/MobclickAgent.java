// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common). The served AAR fails to load
// under Robolectric (VerifyError), and analytics is not rebuilt: an event is sent nowhere and only
// written, with its properties, to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", eventId + " " + map);
    }
}

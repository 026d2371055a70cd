// Stand-in for Umeng APM's UMCrash (com.umeng.umsdk:apm). The served AAR fails to load under
// Robolectric (VerifyError), and crash reporting is not rebuilt: a custom log is sent nowhere and
// only written to the log.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String type, String content) {
        Log.i("UMCrash", type + ": " + content);
    }
}

// Stand-in for Umeng share's sign-in with WeChat and QQ (not served here, and a sign-in service is
// not rebuilt): there is no WeChat or QQ app on the device, so the account each one is signed in
// with is what signIn names (a test, or a shell that runs the app). getPlatformInfo hands that
// account's authorisation and profile to the listener, or an error when no account is signed in.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action getPlatformInfo reports to the listener. */
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new HashMap<>();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The account the platform's app is signed in with (openid, name, iconurl, gender, ...); null signs it out. */
    public static synchronized void signIn(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) ACCOUNTS.remove(platform);
        else ACCOUNTS.put(platform, new HashMap<>(account));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> account;
        synchronized (UMShareAPI.class) {
            account = ACCOUNTS.get(platform);
        }
        listener.onStart(platform);
        Map<String, String> data = account == null ? null : new HashMap<>(account);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data == null) listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("未登录" + platform));
            else listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }
}

// Stand-in for TUIKit's TUILogin (TUIKit isn't served): logs a user in to the in-memory IM
// stand-in (V2TIMManager) and keeps the application context for the other stand-ins.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static Context appContext;
    private static int sdkAppId;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        appContext = context.getApplicationContext();
        TUILogin.sdkAppId = sdkAppId;
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(null);
        if (callback != null) callback.onSuccess();
    }

    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    /** The context given at login; before any login, the running application. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return appContext;
    }
}

// Stand-in for TUIKit's TUICore: starts a TUIKit page by its name. The TUIKit pages themselves
// (forward chat and the like) are not part of this stand-in, so an unknown name is only logged.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TUICore {
    private static final Map<String, Class<?>> pages = new HashMap<>();

    public static void registerActivity(String name, Class<?> activity) {
        pages.put(name, activity);
    }

    public static void startActivity(String activityName, Bundle param) {
        Class<?> page = pages.get(activityName);
        Context context = TUILogin.getAppContext();
        if (page == null || context == null) {
            Log.w("TUICore", "no page " + activityName);
            return;
        }
        Intent intent = new Intent(context, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) intent.putExtras(param);
        context.startActivity(intent);
    }
}

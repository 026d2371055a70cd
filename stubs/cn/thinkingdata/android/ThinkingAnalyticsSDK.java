// Stand-in for the ThinkingData analytics SDK, not served here and not rebuilt: one instance per
// project id keeping the account, a distinct id and the super properties; track() sends nothing
// and only writes the event, with the properties merged in, to the log.
package cn.thinkingdata.android;

import android.util.Log;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the real SDK, which uploads events whether or not its log switch is on, this stub's
 * track() drops every event unless enableTrackLog(true) was called first. enableAutoTrack and
 * setJsBridge have empty bodies, so no automatic install, start, end or crash events are recorded
 * and web views get no bridge.
 */
public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_CRASH }

    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();
    private static boolean trackLog;

    private final String distinctId = UUID.randomUUID().toString();
    private final JSONObject superProperties = new JSONObject();
    private DynamicSuperPropertiesTracker dynamicTracker;
    private String accountId;

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = INSTANCES.get(config.appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK();
            INSTANCES.put(config.appId, sdk);
        }
        return sdk;
    }

    public void login(String accountId) {
        this.accountId = accountId;
    }

    public void logout() {
        accountId = null;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void enableAutoTrack(List<AutoTrackEventType> events) {
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        try {
            merge(properties, superProperties);
        } catch (JSONException e) {
            Log.w("ThinkingAnalytics", e);
        }
    }

    public synchronized void unsetSuperProperty(String key) {
        superProperties.remove(key);
    }

    public void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        dynamicTracker = tracker;
    }

    public void setJsBridge(WebView webView) {
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (!trackLog) return;
        try {
            JSONObject event = new JSONObject();
            merge(superProperties, event);
            if (dynamicTracker != null) merge(dynamicTracker.getDynamicSuperProperties(), event);
            merge(properties, event);
            Log.i("ThinkingAnalytics", eventName + " account=" + accountId + " distinct=" + distinctId + " " + event);
        } catch (JSONException e) {
            Log.w("ThinkingAnalytics", e);
        }
    }

    private static void merge(JSONObject from, JSONObject into) throws JSONException {
        if (from == null) return;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            into.put(key, from.get(key));
        }
    }
}

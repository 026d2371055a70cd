// Stand-in for the Tencent COS SDK's CosXmlService (cos-android, not served here): holds the config
// the transfers use.
package com.tencent.cos.xml;

import android.content.Context;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config) {
        this.context = context;
        this.config = config;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }
}

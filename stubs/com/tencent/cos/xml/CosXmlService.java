// Stand-in for the Tencent COS SDK's CosXmlService (cos-android, not served here): holds the config
// the transfers use.
package com.tencent.cos.xml;

public class CosXmlService {
    private final CosXmlServiceConfig config;

    public CosXmlService(CosXmlServiceConfig config) {
        this.config = config;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }
}

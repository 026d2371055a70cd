// Stand-in for the Tencent COS SDK's CosXmlServiceConfig (cos-android, not served here): where
// objects are put; here an HTTP URL on the backend stand-in, not a COS bucket host.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String endpoint;

    private CosXmlServiceConfig(Builder builder) {
        endpoint = builder.endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public static class Builder {
        private String endpoint;

        /** Base URL the object keys are appended to, e.g. http://127.0.0.1:8080/cos. */
        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}

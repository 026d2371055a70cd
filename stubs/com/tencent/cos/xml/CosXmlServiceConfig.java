// Stand-in for the Tencent COS SDK's CosXmlServiceConfig (cos-android, not served here): the region
// and the endpoint that objects are put to; here the endpoint is an HTTP URL on the backend
// stand-in, not a COS bucket host.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final String endpoint;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        endpoint = builder.endpoint;
    }

    public String getRegion() {
        return region;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public static class Builder {
        private String region;
        private String endpoint;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /** Base URL the object keys are appended to, e.g. http://127.0.0.1:8080/cos/bucket. */
        public Builder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}

// Stand-in for the Tencent COS SDK's CosXmlResult (cos-android, not served here): the HTTP status
// and the URL the stored object is served at.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}

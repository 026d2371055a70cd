// Stand-in for the Tencent COS SDK's CosXmlResultListener (cos-android, not served here); exactly
// one of the two exceptions of onFail is non-null.
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;

public interface CosXmlResultListener {
    void onSuccess(CosXmlResult result);

    void onFail(CosXmlClientException clientException, CosXmlServiceException serviceException);
}

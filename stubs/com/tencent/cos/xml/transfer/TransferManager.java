// Stand-in for the Tencent COS SDK's TransferManager (cos-android, not served here): starts uploads.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service) {
        this.service = service;
    }

    /** Puts the file at srcPath under cosPath; the task runs once its listeners are set. */
    public COSXMLUploadTask upload(String cosPath, String srcPath) {
        return new COSXMLUploadTask(service.getConfig().getEndpoint(), cosPath, srcPath);
    }
}

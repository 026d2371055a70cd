// Stand-in for the Tencent COS SDK's COSXMLUploadTask (cos-android, not served here): sends the
// file's bytes with an HTTP PUT to <endpoint>/<cosPath> on a worker thread, reporting progress, and
// answers with the URL the object is then served at (the same URL, by GET).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the whole file as one PUT, where the SDK uploads large files in parts.
 */
public class COSXMLUploadTask {
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final String url;
    private final String srcPath;
    private CosXmlProgressListener progressListener;
    private volatile boolean canceled;

    COSXMLUploadTask(String endpoint, String cosPath, String srcPath) {
        this.url = endpoint.replaceAll("/+$", "") + "/" + cosPath.replaceAll("^/+", "");
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    /** Starts the upload; the listener hears the outcome on the worker thread. */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        // Setting the listener is what starts the upload here, one new thread per call; in the SDK
        // the transfer manager starts the task and this only registers the listener.
        new Thread(() -> run(listener), "cos-upload").start();
    }

    public void cancel() {
        canceled = true;
    }

    private void run(CosXmlResultListener listener) {
        File file = new File(srcPath);
        HttpURLConnection connection = null;
        try (InputStream in = new FileInputStream(file)) {
            long total = file.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            long sent = 0;
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (canceled) throw new IOException("canceled");
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progressListener != null) progressListener.onProgress(sent, total);
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                listener.onFail(null, new CosXmlServiceException(code, connection.getResponseMessage()));
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.httpCode = code;
            result.accessUrl = url;
            listener.onSuccess(result);
        } catch (IOException e) {
            listener.onFail(new CosXmlClientException(-1, e.getMessage(), e), null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}

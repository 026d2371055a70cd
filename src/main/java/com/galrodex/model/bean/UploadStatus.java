package com.galrodex.model.bean;

/**
 * The upload state of one media item of a dynamic.
 */
public enum UploadStatus {
    DEFAULT(0),
    UPLOADING(1),
    UPLOAD_SUCCESS(2),
    UPLOAD_FAIL(3),
    UPLOAD_SUCCESS_BUT_PUBLISH_FAIL(4);

    private final int status;

    UploadStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

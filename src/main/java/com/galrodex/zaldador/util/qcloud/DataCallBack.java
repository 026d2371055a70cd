/*
 * Result of an upload (or another request) handed back to a caller. Callers of different versions
 * name the failure onError, onFailed or onFail; each overrides the one it uses and the others stay
 * empty, so a failure is told to all three names. Progress is optional.
 */
package com.galrodex.zaldador.util.qcloud;

import com.galrodex.model.bean.UploadImgBean;

public interface DataCallBack<T> {
    void onSuccess(T data);

    default void onProgress(long complete, long target, UploadImgBean bean) {
    }

    default void onError(int code, String msg) {
    }

    default void onFailed(int code, String msg) {
    }

    default void onFail(int code, String msg) {
    }
}

// Stand-in for TUIKit's IUIKitCallback: the result of a chat operation (send, load, ...).
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface IUIKitCallback<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}

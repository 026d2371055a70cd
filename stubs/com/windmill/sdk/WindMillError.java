// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: an error code with its message.
package com.windmill.sdk;

public class WindMillError {
    public static final WindMillError ERROR_AD_LOAD_FAIL_LOADING = new WindMillError(600101, "ad is loading");
    public static final WindMillError ERROR_AD_NOT_READY = new WindMillError(600102, "ad is not ready");

    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindMillError{" + errorCode + ", " + message + "}";
    }
}

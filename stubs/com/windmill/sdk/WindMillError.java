// Stand-in for the WindMill (ToBid) SDK's error (com.windmill.sdk.WindMillError).
package com.windmill.sdk;

public class WindMillError {
    public static final WindMillError ERROR_NOT_INIT = new WindMillError(600000, "SDK not initialised");
    public static final WindMillError ERROR_PLACEMENT_EMPTY = new WindMillError(600001, "placement id is empty");
    public static final WindMillError ERROR_NOT_READY = new WindMillError(600002, "ad not ready");
    public static final WindMillError ERROR_ACTIVITY = new WindMillError(600003, "activity is finishing");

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

// Stand-in for the Sigmob SDK's error (com.sigmob.windad.WindAdError).
package com.sigmob.windad;

public class WindAdError {
    public static final WindAdError ERROR_PLACEMENT_EMPTY = new WindAdError(500001, "placement id is empty");

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}

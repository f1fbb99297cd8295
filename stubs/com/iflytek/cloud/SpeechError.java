package com.iflytek.cloud;

/**
 * Stand-in for iFlytek MSC's SpeechError: an error code and its description.
 */
public class SpeechError extends Exception {
    /** The engine heard no speech. */
    public static final int ERROR_NO_SPEECH = 10118;

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean includeCode) {
        return includeCode ? description + " (error code: " + errorCode + ")" : description;
    }
}

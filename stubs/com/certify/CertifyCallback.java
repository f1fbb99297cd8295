package com.certify;

/**
 * Stand-in for the in-house certify module's CertifyCallback: the outcome of a face / real-name
 * check.
 */
public interface CertifyCallback {
    void onFinish(boolean isCanceled, boolean isPassed, int errorCode);
}

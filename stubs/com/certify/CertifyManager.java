package com.certify;

/**
 * Stand-in for the in-house certify module (the face / real-name check runs in the Alipay app
 * against its server, which aren't here). It keeps the app's callback; onCertifyFinished is where
 * a finished check hands over its outcome, so the app's own code goes on to ask its backend.
 */
public class CertifyManager {
    private static final CertifyManager INSTANCE = new CertifyManager();
    private CertifyCallback callback;

    public static CertifyManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(CertifyCallback callback) {
        this.callback = callback;
    }

    public void onCertifyFinished(boolean isCanceled, boolean isPassed, int errorCode) {
        if (callback != null) {
            callback.onFinish(isCanceled, isPassed, errorCode);
        }
    }
}

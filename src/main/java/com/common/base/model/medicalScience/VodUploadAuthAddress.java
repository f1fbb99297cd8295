/*
 * Serializable holder of a request id, upload auth, upload address and video id.
 */
package com.common.base.model.medicalScience;

import java.io.Serializable;

public class VodUploadAuthAddress implements Serializable {
    private String requestId;
    private String uploadAuth;
    private String uploadAddress;
    private String videoId;

    public String getRequestId() {
        return requestId;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Only requestId and uploadAuth have setters; uploadAddress and videoId change only through
     * field access such as deserialization, and they read null until then.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }
}

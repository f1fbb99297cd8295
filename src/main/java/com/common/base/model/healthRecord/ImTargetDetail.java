/*
 * Exposes a single read-only imUserId; no setter or constructor in this class assigns it.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class ImTargetDetail implements Serializable {
    private String imUserId;

    public String getImUserId() {
        return imUserId;
    }
}

/*
 * Carries a consultantId that can be set but not read back, since no getter exists.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class RelationBody implements Serializable {
    private String consultantId;

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }
}

/*
 * Holds one tag string, set only through the constructor and read through getTag; the no-argument
 * form leaves it null.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class HealthRecordTag implements Serializable {
    private String tag;

    public String getTag() {
        return tag;
    }

    public HealthRecordTag() {
    }

    public HealthRecordTag(String tag) {
        this.tag = tag;
    }
}

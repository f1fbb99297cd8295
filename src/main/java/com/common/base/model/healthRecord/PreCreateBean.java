/*
 * Exposes a single read-only flag, which is false unless it is set when the object is filled.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class PreCreateBean implements Serializable {
    private boolean needProvidePersonalInfo;

    public boolean isNeedProvidePersonalInfo() {
        return needProvidePersonalInfo;
    }
}

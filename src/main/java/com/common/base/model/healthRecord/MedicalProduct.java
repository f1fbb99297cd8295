/*
 * Carries the fields found across the Medicines nested beans plus an isActivity flag, all public
 * and unchecked.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class MedicalProduct implements Serializable {
    public boolean isActivity;
    public String id;
    public String medicineSource;
    public String name;
    public String nativeUrl;
    public String url;
    public String userId;
}

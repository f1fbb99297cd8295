/*
 * Serializable medicine summary. recentUseMedicines entries carry a name, an int day, a sourceType
 * and a sourceId, and previousMedicines holds plain strings.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;
import java.util.List;

public class PatientInfoProductInfo implements Serializable {
    public List<PatientInfoProductInfo.RecentUseMedicinesBean> recentUseMedicines;
    public List<String> previousMedicines;

    public static class RecentUseMedicinesBean implements Serializable {
        public String name;
        public int day;
        public String sourceType;
        public String sourceId;
    }
}

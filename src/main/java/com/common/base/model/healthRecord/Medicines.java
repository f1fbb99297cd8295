/*
 * Groups medicine entries into three separately typed lists, any of which may be null when absent.
 * All three nested beans carry medicineSource and name. Only the academic and operation kinds have
 * an id, only the academic kind adds nativeUrl and url, and only the user kind carries userId.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class Medicines implements Serializable {
    public List<Medicines.AcademicMedicinesBean> academicMedicines;
    public List<Medicines.OperationMedicinesBean> operationMedicines;
    public List<Medicines.UserMedicinesBean> userMedicines;

    public static class AcademicMedicinesBean implements Serializable {
        public String id;
        public String medicineSource;
        public String name;
        public String nativeUrl;
        public String url;
    }

    public static class OperationMedicinesBean implements Serializable {
        public String id;
        public String medicineSource;
        public String name;
    }

    public static class UserMedicinesBean implements Serializable {
        public String medicineSource;
        public String name;
        public String userId;
    }
}

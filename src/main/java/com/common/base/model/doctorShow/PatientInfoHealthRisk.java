package com.common.base.model.doctorShow;

import java.io.Serializable;
import java.util.List;

public class PatientInfoHealthRisk implements Serializable {
    public RiskGroup riskGroup;

    public static class RiskGroup implements Serializable {
        public List<?> workAndLife;
        public List<?> knownAllergyResource;
        public List<?> familyCharacter;
        public List<?> environment;
    }
}

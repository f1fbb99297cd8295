/*
 * Serializable wrapper around one RiskGroup, which splits risk factors into four string lists:
 * work and life, known allergy sources, family traits and environment.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;
import java.util.List;

public class PatientInfoHealthRisk implements Serializable {
    public RiskGroup riskGroup;

    public static class RiskGroup implements Serializable {
        public List<String> workAndLife;
        public List<String> knownAllergyResource;
        public List<String> familyCharacter;
        public List<String> environment;
    }
}

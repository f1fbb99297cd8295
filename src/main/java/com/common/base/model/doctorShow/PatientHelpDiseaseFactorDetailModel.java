/*
 * Serializable model with two hint lists: healthDailyHints of HealthDaily and relatedReportHints
 * of RelatedReport. Nested value types cover disease and factor detail.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;
import java.util.List;

public class PatientHelpDiseaseFactorDetailModel implements Serializable {
    public List<HealthDaily> healthDailyHints;
    public List<RelatedReport> relatedReportHints;

    public static class DiseaseInfo implements Serializable {
        public String diseaseDefinition;
    }

    public static class RelatedReport implements Serializable {
        public List<String> attachments;
        public String name;
    }

    /**
     * One measured element whose value, name, type and unit are text, with normalValue holding an
     * InspectionNormalElement min and max pair.
     */
    public static class PatientHelpDiseaseFactorDetail implements Serializable {
        public String dataValue;
        public String elementName;
        public InspectionNormalElement normalValue;
        public String elementType;
        public String elementUnit;
    }

    public static class HealthDaily implements Serializable {
        public List<String> dataValue;
    }
}

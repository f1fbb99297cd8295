/*
 * Groups the inputs of a health assessment as public fields with no logic: a context and user id,
 * lists of symptoms, past diseases, medications and family traits, report ids, and coded
 * inspection values.
 */
package com.common.base.model.cases;

import java.util.List;

/**
 * 健康评估
 */

public class HealthAssessBody {
    public String contextId;
    public String userId;
    public List<String> determinedSymptoms;
    public List<HistoryDisease> historyDiseases;
    public List<HistoryMedication> historyMedications;
    public List<FamilyCharacter> familyCharacters;
    public InspectionReportReference inspectionReportReference;
    public List<InspectionItemData> inspectionItemData;

    public static class HistoryDisease {
        public String name;
    }

    public static class HistoryMedication {
        public String name;
    }

    public static class FamilyCharacter {
        public String name;
    }

    public static class InspectionReportReference {
        public List<Long> reportIds;
    }

    /**
     * Each entry pairs a code with its value, both kept as strings.
     */
    public static class InspectionItemData {
        public String code;
        public String value;
    }
}

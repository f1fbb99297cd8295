/*
 * Serializable disease summary in three lists. warningDisease holds PatientWarningDisease entries.
 * newDisease entries carry a name, a daysAgo count and their source, and historyDisease entries
 * hold only a name.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;
import java.util.List;

public class PatientInfoDiseaseInfo implements Serializable {
    public List<PatientWarningDisease> warningDisease;
    public List<PatientInfoDiseaseInfo.NewDisease> newDisease;
    public List<PatientInfoDiseaseInfo.HistoryDisease> historyDisease;

    public static class NewDisease implements Serializable {
        public String diseaseName;
        public int daysAgo;
        public String sourceType;
        public String resourceId;
    }

    public static class HistoryDisease implements Serializable {
        public String diseaseName;
    }
}

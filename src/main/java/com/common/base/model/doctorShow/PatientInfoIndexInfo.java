/*
 * Serializable summary pairing a list of HealthDailyRecordDTO records with a BmiDTO whose value
 * and description are both Strings.
 */
package com.common.base.model.doctorShow;

import com.common.base.model.healthRecord.HealthDailyRecordDTO;

import java.io.Serializable;
import java.util.List;

public class PatientInfoIndexInfo implements Serializable {
    public List<HealthDailyRecordDTO> dailyRecordDTO;
    public BmiDTO bmiDTO;

    public static class BmiDTO implements Serializable {
        public String value;
        public String valueDesc;
    }
}

package com.common.base.model.doctorShow;

import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import java.util.List;
import java.io.Serializable;

public class PatientInfoIndexInfo implements Serializable {
    public List<HealthDailyRecordDTO> dailyRecordDTO;
    public BmiDTO bmiDTO;

    public static class BmiDTO implements Serializable {
        public String value;
        public String valueDesc;
    }
}

package com.common.base.model.doctorShow;

import java.io.Serializable;

public class PatientInfoIndexInfo implements Serializable {
    public String dailyRecordDTO;
    public String bmiDTO;
}

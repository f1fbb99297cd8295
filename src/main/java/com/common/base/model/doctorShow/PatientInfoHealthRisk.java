package com.common.base.model.doctorShow;

import java.io.Serializable;
import java.util.List;

public class PatientInfoHealthRisk implements Serializable {
    public List<?> riskGroup;
}

package com.common.base.model.medicalScience;

import java.io.Serializable;

public class LiveCurrentData implements Serializable {
    public String status;
    public String watchTimes;
    public String pauseDescription;
}

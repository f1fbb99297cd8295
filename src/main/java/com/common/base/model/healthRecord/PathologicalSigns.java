package com.common.base.model.healthRecord;

import java.io.Serializable;

public class PathologicalSigns implements Serializable {
    public String createTime;
    public String bodyTemperature;
    public String pulseRate;
    public String breathRate;
    public String maxBloodPressure;
    public String minBloodPressure;
}

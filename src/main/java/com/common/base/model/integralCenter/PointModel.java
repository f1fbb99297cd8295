package com.common.base.model.integralCenter;

import java.io.Serializable;

public class PointModel implements Serializable {
    private Float activePoint;
    private String totalPoint;

    public Float getActivePoint() {
        return activePoint;
    }

    public String getTotalPoint() {
        return totalPoint;
    }
}

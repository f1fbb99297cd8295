package com.common.base.model.integralCenter;

import java.io.Serializable;

public class PointModel implements Serializable {
    private String activePoint;
    private String totalPoint;

    public String getActivePoint() {
        return activePoint;
    }

    public String getTotalPoint() {
        return totalPoint;
    }
}

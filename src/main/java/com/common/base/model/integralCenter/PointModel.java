/*
 * Read-only points snapshot; both values are boxed, so either getter may return null.
 */
package com.common.base.model.integralCenter;

import java.io.Serializable;

public class PointModel implements Serializable {
    private Float activePoint;
    private Double totalPoint;

    /**
     * Unboxing a null result throws NullPointerException, so check it before doing arithmetic.
     */
    public Float getActivePoint() {
        return activePoint;
    }

    public Double getTotalPoint() {
        return totalPoint;
    }
}

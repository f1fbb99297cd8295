/*
 * One treatment center search hit, readable both through public fields and through matching
 * getters that return them unchanged. Each operator appears as an OperatorsBean holding only a
 * highlighted name, and globalFlag defaults to false.
 */
package com.common.base.model.treatmentCenter;

import java.io.Serializable;
import java.util.List;

public class SearchTreatmentCenter implements Serializable {
    public String centerImg;
    public String centerNameHighLight;
    public List<OperatorsBean> operators;
    /**
     * The three counts are kept as Strings; nothing here checks that they hold numbers.
     */
    public String countHim3;
    public String countDzj;
    public String countCurrentMember;
    public boolean globalFlag;

    public String getCenterImg() {
        return centerImg;
    }

    public String getCenterNameHighLight() {
        return centerNameHighLight;
    }

    public List<OperatorsBean> getOperators() {
        return operators;
    }

    public String getCountHim3() {
        return countHim3;
    }

    public String getCountDzj() {
        return countDzj;
    }

    public String getCountCurrentMember() {
        return countCurrentMember;
    }

    public boolean isGlobalFlag() {
        return globalFlag;
    }

    public static class OperatorsBean implements Serializable {
        public String nameHighLight;
    }
}

/*
 * Holds one stage's status, period, period unit and PlansBean list, built either with a single
 * default plan or from a Parcel.
 */
package com.common.base.model.cases;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:处方阶段
 */
public class StagesV2Bean implements Serializable  {
    public String status;
    public Double period;
    public String periodUnit;
    public List<PlansBean> plans;


    public StagesV2Bean() {
        plans = new ArrayList<>();
        plans.add(new PlansBean());
    }


    public StagesV2Bean(Parcel in) {
        // A leading byte of 0 marks a null period; any other byte means a double follows.
        if (in.readByte() == 0) {
            period = null;
        } else {
            period = in.readDouble();
        }
        periodUnit = in.readString();
        status = in.readString();
        plans = in.createTypedArrayList(PlansBean.CREATOR);
    }

 }

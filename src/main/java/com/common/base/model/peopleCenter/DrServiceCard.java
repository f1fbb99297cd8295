package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class DrServiceCard implements Serializable {
    public Double balance;
    public String name;
    public String cardNo;
    public String amount;
    public String overdueTime;
}

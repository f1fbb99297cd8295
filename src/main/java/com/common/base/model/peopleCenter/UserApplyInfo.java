package com.common.base.model.peopleCenter;

import java.io.Serializable;

public class UserApplyInfo implements Serializable {
    public String name;
}

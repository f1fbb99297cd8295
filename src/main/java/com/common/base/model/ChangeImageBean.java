package com.common.base.model;

import java.io.Serializable;

public class ChangeImageBean implements Serializable {
    public String changeUrl;
    public int changePosition;

    public String getChangeUrl() {
        return changeUrl;
    }

    public int getChangePosition() {
        return changePosition;
    }
}

package com.common.base.model;

import java.io.Serializable;

public class ChangeImageBean implements Serializable {
    public String changeUrl;
    public String changePosition;

    public String getChangeUrl() {
        return changeUrl;
    }

    public String getChangePosition() {
        return changePosition;
    }
}

package com.common.base.model.doctorShow;

import java.io.Serializable;

public class ConcernsBean implements Serializable {
    public String userId;
}

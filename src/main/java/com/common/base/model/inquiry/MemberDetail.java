package com.common.base.model.inquiry;

import java.io.Serializable;

public class MemberDetail implements Serializable {
    private String userDTO;
    private String relatedStatus;

    public String getUserDTO() {
        return userDTO;
    }

    public String getRelatedStatus() {
        return relatedStatus;
    }
}

/*
 * Serializable applicant record; userId, idNo and certifyKeys are private and have no accessors,
 * while name is public.
 */
package com.common.base.model.peopleCenter;

import java.io.Serializable;
import java.util.List;

public class UserApplyInfo implements Serializable {
    private String userId;
    private String idNo;
    private List<String> certifyKeys;
    public String name;

    public UserApplyInfo() {
    }

    /**
     * The parameter order is userId, name, idNo, certifyKeys; the list is stored without copying.
     */
    public UserApplyInfo(String userId, String name, String idNo, List<String> certifyKeys) {
        this.userId = userId;
        this.name = name;
        this.idNo = idNo;
        this.certifyKeys = certifyKeys;
    }
}

/*
 * Body with birthdate, user name and gender strings. Only setters exist, so nothing in this class
 * reads the values back.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class SelfInfoBody implements Serializable {
    private String birthdate;
    private String userName;
    private String gender;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }
}

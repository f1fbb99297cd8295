/*
 * Bundles age, gender and place, all as strings; with no getters, they are written only by the
 * three-argument constructor.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class HealthTestUser implements Serializable {
    private String age;
    private String gender;
    private String place;

    public HealthTestUser() {
    }

    public HealthTestUser(String age, String gender, String place) {
        this.age = age;
        this.gender = gender;
        this.place = place;
    }
}

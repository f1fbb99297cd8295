/*
 * Serializable pairing of a type string with a HomeDoctor.Information value.
 */
package com.common.base.model.doctorShow;

import com.common.base.model.user.HomeDoctor;

import java.io.Serializable;

public class CustomHomeDoctorBody implements Serializable {
    public String type;
    public HomeDoctor.Information information;
}

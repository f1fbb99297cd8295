package com.common.base.model.doctorShow;

import java.io.Serializable;

public class CustomHomeDoctorBody implements Serializable {
    public String type;
    public HomeDoctor.Information information;
}

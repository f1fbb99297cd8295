package com.common.base.model.inquiry;

import java.util.ArrayList;

import java.io.Serializable;

public class AskSolveBody implements Serializable {
    public String healthAdvice;
    public String healthInquiryId;
    public ArrayList<String> diseases;
    private String prescriptions;

    public void setPrescriptions(String prescriptions) {
        this.prescriptions = prescriptions;
    }
}

package com.common.base.model.inquiry;

import java.util.List;
import java.util.ArrayList;

import java.io.Serializable;

public class AskSolveBody implements Serializable {
    public String healthAdvice;
    public String healthInquiryId;
    public ArrayList<String> diseases;
    private List<Medicine> prescriptions;

    public void setPrescriptions(List<Medicine> prescriptions) {
        this.prescriptions = prescriptions;
    }
}

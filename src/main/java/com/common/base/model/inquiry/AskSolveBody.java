/*
 * Advice, inquiry id and diseases are public, while prescriptions is private and can only be
 * written.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AskSolveBody implements Serializable {
    public String healthAdvice;
    public String healthInquiryId;
    public ArrayList<String> diseases;
    private List<Medicine> prescriptions;

    /**
     * Stores the given list itself, not a copy; no getter exists to read it back.
     */
    public void setPrescriptions(List<Medicine> prescriptions) {
        this.prescriptions = prescriptions;
    }
}

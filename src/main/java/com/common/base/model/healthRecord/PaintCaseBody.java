/*
 * Public-field body describing a case: patient age with a separate unit string, gender, hospital,
 * attachments, diseases, symptoms and a nested treatment report. patientAge is a primitive int, so
 * an unset age reads as 0, not null.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;

public class PaintCaseBody implements Serializable {
    public int patientAge;
    public String patientGender;
    public String medicareCardNumber;
    public String medicalTime;
    public String ageUnit;
    public String hospitalId;
    public String hospitalName;
    public List<String> attachments;
    public List<String> diseases;
    public String symptoms;
    public TreatmentReportEntity treatmentReport;
    public String classifier;
    public String patientUserId;
    public boolean uploadedByAgent;

    /**
     * Wraps the treatment text in its own object, so the report reference itself can be null apart
     * from the text.
     */
    public static class TreatmentReportEntity implements Serializable {
        public String treatment;
    }
}

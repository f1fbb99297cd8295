/*
 * A success flag plus the answer bean; both are public and start false and null.
 */
package com.common.base.event.medicalInquire;

import com.common.base.model.medicalInquire.AnswerMedicalInquireBean;

public class MedicalInquireAnswerEvent {
    public boolean isSuccess;
    public AnswerMedicalInquireBean answerMedicalInquireBean;
}

/*
 * Serializable body naming one consultant to sign, one to unsign, and a signChannel.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;

public class ChangeCounselorBody implements Serializable {
    public String healthConsultantToSign;
    public String healthConsultantToUnsign;
    public String signChannel;
}

/*
 * Disease name with a specId and a boxed Long specRevisionNumber that may be null.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class PatientWarningDisease implements Serializable {
    public String diseaseName;
    public String specId;
    public Long specRevisionNumber;
}

/*
 * Wraps one ExaminationPaper, which holds a paper's id, name and description; the wrapper field
 * stays null until set.
 */
package com.common.base.model.treatmentCenter;

import java.io.Serializable;

public class OnlineTest implements Serializable {
    public ExaminationPaper examinationPaper;

    public static class ExaminationPaper implements Serializable {
        public long paperId;
        public String paperName;
        public String describe;
    }
}

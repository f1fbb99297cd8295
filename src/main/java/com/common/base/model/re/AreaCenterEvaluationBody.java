package com.common.base.model.re;

import java.io.Serializable;

public class AreaCenterEvaluationBody implements Serializable {
    public long paperId;
    public StringBuilder answer;

    public static class AnswerBean implements Serializable {
        public String questionId;
        public String chooseAnswerNumber;
    }
}

/*
 * Pairs a paper id with one answer: a question id and the option numbers chosen for it.
 */
package com.common.base.model.re;

import java.io.Serializable;
import java.util.List;

public class AreaCenterEvaluationBody implements Serializable {
    public long paperId;
    public AnswerBean answer;

    public static class AnswerBean implements Serializable {
        public String questionId;
        public List<Integer> chooseAnswerNumber;
    }
}

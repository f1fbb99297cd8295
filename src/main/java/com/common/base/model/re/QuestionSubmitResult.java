package com.common.base.model.re;

import java.io.Serializable;
import java.util.List;

public class QuestionSubmitResult implements Serializable {
    public boolean correct;
    public boolean finishedQuestion;
    public List<Integer> rightAnswerNumber;
    public String answerAnalysis;
    public String answeredQuestion;
    public int rightQuestionCount;
    public String paperId;
}

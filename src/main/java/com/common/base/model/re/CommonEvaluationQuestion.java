/*
 * One question with its text, type, option list and a completion flag that starts false.
 */
package com.common.base.model.re;

import java.io.Serializable;
import java.util.List;

public class CommonEvaluationQuestion implements Serializable {
    public List<CommonEvaluationAnswer> answerOptionList;
    public boolean idCompleted;
    public String question;
    public String questionType;
}

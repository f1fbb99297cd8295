/*
 * One question held as strings: its text, type, id and the list of answer texts.
 */
package com.common.base.model.re;

import java.io.Serializable;
import java.util.List;

public class AreaCenterEvaluationQuestion implements Serializable {
    public String question;
    public String questionType;
    public List<String> answers;
    public String questionId;
}

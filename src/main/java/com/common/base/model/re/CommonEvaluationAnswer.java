/*
 * One answer option: its text and a selected flag, which starts false with either constructor.
 */
package com.common.base.model.re;

import java.io.Serializable;

public class CommonEvaluationAnswer implements Serializable {
    public boolean selected;
    public String content;

    public CommonEvaluationAnswer() {
    }

    public CommonEvaluationAnswer(String content) {
        this.content = content;
    }
}
